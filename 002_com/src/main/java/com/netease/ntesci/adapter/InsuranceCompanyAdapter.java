/*
 * Binds a list of InsuranceCompany entries to rows that show the company name and a logo loaded by
 * the Universal Image Loader. Rows are reused through a holder kept in the view tag.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.model.InsuranceCompany;

import java.util.List;

public class InsuranceCompanyAdapter extends BaseAdapter {
	/**
	 * Reassigned on every getView call; it carries nothing between rows.
	 */
	private InsuranceCompanyViewHolder holder;
	private Context context;
	private List<InsuranceCompany> companies;

	public InsuranceCompanyAdapter(Context context, List<InsuranceCompany> companies) {
		this.context = context;
		this.companies = companies;
	}
	
	@Override
	public int getCount() {
		return companies.size();
	}

	@Override
	public Object getItem(int position) {
		return  companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		InsuranceCompany company = companies.get(position);
		if(convertView == null){
			holder = new InsuranceCompanyViewHolder(this);
			// Inflated with a null parent, so the inflater does not apply the root element's
			// layout parameters.
			convertView =LayoutInflater.from(context).inflate(R.layout.insurance_company_cellview, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.company_name);
			holder.logoView = (ImageView) convertView.findViewById(R.id.company_logo);
			convertView.setTag(holder);
		} else {
			holder = (InsuranceCompanyViewHolder) convertView.getTag();
			// Clears any background left on a recycled logo view before the new logo is requested.
			holder.logoView.setBackgroundResource(0);
		}
		holder.nameView.setText(company.getName());
		// The logo loads asynchronously with the shared display options from AppConstants, and the
		// view is passed in as the target.
		ImageLoader.getInstance().displayImage(company.getLogoPic(), holder.logoView, AppConstants.displayOptions);
		return convertView;
	}

}
