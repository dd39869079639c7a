/*
 * Raw Comparator that orders City objects by the pinyin of their city names, got from the shared
 * PinyinHelper.
 */
package com.netease.ntesci.activity;

import com.common.util.PinyinHelper;
import com.netease.ntesci.model.City;

import java.util.Comparator;

class CityNameComparator3 implements Comparator
{

	final CarAddActivity activity;

	CityNameComparator3(CarAddActivity a)
	{
		activity = a;
	}

	public int compare(Object lhs, Object rhs)
	{
		City c1 = (City) lhs;
		City c2 = (City) rhs;
		return compareByName(c1, c2);
	}

	public int compareByName(City c1, City c2)
	{
		// String.compareTo makes the order case-sensitive and based on character codes; arguments
		// that are not City objects fail the casts.
		return PinyinHelper.getInstance().getPinyin(c1.getCityName()).compareTo(PinyinHelper.getInstance().getPinyin(c2.getCityName()));
	}
}
