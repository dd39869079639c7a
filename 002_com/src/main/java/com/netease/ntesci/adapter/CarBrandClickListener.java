/*
 * Sends a tap on one of the ten hot-brand cards to CarBrandAdapter.openHotBrand with a zero-based
 * index, so card 1 maps to index 0 and card 10 to index 9. One instance is shared by all cards of
 * a header, so the card is found by its view ID; a tap on any other view falls to the default case
 * and does nothing.
 */
package com.netease.ntesci.adapter;

import android.view.View;

import com.netease.ntesci.R;

class CarBrandClickListener implements View.OnClickListener {
	final CarBrandAdapter adapter;

	CarBrandClickListener(CarBrandAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_car_brand_hot_list_item1_card:
			adapter.openHotBrand(0);
			break;

		case R.id.select_car_brand_hot_list_item2_card:
			adapter.openHotBrand(1);
			break;

		case R.id.select_car_brand_hot_list_item3_card:
			adapter.openHotBrand(2);
			break;

		case R.id.select_car_brand_hot_list_item4_card:
			adapter.openHotBrand(3);
			break;

		case R.id.select_car_brand_hot_list_item5_card:
			adapter.openHotBrand(4);
			break;

		case R.id.select_car_brand_hot_list_item6_card:
			adapter.openHotBrand(5);
			break;

		case R.id.select_car_brand_hot_list_item7_card:
			adapter.openHotBrand(6);
			break;

		case R.id.select_car_brand_hot_list_item8_card:
			adapter.openHotBrand(7);
			break;

		case R.id.select_car_brand_hot_list_item9_card:
			adapter.openHotBrand(8);
			break;

		case R.id.select_car_brand_hot_list_item10_card:
			adapter.openHotBrand(9);
			break;

		default:
			break;
		}
	}
}
