/*
 * Shows the models found by a manual search in a sticky-header list. The rows come from the
 * sections list held by SortModelAdapter, each row one CarManuallySortModel, and rows that share a
 * section name share one header. Rows and headers reuse CarModelSelectAdapter.textRow, and a tap
 * goes through CarModelSelectAdapter.openCar, so the car returns to the same screen as a car
 * picked there.
 */
package com.netease.ntesci.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.ntesci.model.CarManuallySortModel;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.view.stickylistheaders.StickyListHeadersAdapter;

import java.util.List;

/**
 * Models found by a manual search, under a header per car line (the section). Tapping a model
 * hands it on as CarModelSelectAdapter does.
 */
public class CarManuallySortAdapter extends SortModelAdapter implements StickyListHeadersAdapter {
	private final Activity activity;

	public CarManuallySortAdapter(Activity activity, List<CarManuallySortModel> models) {
		super(activity, models);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because the constructor passes only CarManuallySortModel items to the
		// superclass.
		final CarManuallySortModel model = (CarManuallySortModel) sections.get(position);
		TextView row = CarModelSelectAdapter.textRow(activity, convertView);
		// Two lines per row: the model name, then gearbox and price separated by two spaces.
		row.setText(model.getModelName() + "\n" + model.getGearBox() + "  " + model.getPrice());
		row.setOnClickListener(v -> CarModelSelectAdapter.openCar(activity, IntentNavigator.buildCarIntent(
				model.getBrandName(), model.getSectionName(), model.getModelName(), model.getVehicleId())));
		return row;
	}

	@Override
	public long getHeaderId(int position) {
		// String.valueOf turns a null section name into "null", so all rows without a section
		// share one header.
		return String.valueOf(sections.get(position).getSectionName()).hashCode();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Headers use the same plain text row, set apart only by a light gray background.
		TextView header = CarModelSelectAdapter.textRow(activity, convertView);
		header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		header.setText(sections.get(position).getSectionName());
		return header;
	}
}
