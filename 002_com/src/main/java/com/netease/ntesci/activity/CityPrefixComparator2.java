/*
 * Raw Comparator that orders City objects by the pinyin of their prefix, got from the shared
 * PinyinHelper.
 */
package com.netease.ntesci.activity;

import com.common.util.PinyinHelper;
import com.netease.ntesci.model.City;

import java.util.Comparator;

class CityPrefixComparator2 implements Comparator 
{
	final CarAddActivity activity;
	
	CityPrefixComparator2(CarAddActivity a)
	{
		activity = a;
	}
	
	public int compare(Object lhs, Object rhs) 
	{
		City c1 = (City) lhs;
		City c2 = (City) rhs;
		return compareByPrefix(c1, c2);
	}

	public int compareByPrefix(City c1, City c2) 
	{
		// String.compareTo makes the order case-sensitive and based on character codes; arguments
		// that are not City objects fail the casts.
		return PinyinHelper.getInstance().getPinyin(c1.getPrefix()).compareTo(PinyinHelper.getInstance().getPinyin(c2.getPrefix()));
	}
}
