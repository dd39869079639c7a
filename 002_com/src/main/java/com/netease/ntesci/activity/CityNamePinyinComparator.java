/*
 * Orders City objects by the pinyin form of their city names, comparing the converted strings with
 * plain String.compareTo. The stored activity reference is not consulted by the comparison.
 */
package com.netease.ntesci.activity;

import com.common.util.PinyinHelper;
import com.netease.ntesci.model.City;

import java.util.Comparator;

class CityNamePinyinComparator implements Comparator {
    final InsuranceNewCarActivity activity;

    CityNamePinyinComparator(InsuranceNewCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // This is a raw Comparator, so any element that is not a City throws ClassCastException
        // during sorting.
        return compareByName((City) obj1, (City) obj2);
    }

    public int compareByName(City c1, City c2) {
        String name1 = PinyinHelper.getInstance().toPinyin(c1.getCityName());
        String name2 = PinyinHelper.getInstance().toPinyin(c2.getCityName());
        return name1.compareTo(name2);
    }

}
