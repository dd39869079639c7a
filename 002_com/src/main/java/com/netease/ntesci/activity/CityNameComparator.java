/*
 * Orders City objects by comparing the pinyin conversions of their names with String.compareTo,
 * giving a romanized alphabetical order.
 */
package com.netease.ntesci.activity;

import com.common.util.PinyinHelper;
import com.netease.ntesci.model.City;

import java.util.Comparator;

class CityNameComparator implements Comparator {

	final CarDetailActivity activity;
	
	CityNameComparator(CarDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		// Both arguments must be City instances; any other type fails the cast.
		return compareCityNames((City) arg0,(City) arg1);
	}
	
	public int compareCityNames(City lhs, City rhs) {
		return PinyinHelper.getInstance().toPinyin(lhs.getCityName())
                .compareTo(PinyinHelper.getInstance().toPinyin(rhs.getCityName()));
	}

}
