/*
 * Binds Policy items into insurance_list_item_quote rows. Each row shows a company logo, taken
 * from InsuranceCompanyCache or requested from InsuranceCompanyService when not cached. A row has
 * one of two shapes: a policy without a flow id shows its expire date, a status label and a delete
 * tag, while a policy with a flow id becomes clickable, opens order detail and shows end dates and
 * present text in separate rows. applyPolicyStatus turns a status code into a styled label using
 * the AppConstants tables. The refresh tag's click ends in finishWithRefresh, which broadcasts a
 * refresh intent and finishes the hosting Activity.
 */
package com.netease.ntesci.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.InsuranceCompanyCache;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Policy;
import com.netease.ntesci.service.InsuranceCompanyService;

import java.util.List;

public class PolicyListAdapter extends BaseAdapter {

    /**
     * Package-private so the click and response listeners can reach it.
     */
    final Context context;
    final EmailSelectListener listener;
    /**
     * Looked up by merchant id in loadCompanyLogo before any network request is made.
     */
    final InsuranceCompanyCache companyCache;
    private final List<Policy> policies;

    /**
     * The row currently being bound. loadCompanyLogo and bindOrderAmount write through this field,
     * so they are only meaningful while getView is running, after it has been set.
     */
    InsuranceQuoteViewHolder holder;
    /**
     * May be null; finishWithRefresh attaches it to the broadcast only when present.
     */
    final CarInfo carInfo;

    public PolicyListAdapter(Context context, List<Policy> policies, CarInfo carInfo, EmailSelectListener listener) {
        this.context = context;
        this.policies = policies;
        this.carInfo = carInfo;
        this.listener = listener;
        companyCache = new InsuranceCompanyCache(context);
    }

    @Override
    public int getCount() {
        return policies.size();
    }

    @Override
    public Object getItem(int i) {
        return policies.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Cleared so the holder used below always belongs to this row.
        holder = null;

        Policy policy = policies.get(i);

        // A new row is inflated, every view is looked up once, and each divider is put on a
        // software layer before the holder is stored as the row's tag.
        if (convertView == null) {
            holder = new InsuranceQuoteViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.insurance_list_item_quote, null);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.quoteLogoImg);
            holder.titleText = (TextView) convertView.findViewById(R.id.quoteTitleTxt);
            holder.rowFirst = (RelativeLayout) convertView.findViewById(R.id.quoteRowFirst);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.quoteSubtitleTxt);
            holder.amountText = (TextView) convertView.findViewById(R.id.quoteBTxt);
            holder.rowSecond = (RelativeLayout) convertView.findViewById(R.id.quoteRowSecond);
            holder.labelText = (TextView) convertView.findViewById(R.id.quoteLabelTxt);
            holder.detailText = (TextView) convertView.findViewById(R.id.quoteDetailTxt);
            holder.rowThird = (RelativeLayout) convertView.findViewById(R.id.quoteRowThird);
            holder.noteText = (TextView) convertView.findViewById(R.id.quoteNoteTxt);
            holder.statusText = (TextView) convertView.findViewById(R.id.quoteStatusTxt);
            holder.rowFourth = (RelativeLayout) convertView.findViewById(R.id.quoteRowFourth);

            holder.extraText = (TextView) convertView.findViewById(R.id.quoteExtraTxt);
            holder.dividerOne = (View) convertView.findViewById(R.id.quoteDividerOne);
            ViewCompat.setLayerType(holder.dividerOne, ViewCompat.LAYER_TYPE_SOFTWARE, null);

            holder.rowFifth = (RelativeLayout) convertView.findViewById(R.id.quoteRowFifth);
            holder.footerText = (TextView) convertView.findViewById(R.id.quoteFooterTxt);
            holder.dividerTwo = (View) convertView.findViewById(R.id.quoteDividerTwo);
            ViewCompat.setLayerType(holder.dividerTwo, ViewCompat.LAYER_TYPE_SOFTWARE, null);

            holder.tagText = (TextView) convertView.findViewById(R.id.quoteTagTxt);
            holder.tagTwoText = (TextView) convertView.findViewById(R.id.quoteTagTwoTxt);

            holder.dividerThree = (View) convertView.findViewById(R.id.quoteDividerThree);
            ViewCompat.setLayerType(holder.dividerThree, ViewCompat.LAYER_TYPE_SOFTWARE, null);
            holder.dividerFour = (View) convertView.findViewById(R.id.quoteDividerFour);
            ViewCompat.setLayerType(holder.dividerFour, ViewCompat.LAYER_TYPE_SOFTWARE, null);
            holder.dividerFive = (View) convertView.findViewById(R.id.quoteDividerFive);
            ViewCompat.setLayerType(holder.dividerFive, ViewCompat.LAYER_TYPE_SOFTWARE, null);

            convertView.setTag(holder);

        } else {
            holder = (InsuranceQuoteViewHolder) convertView.getTag();
        }

        // 公司logo
        holder.logoImage.setImageResource(0);
        if (!TextUtils.isEmpty(policy.getMerchantId())) {
            // Integer.parseInt throws NumberFormatException when the merchant id is not a plain
            // integer; an empty id skips the logo entirely.
            loadCompanyLogo((Integer.parseInt(policy.getMerchantId())));
        }

        // Each bind starts from the same baseline: the row is disabled and not clickable, all
        // optional rows, tags and dividers are visible, and the three status views are hidden. The
        // branches below then only hide or enable parts, so nothing carries over from a recycled
        // row.
        convertView.setEnabled(false);
        convertView.setClickable(false);
        holder.rowSecond.setVisibility(View.VISIBLE);
        holder.rowThird.setVisibility(View.VISIBLE);
        holder.rowFifth.setVisibility(View.VISIBLE);
        holder.rowFirst.setVisibility(View.VISIBLE);
        holder.tagTwoText.setVisibility(View.VISIBLE);
        holder.dividerTwo.setVisibility(View.VISIBLE);
        holder.dividerOne.setVisibility(View.VISIBLE);

        holder.amountText.setVisibility(View.GONE);
        holder.detailText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);

        // The refresh tag is hidden only for status 2 or 3; for example, status 1 shows it.
        if (policy.getPolicyStatus() != 3 && policy.getPolicyStatus() != 2) {
            holder.tagText.setVisibility(View.VISIBLE);
        } else {
            holder.tagText.setVisibility(View.GONE);
        }

        holder.titleText.setText(policy.getMerchantName());

        // A new listener is attached on every bind, so a click is handled with this adapter's
        // current state.
        holder.tagText.setOnClickListener(new PolicyRefreshClickListener(this));

        // With no flow id, only the first row is left: the expire date plus the status label in
        // amountText. The delete tag is bound to this policy.
        if (policy.getFlowId() == null) {
            holder.rowSecond.setVisibility(View.GONE);
            holder.rowThird.setVisibility(View.GONE);
            holder.rowFifth.setVisibility(View.GONE);

            holder.subtitleText.setText(policy.getExpireDate());
            applyPolicyStatus(holder.amountText, policy.getPolicyStatus());

            holder.tagTwoText.setOnClickListener(new PolicyDeleteClickListener(this, policy));

        } else {
            // With a flow id, the whole row opens order detail on click, and the first row and
            // delete tag are hidden.
            convertView.setEnabled(true);
            convertView.setClickable(true);
            convertView.setOnClickListener(new OrderDetailClickListener(this, policy));
            holder.rowFirst.setVisibility(View.GONE);
            holder.tagTwoText.setVisibility(View.GONE);
            // When there is no business end date, the second row is hidden and the status goes
            // into statusText next to the forEndDate note. Otherwise, the status sits in
            // detailText beside the business end date, and the third row stays only when
            // forEndDate is set.
            if (policy.getBizEndDate() == null) {
                holder.rowSecond.setVisibility(View.GONE);
                holder.noteText.setText(policy.getForEndDate());
                applyPolicyStatus(holder.statusText, policy.getPolicyStatus());
            } else {
                holder.labelText.setText(policy.getBizEndDate());
                applyPolicyStatus(holder.detailText, policy.getPolicyStatus());

                if (policy.getForEndDate() == null) {
                    holder.rowThird.setVisibility(View.GONE);
                } else {
                    holder.noteText.setText(policy.getForEndDate());
                }
            }

            // The fifth row stays visible only when present text exists.
            if (policy.getPresent() == null) {
                holder.rowFifth.setVisibility(View.GONE);
            } else
                holder.footerText.setText(policy.getPresent());
        }
        // The premium line is written for every policy, whichever branch ran above.
        bindOrderAmount(policy);
        // When the tags are hidden, one divider is dropped: dividerTwo if the fifth row is still
        // shown, otherwise dividerOne.
        if (holder.tagText.getVisibility() == View.GONE && holder.tagTwoText.getVisibility() == View.GONE
                && holder.tagText.getVisibility() == View.GONE) {
            if (holder.rowFifth.getVisibility() != View.GONE) {
                holder.dividerTwo.setVisibility(View.GONE);
            } else {
                holder.dividerOne.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private void bindOrderAmount(Policy policy) {
        // Only the exact text "0.00" shows the free string. Any other value, such as "128.50", is
        // placed into the premium format string.
        String amount = policy.getOrderAmount();
        if (!TextUtils.isEmpty(amount) && amount.equals("0.00"))
            holder.extraText.setText(context.getString(R.string.insurance_quote_item_free));
        else
            holder.extraText.setText(String.format(context.getString(R.string.insurance_quote_item_premium),
                    policy.getOrderAmount()));
    }

    private void loadCompanyLogo(final int merchantId) {
        // On a cache hit, the logo URL is loaded by ImageLoader into the holder bound at that
        // moment. On a miss, companies are fetched with the user id and the stored merchant-update
        // value, and an InsuranceCompanyListener receives the reply together with this merchant
        // id.
        InsuranceCompany company = companyCache.getInsuranceCompany(merchantId);
        if (company != null) {
            ImageLoader.getInstance().displayImage(company.getLogoPic(), holder.logoImage);
        } else {
            // 加载商家信息
            InsuranceCompanyService.getInstance().getInsuranceCompanies(LoginInfo.getInstance().getUserid(),
                    AppPreferences.getInstance2().getMerchantUpdate(),
                    new InsuranceCompanyListener(this, merchantId));
        }
    }

    private void applyPolicyStatus(TextView statusTextView, int policyStatus) {
        // Status 0, or any status at or beyond the length of AppConstants.buttonIds, hides the
        // label. Status 2 returns without changes, so the label keeps whatever visibility getView
        // gave it, which is hidden. For status 1, the label shows buttonIds[1] with colorIds[1]
        // and the drawableIdsSecond[1] background.
        if (policyStatus == 0 || policyStatus >= AppConstants.buttonIds.length) {
            statusTextView.setVisibility(View.GONE);
            return;
        }

        if (policyStatus == 2) {
            return;
        }

        statusTextView.setVisibility(View.VISIBLE);
        // The same status indexes three tables. colorIds and drawableIdsSecond therefore need at
        // least as many entries as buttonIds.
        statusTextView.setText(AppConstants.buttonIds[policyStatus]);
        statusTextView.setTextColor(context.getResources().getColor(AppConstants.colorIds[policyStatus]));
        statusTextView.setBackgroundResource(AppConstants.drawableIdsSecond[policyStatus]);
    }

    /**
     * 通知刷新，并结束页面
     */
    final void finishWithRefresh() {
        // 通知UI层刷新
        Intent messageIntent = new Intent("from_document_refresh");
        // The from_document_refresh broadcast carries insurance=true, plus the car info under
        // intent_extra_car_info when it is set. The context is then cast to Activity and finished,
        // so this adapter must be created with an Activity context.
        messageIntent.putExtra("insurance", true);
        Bundle extra = null;
        if (carInfo != null) {
            extra = new Bundle();
            extra.putSerializable("intent_extra_car_info", carInfo);
            messageIntent.putExtras(extra);
        }
        context.sendBroadcast(messageIntent);
        ((Activity) context).finish();
    }
}
