package com.netease.ntesci.model;

/** City row of the city list. */
public class CitySelectSortModel extends SortModel {
}
