/*
 * Orders City objects by the pinyin form of their prefix field, using String.compareTo on the
 * converted strings. Order and ties therefore follow that character-by-character comparison.
 */
package com.netease.ntesci.activity;

import com.common.util.PinyinHelper;
import com.netease.ntesci.model.City;

import java.util.Comparator;

class CityPrefixComparator implements Comparator{
    final InsuranceNewCarActivity activity;

    CityPrefixComparator(InsuranceNewCarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        // Both arguments are cast, so the collection being sorted must hold only City objects.
        return compareByPrefix((City) obj1, (City) obj2);
    }

    public int compareByPrefix(City c1, City c2)
    {
        String prefix1 = PinyinHelper.getInstance().toPinyin(c1.getPrefix());
        String prefix2 = PinyinHelper.getInstance().toPinyin(c2.getPrefix());
        return prefix1.compareTo(prefix2);
    }
}
