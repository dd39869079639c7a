/*
 * Lists cars by license number, one row each, and marks one row as selected through its icon.
 * getView binds each row and gives its icon a CarClickListener. That listener changes
 * selectedIndex and calls notifyDataSetChanged, so every icon is redrawn from the new index. Rows
 * are reused through a CarViewHolder kept in the view's tag.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.model.CarInfo;

import java.util.List;

public class CarAdapter extends BaseAdapter {
	private Context context;
	private List<CarInfo> cars;
	/**
	 * Position of the selected car. It starts at 0, so the first row shows the selected icon until
	 * a tap changes it. It is package-visible so CarClickListener can write it.
	 */
	int selectedIndex = 0;
	
	/**
	 * A ViewHolder
	 */
	private CarViewHolder holder = null;
	
	public CarAdapter(Context context, List<CarInfo> cars) {
		this.context = context;
		this.cars = cars;
	}
	
	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		holder = null;
		CarInfo carInfo = cars.get(position);
		
		if (view == null) {
			holder = new CarViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.insurance_car_item_layout, null);
			holder.licenseText = (TextView)view.findViewById(R.id.car_license_text);
			holder.selectIcon = (ImageView)view.findViewById(R.id.select_icon_image);
			holder.lastDivider = view.findViewById(R.id.car_last_divider_view);
			holder.divider = view.findViewById(R.id.car_divider_view);
			
			view.setTag(holder);
		} else {
			holder = (CarViewHolder)view.getTag();
		}

		holder.licenseText.setText(carInfo.getLicenseNo());	
		
		// Only the last row shows lastDivider in place of divider. Both views are set on every
		// bind because a recycled view may come from any position.
		if (position == cars.size() - 1) {
			holder.divider.setVisibility(View.GONE);
			holder.lastDivider.setVisibility(View.VISIBLE);
		} else {
			holder.lastDivider.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		}
		
		if (position == selectedIndex) {
			holder.selectIcon.setBackgroundResource(R.drawable.register_select_icon);
		} else {
			holder.selectIcon.setBackgroundResource(R.drawable.register_unselect_icon);
		}
		
		// A new listener is made on each bind so it captures this row's position, since a recycled
		// icon may now stand for another car.
		holder.selectIcon.setOnClickListener(new CarClickListener(this, position));
		return view;
	}
}

// end of file
