/*
 * Lists insurance policies in one of two forms of the same inflated row. A policy with no flow id
 * gets a compact row with the merchant name, expire date, a status badge and the amount. Any other
 * policy gets a full row with end dates, policy number, services in a nested list, a present line
 * and order id and time, and opens InsuranceDetailActivity when tapped. getView first resets the
 * visibility of every section, then hides what the chosen form does not use. bindAmount and
 * bindStatus fill the amount and badges through the holder field.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.model.Policy;

import java.util.List;

public class PolicyAdapter extends BaseAdapter {
	
	final Context context;
	private final List<Policy> policies;

	/**
	 * A ViewHolder
	 */
	private PolicyViewHolder holder = null;
	
	public PolicyAdapter(Context context, List<Policy> policies) {
		this.context = context;
		this.policies = policies;
	}
	
	@Override
	public int getCount() {
		return policies.size();
	}

	@Override
	public Object getItem(int position) {
		return policies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		holder = null;
		Policy policy = policies.get(position);
		
		if (view == null) {
			holder = new PolicyViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.activity_insurance_list_item, null);
			holder.containerLayout= (RelativeLayout) view.findViewById(R.id.container_layout);
			
			holder.merchantNameText = (TextView)view.findViewById(R.id.insurance_company_name_text);
			holder.statusLayout = (LinearLayout)view.findViewById(R.id.status_layout);
			holder.expireDateText = (TextView)view.findViewById(R.id.expire_date_text);
			holder.expireStatusBadge = (TextView)view.findViewById(R.id.expire_status_text);

			holder.bizEndLayout = (LinearLayout)view.findViewById(R.id.end_date_layout);
			holder.bizEndDateText = (TextView)view.findViewById(R.id.end_date_text);
			holder.bizStatusBadge = (TextView)view.findViewById(R.id.insurance_status_badge);
			
			holder.forEndLayout = (LinearLayout)view.findViewById(R.id.for_end_date_layout);
			holder.forEndDateText = (TextView)view.findViewById(R.id.for_end_date_text);
			holder.forStatusBadge = (TextView)view.findViewById(R.id.for_insurance_status_badge);
			
			holder.policyNoLayout = (LinearLayout)view.findViewById(R.id.insurance_no_layout);
			holder.policyNoLabel = (TextView)view.findViewById(R.id.insurance_no_label);
			holder.policyNoText = 	(TextView)view.findViewById(R.id.insurance_no_value);
			holder.amountText = (TextView)view.findViewById(R.id.insurance_amount_text);
			
			holder.logoImage = (ImageView)view.findViewById(R.id.company_logo_image);	
			holder.serviceLayout = (RelativeLayout)view.findViewById(R.id.service_layout);
			holder.serviceList = (ListView)view.findViewById(R.id.service_list);
			
			holder.presentLayout = (RelativeLayout)view.findViewById(R.id.present_layout);
			holder.presentContainer = (LinearLayout)view.findViewById(R.id.present_container_layout);
			holder.presentIcon = (ImageView)view.findViewById(R.id.present_icon_image);
			holder.presentText = (TextView)view.findViewById(R.id.present_value_text);
			
			holder.orderIdText = (TextView)view.findViewById(R.id.order_id_text);
			holder.orderTimeText = (TextView)view.findViewById(R.id.order_date_text);
			
			view.setTag(holder);
		} else {
			holder = (PolicyViewHolder)view.getTag();
		}
		
		// Each section is reset on every bind because a recycled row may have been shown in the
		// other form. The branches below then only hide what they do not use.
		holder.statusLayout.setVisibility(View.VISIBLE);
		holder.bizEndLayout.setVisibility(View.VISIBLE);
		holder.forEndLayout.setVisibility(View.VISIBLE);
		holder.serviceLayout.setVisibility(View.VISIBLE);
		holder.presentLayout.setVisibility(View.VISIBLE);
		holder.presentContainer.setVisibility(View.VISIBLE);
		holder.logoImage.setVisibility(View.VISIBLE);
		// All three badges start hidden. bindStatus shows only the one it is given, and leaves it
		// hidden for status 0, status 2, or a code at or past the length of
		// AppConstants.buttonIds.
		holder.expireStatusBadge.setVisibility(View.GONE);
		holder.bizStatusBadge.setVisibility(View.GONE);
		holder.forStatusBadge.setVisibility(View.GONE);
		holder.policyNoLayout.setVisibility(View.GONE);
		
		holder.merchantNameText.setText(policy.getMerchantName());
		if (policy.getFlowId() == null) {
			// status layout
			holder.bizEndLayout.setVisibility(View.GONE);
			holder.forEndLayout.setVisibility(View.GONE);
			holder.serviceLayout.setVisibility(View.GONE);
			holder.presentLayout.setVisibility(View.GONE);
			holder.logoImage.setVisibility(View.GONE);
			holder.containerLayout.setOnClickListener(null);

			holder.expireDateText.setText(policy.getExpireDate());
			bindStatus(holder.expireStatusBadge, policy.getPolicyStatus());
			bindAmount(policy);
		} else {
			// list layout
			holder.statusLayout.setVisibility(View.GONE);
			holder.policyNoLayout.setVisibility(View.VISIBLE);
			// Only full rows get a click listener. A recycled row that turns compact has its
			// listener cleared in the compact branch.
			holder.containerLayout.setOnClickListener(new PolicyClickListener(this, policy));
			
			// Without a biz end date, the row shows the for end date, the for badge and the for
			// policy number, and hides the services section.
			if (policy.getBizEndDate() == null) {
				holder.bizEndLayout.setVisibility(View.GONE);
				holder.serviceLayout.setVisibility(View.GONE);
				
				bindStatus(holder.forStatusBadge, policy.getPolicyStatus());
				
				holder.forEndDateText.setText(policy.getForEndDate());
				holder.policyNoLabel.setText(context.getString(R.string.order_policy_no_text));
				holder.policyNoText.setText(policy.getForPolicyNo());
			} else {
				holder.bizEndDateText.setText(policy.getBizEndDate());
				holder.policyNoLabel.setText(context.getString(R.string.order_policy_no_text));
				holder.policyNoText.setText(policy.getBizPolicyNo());
				
				// The nested service list gets a new ServiceAdapter on each bind. When there are
				// no services, the whole service section is hidden instead.
				if (policy.getService() == null) {
					holder.serviceLayout.setVisibility(View.GONE);
				} else {
					final ServiceAdapter adapter = new ServiceAdapter(context, policy.getService());
					holder.serviceList.setAdapter(adapter);
					
					StringUtils.setListViewHeightBasedOnChildren(holder.serviceList, adapter);
				}
				
				if (policy.getForEndDate() == null) {
					holder.forEndLayout.setVisibility(View.GONE);
				} else {
					holder.forEndDateText.setText(policy.getForEndDate());
				}
				
				bindStatus(holder.bizStatusBadge, policy.getPolicyStatus());
			}
			
			bindAmount(policy);
			
			// With no present text, only presentContainer is hidden; presentLayout stays visible
			// from the reset above.
			if (policy.getPresent() == null) {
				holder.presentContainer.setVisibility(View.GONE);
			} else {
				holder.presentText.setText(policy.getPresent());
			}
			
			holder.orderIdText.setText(policy.getOrderId());
			holder.orderTimeText.setText(policy.getOrderTime());
		}
		
		return view;
	}
	
	/**
	 * Shows the free text only when the amount string is exactly "0.00"; "0" or "0.0" go through
	 * the amount_item_text format instead, as would "120.50". It reads this.holder, so it must run
	 * after getView has set that field.
	 */
	private void bindAmount(final Policy policy) {
		String amount = policy.getOrderAmount();
		final boolean freeInsurance = amount.equals("0.00");
		
		holder.amountText.setText(freeInsurance ? context.getString(R.string.amount_item_free) : String.format(context.getString(R.string.amount_item_text), policy.getOrderAmount()));
	}
	
	/**
	 * Sets the badge's text, color and background from the AppConstants arrays at index status,
	 * e.g. status 1 uses buttonIds[1], colorIds[1] and drawableIdsFirst[1]. Status 0 and codes at
	 * or past buttonIds.length hide the badge. Status 2 changes nothing, so the badge stays hidden
	 * as getView left it.
	 */
	private void bindStatus(final TextView badgeView, final int status) {
		if (status == 0 || status >= AppConstants.buttonIds.length) {
			badgeView.setVisibility(View.GONE);
		} else {
			switch (status) {
			case 2:
				break;
			default:
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText(AppConstants.buttonIds[status]);
				badgeView.setTextColor(context.getResources().getColor(AppConstants.colorIds[status]));
				badgeView.setBackgroundResource(AppConstants.drawableIdsFirst[status]);
				break;
			}
		}
	}
}

// end of file
