/*
 * Backs a list view with a list of BizCov items, showing each item's insure name, amount and
 * premium in one inflated row. A new row gets a BizCovViewHolder stored as its tag, and a recycled
 * row reads the holder back from the tag, so the three view lookups run only once per row view.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.model.BizCov;

import java.util.List;

public class BizCovAdapter extends BaseAdapter {
	private List<BizCov> covers;
	private Context context;
	private BizCovViewHolder holder;

	public BizCovAdapter(Context context, List<BizCov> covers) {
		this.context = context;
		// The caller's list is kept by reference, so later changes to it show up when the list
		// view next asks for rows.
		this.covers = covers;
	}

	@Override
	public int getCount() {
		return covers.size();
	}

	@Override
	public Object getItem(int position) {
		return covers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are just positions, so an item's ID changes if items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = null;
		BizCov cov = covers.get(position);

		if (convertView == null) {
			holder = new BizCovViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.biz_cov_list_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.cov_list_item_name);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.cov_list_item_amount);
			holder.premiumText = (TextView) convertView
					.findViewById(R.id.cov_list_item_premium);

			convertView.setTag(holder);
		} else {
			holder = (BizCovViewHolder) convertView.getTag();
		}

		holder.nameText.setText(cov.getInsureName());
		holder.amountText.setText(cov.getInsureAmount());
		holder.premiumText.setText(cov.getInsurePremium());

		return convertView;
	}
}
