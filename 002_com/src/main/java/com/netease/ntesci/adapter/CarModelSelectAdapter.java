/*
 * Lists the models of one car line in a plain list and sends the chosen one back up the selection
 * flow. Its static helpers are shared by the other adapters here: textRow builds or reuses a
 * padded gray TextView row, and openCar chooses the target screen from
 * CarBrandSelectActivity.fromSource. The section title is not a separate view but is prefixed to
 * the first row of each group.
 */
package com.netease.ntesci.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.ntesci.activity.CarBrandSelectActivity;
import com.netease.ntesci.model.CarModelSelectSortModel;
import com.netease.ntesci.util.IntentNavigator;

import java.util.List;

/**
 * Models of one car line, grouped by engine (the section, shown above its first model). Tapping
 * a model hands it to the screen that started the brand choice.
 */
public class CarModelSelectAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<CarModelSelectSortModel> models;

	public CarModelSelectAdapter(Activity activity, List<CarModelSelectSortModel> models) {
		this.activity = activity;
		this.models = models;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CarModelSelectSortModel model = models.get(position);
		// A row opens a group when it is first or its section differs from the one above; for
		// sections A, A, B only rows 0 and 2 get the title. String.valueOf lets null names compare
		// as "null".
		boolean first = position == 0 || !String.valueOf(model.getSectionName()).equals(String.valueOf(models.get(position - 1).getSectionName()));
		TextView row = textRow(activity, convertView);
		// Group-opening rows get the section name and a blank line before the model, gearbox and
		// price.
		row.setText((first ? model.getSectionName() + "\n\n" : "") + model.getModelName() + "\n" + model.getGearbox() + "  " + model.getPrice());
		row.setOnClickListener(v -> openCar(activity, IntentNavigator.buildCarIntent(model.getBrandName(),
				model.getLineName(), model.getModelName(), model.getVehicleId())));
		return row;
	}

	/**
	 * Only a TextView convertView is reused; anything else, including null, gets a fresh row.
	 */
	static TextView textRow(Activity activity, View convertView) {
		if (convertView instanceof TextView) {
			return (TextView) convertView;
		}
		TextView row = new TextView(activity);
		// 12 dp: at density 3 this is 36 px, with 48 px on the left.
		int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
		row.setPadding(pad + pad / 3, pad, pad, pad);
		row.setTextSize(15);
		row.setTextColor(Color.DKGRAY);
		return row;
	}

	/**
	 * Returns the chosen car to the screen that opened the brand choice
	 * (CarBrandSelectActivity.fromSource), closing the choice screens above it.
	 */
	static void openCar(Activity activity, Intent intent) {
		// CLEAR_TOP with SINGLE_TOP brings an existing copy of the target screen to the front and
		// drops the selection screens above it, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// fromSource is a static value set outside this class; null or any unknown value falls
		// through to the car add screen.
		String from = CarBrandSelectActivity.fromSource;
		if ("from_car_detail_pc".equals(from)) {
			IntentNavigator.openCarDetail(activity, intent);
		} else if ("from_insurance_new_car_activity".equals(from)) {
			IntentNavigator.openInsuranceNewCar(activity, intent);
		} else if ("from_insurance_fragment".equals(from)) {
			IntentNavigator.openMainWithFlag2(activity, intent);
		} else {
			IntentNavigator.openCarAdd(activity, intent);
		}
	}
}
