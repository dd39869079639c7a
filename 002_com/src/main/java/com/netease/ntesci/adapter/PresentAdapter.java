/*
 * Shows gift entries as type and value pairs in a nested list. Each value is colored by the item's
 * isHighlightColor flag unless highlighting is turned off, in which case all text is grey. Data is
 * set with setPresentList or setPresentListWithHighlight before the adapter is attached to a list,
 * as OrderAdapter does.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.model.OrderPresentItem;

import java.util.ArrayList;
import java.util.List;

public class PresentAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * The adapter keeps its own list, and the setters copy the caller's items into it, so later
	 * changes to the caller's list do not show here.
	 */
	private final List<OrderPresentItem> presents = new ArrayList<OrderPresentItem>();
	private boolean highlightEnabled = true;
	
	public PresentAdapter(final Context context) {
		this.context = context;
	}
	
	/**
	 * Same as setPresentListWithHighlight with highlighting on.
	 */
	public void setPresentList(final List<OrderPresentItem> presentList) {
		setPresentListWithHighlight(presentList, true);
	}
	
	/**
	 * Replaces all items and the highlight mode. It does not call notifyDataSetChanged, so a list
	 * already showing this adapter is not told of the change.
	 */
	public void setPresentListWithHighlight(final List<OrderPresentItem> presentList, final boolean highlightEnabled) {
		presents.clear();
		presents.addAll(presentList);
		this.highlightEnabled = highlightEnabled;
	}
	
	@Override
	public int getCount() {
		return presents.size();
	}

	@Override
	public Object getItem(int position) {
		return presents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderPresentItem presentItem = presents.get(position);
		PresentViewHolder holder;
		
		if (view == null) {
			holder = new PresentViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.order_present_item_layout, null);
			holder.typeText = (TextView)view.findViewById(R.id.order_present_type_text);
			holder.valueText = (TextView)view.findViewById(R.id.order_present_value_text);
			view.setTag(holder);
		} else {
			holder = (PresentViewHolder)view.getTag();
		}
		
		holder.typeText.setText(presentItem.getPresentType());
		holder.valueText.setText(presentItem.getPresentValue());
		
		if (highlightEnabled) {
			// A value is highlighted only when the flag is exactly "1"; a null, empty or any other
			// flag gets the normal color.
			if (!TextUtils.isEmpty(presentItem.getIsHighlightColor()) && presentItem.getIsHighlightColor().equals("1")) {
				holder.valueText.setTextColor(context.getResources().getColor(R.color.order_item_inability_pay_text_color));
			} else {
				holder.valueText.setTextColor(context.getResources().getColor(R.color.order_deliver_text_color));
			}
			holder.typeText.setTextColor(context.getResources().getColor(R.color.order_item_label_text_color));
		} else {
			// With highlighting off, both texts use RGB 153,153,153, the same grey OrderAdapter
			// uses for status 5.
			holder.valueText.setTextColor(Color.rgb(153, 153, 153));
			holder.typeText.setTextColor(Color.rgb(153, 153, 153));
		}
		return view;
	}
	
}

// end of file
