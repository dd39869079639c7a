/*
 * Shows the full insurance detail of one order. It gets the company by merchant id from a local
 * cache, lists the commercial (biz) coverages, shows the compulsory (force) premiums and the order
 * total, and shows the owner, applicant and insured person. All data comes from the extras that
 * OrderDetailActivity sends. A missing biz or force hides its rows, but owner, applicant and
 * insured are used without null checks. Tapping the toggle row expands or collapses the coverage
 * rows and the specify list.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.adapter.SpecifyAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.cache.InsuranceCompanyCache;
import com.netease.ntesci.model.ApplicantInfo;
import com.netease.ntesci.model.Biz;
import com.netease.ntesci.model.BizCov;
import com.netease.ntesci.model.Force;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.InsuredInfo;
import com.netease.ntesci.model.OwnerInfo;
import com.netease.ntesci.model.Specify;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.ItemInfoView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderInsuranceActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvCompanyName;
    private TextView tvBizBeginLabel;
    private TextView tvBizBeginDate;

    private TextView tvForceBeginLabel;
    private TextView tvForceBeginDate;
    private TextView tvBizPremiumLabel;
    private TextView tvBizTotalPremium;
    private TextView tvForcePremiumLabel;
    private TextView tvForcePremium;
    private TextView tvForceTaxLabel;
    private TextView tvForceTaxPremium;
    private TextView tvTotalAmount;

    private TextView tvOwnerName;
    private TextView tvApplicantName;
    private TextView tvInsuredName;
    private TextView tvOwnerMobile;
    private TextView tvOwnerIdType;
    private TextView tvOwnerIdNo;
    private TextView tvOwnerEmail;
    private TextView tvOwnerAddress;

    private TextView tvApplicantMobile;
    private TextView tvApplicantIdType;
    private TextView tvApplicantIdNo;
    private TextView tvApplicantEmail;
    private TextView tvApplicantAddress;

    private TextView tvInsuredMobile;
    private TextView tvInsuredIdType;
    private TextView tvInsuredIdNo;
    private TextView tvInsuredEmail;
    private TextView tvInsuredAddress;

    private View ownerSameDivider;
    private View insuredSameDivider;
    private View expandDivider;
    private View bizDivider;
    private View forceDivider1;
    private View forceDivider2;

    private RelativeLayout rlOwnerSameRow;
    private RelativeLayout rlInsuredSameRow;

    private LinearLayout llCovList;
    private ImageView ivExpandArrow;
    private ImageView ivCompanyLogo;
    private RelativeLayout rlExpandToggle;
    /**
     * Starts collapsed, matching the right-pointing arrow that initData sets; onClick flips this
     * value on each tap of the toggle.
     */
    private boolean expanded = false;
    private SpecifyAdapter specifyAdapter;
    private ListView specifyListView;

    private int merchantId;
    private String amount;
    private Force force;
    private Biz biz;

    private List<BizCov> bizCovList;
    private OwnerInfo owner;
    private ApplicantInfo applicant;
    private InsuredInfo insured;

    /**
     * Caches in memory and on disk.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_insurance);
        initViews(getResources().getString(R.string.order_insurance_title));
        // Must run before initData, which writes to every view looked up here.
        initViews();
        bindListeners();
        initData();
    }

    protected void initViews() {
        tvBizBeginLabel = (TextView) findViewById(R.id.tv_biz_begin_label);
        tvBizBeginDate = (TextView) findViewById(R.id.tv_biz_begin_date);
        tvForceBeginLabel = (TextView) findViewById(R.id.tv_force_begin_label);
        tvForceBeginDate = (TextView) findViewById(R.id.tv_force_begin_date);
        tvBizPremiumLabel = (TextView) findViewById(R.id.tv_biz_premium_label);
        tvBizTotalPremium = (TextView) findViewById(R.id.tv_biz_total_premium);
        tvForcePremiumLabel = (TextView) findViewById(R.id.tv_force_premium_label);
        tvForcePremium = (TextView) findViewById(R.id.tv_force_premium);
        tvForceTaxLabel = (TextView) findViewById(R.id.tv_force_tax_label);
        tvForceTaxPremium = (TextView) findViewById(R.id.tv_force_tax_premium);
        tvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);

        tvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        tvApplicantName = (TextView) findViewById(R.id.tv_applicant_name);
        tvInsuredName = (TextView) findViewById(R.id.tv_insured_name);

        tvOwnerMobile = (TextView) findViewById(R.id.tv_owner_mobile);
        tvOwnerIdType = (TextView) findViewById(R.id.tv_owner_id_type);
        tvOwnerIdNo = (TextView) findViewById(R.id.tv_owner_id_no);
        tvOwnerEmail = (TextView) findViewById(R.id.tv_owner_email);
        tvOwnerAddress = (TextView) findViewById(R.id.tv_owner_address);

        tvApplicantMobile = (TextView) findViewById(R.id.tv_applicant_mobile);
        tvApplicantIdType = (TextView) findViewById(R.id.tv_applicant_id_type);
        tvApplicantIdNo = (TextView) findViewById(R.id.tv_applicant_id_no);
        tvApplicantEmail = (TextView) findViewById(R.id.tv_applicant_email);
        tvApplicantAddress = (TextView) findViewById(R.id.tv_applicant_address);

        tvInsuredMobile = (TextView) findViewById(R.id.tv_insured_mobile);
        tvInsuredIdType = (TextView) findViewById(R.id.tv_insured_id_type);
        tvInsuredIdNo = (TextView) findViewById(R.id.tv_insured_id_no);
        tvInsuredEmail = (TextView) findViewById(R.id.tv_insured_email);
        tvInsuredAddress = (TextView) findViewById(R.id.tv_insured_address);

        specifyListView = (ListView) findViewById(R.id.lv_specify);

        ownerSameDivider = findViewById(R.id.owner_same_divider);
        insuredSameDivider = findViewById(R.id.insured_same_divider);
        expandDivider = findViewById(R.id.expand_divider);
        bizDivider = findViewById(R.id.divider_line);
        forceDivider1 = findViewById(R.id.first_divider);
        forceDivider2 = findViewById(R.id.second_divider);

        llCovList = (LinearLayout) findViewById(R.id.ll_cov_list);
        ivExpandArrow = (ImageView) findViewById(R.id.iv_expand_arrow);
        rlExpandToggle = (RelativeLayout) findViewById(R.id.rl_expand_toggle);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        ivCompanyLogo = (ImageView) findViewById(R.id.iv_company_logo);
        rlOwnerSameRow = (RelativeLayout) findViewById(R.id.owner_is_same_row);
        rlInsuredSameRow = (RelativeLayout) findViewById(R.id.insured_is_same_row);

    }

    protected void bindListeners() {
        rlExpandToggle.setOnClickListener(this);
    }

    protected void initData() {
        ivExpandArrow.setBackgroundResource(R.drawable.arrow_right);

        // The keys match the bundle built in OrderDetailActivity. "insure" holds the insured
        // party, and a missing "mid" gives merchant id 0.
        biz = (Biz) getIntent().getExtras().getSerializable("biz");
        force = (Force) getIntent().getExtras().getSerializable("force");
        owner = (OwnerInfo) getIntent().getExtras().getSerializable("owner");
        applicant = (ApplicantInfo) getIntent().getExtras().getSerializable("applicant");
        amount = getIntent().getExtras().getString("amount");
        insured = (InsuredInfo) getIntent().getExtras().getSerializable("insure");
        merchantId = getIntent().getExtras().getInt("mid");

        InsuranceCompanyCache comapnyCache = new InsuranceCompanyCache(this);
        // With no cached company, the name and logo views keep their layout defaults.
        InsuranceCompany company = comapnyCache.getInsuranceCompany(merchantId);
        if (company != null) {
            // A name that StringUtils reports as empty is shown as blank text.
            tvCompanyName.setText(StringUtils.isEmpty((CharSequence) company.getFullName()) ? "" : company.getFullName());
            ImageLoader.getInstance().displayImage(company.getLogoPic(), ivCompanyLogo, imageOptions);
        }

        double biztotal = 0;
        double fortotal = 0;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        /**
         *
         *
         ===============商业基本信息==================================
         *
         *
         */
        if (null != biz) {
            // The coverage list must be non-null whenever biz is present. Each entry adds one
            // ItemInfoView row, in list order, and all rows share one match-width, wrap-height
            // LayoutParams.
            bizCovList = biz.getBizCovList();
            for (int i = 0; i < bizCovList.size(); i++) {
                ItemInfoView infoView = new ItemInfoView(this);
                infoView.setLayoutParams(layoutParams);
                infoView.setName(bizCovList.get(i).getInsureName());
                infoView.setAmount(bizCovList.get(i).getInsureAmount());
                infoView.setPremium(bizCovList.get(i).getInsurePremium());
                llCovList.addView(infoView);
            }
            tvBizBeginDate.setText(biz.getBizBeginDate());
            tvBizTotalPremium.setText(biz.getBizTotalPremium());
            // parseDouble throws on null or non-numeric text, so the total premium must be a plain
            // number such as "1234.50".
            biztotal = Double.parseDouble(biz.getBizTotalPremium());

             // show specify list
            List<Specify> specifyList = biz.getSpecifyList();
            // The adapter is attached only for a non-empty list, the same test hasSpecifyList uses
            // before showing the list.
            if (specifyList != null && specifyList.size() > 0) {
                specifyAdapter = new SpecifyAdapter(this, specifyList);
                specifyListView.setAdapter(specifyAdapter);
                StringUtils.setListViewHeight(specifyListView, specifyAdapter, StringUtils.dipToPx(10.0F));
            }
        } else {
            // The toggle row itself stays clickable; hasSpecifyList keeps the specify list hidden
            // in this case.
            tvBizBeginLabel.setVisibility(View.GONE);
            tvBizBeginDate.setVisibility(View.GONE);
            tvBizPremiumLabel.setVisibility(View.GONE);
            tvBizTotalPremium.setVisibility(View.GONE);
            ivExpandArrow.setVisibility(View.GONE);
            bizDivider.setVisibility(View.GONE);
        }

		/**
		 *
		 *
		 ====================强制险基本信息======================================
		 *
		 * */
        if (null != force) {
            tvForceBeginDate.setText(force.getForBeginDate());
            tvForcePremium.setText(force.getForPremium());
            tvForceTaxPremium.setText(force.getForTaxPremium());
            // The sum uses force's total premium, while the screen shows the premium and the tax
            // as separate values.
            fortotal = Double.parseDouble(force.getForTotalPremium());
        } else {
            tvForcePremium.setVisibility(View.GONE);
            tvForcePremiumLabel.setVisibility(View.GONE);
            tvForceBeginDate.setVisibility(View.GONE);
            tvForceBeginLabel.setVisibility(View.GONE);
            tvForceTaxPremium.setVisibility(View.GONE);
            tvForceTaxLabel.setVisibility(View.GONE);
            forceDivider1.setVisibility(View.GONE);
            forceDivider2.setVisibility(View.GONE);
        }

        // The premium sum is rounded half-up to two places, e.g. 1200.456 + 855.0 = 2055.456
        // becomes 2055.46.
        BigDecimal bg = new BigDecimal(biztotal + fortotal);
        double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");

        // The displayed total is the amount extra, not the sum above; null or empty shows "0.00".
        tvTotalAmount.setText(StringUtils.isEmpty((CharSequence) amount) ? "0.00" : amount);



        /**
         *
         *===================三人基本信息===========================================
         *
         */
        tvOwnerName.setText(owner.getOwnerName()); //车主
        // Owner, applicant and insured are dereferenced here without checks, so all three extras
        // must always be present.
        tvApplicantName.setText(applicant.getApplicantName());//投保人
        tvInsuredName.setText(insured.getInsuredName()); //被保人

        // Names are compared exactly. Owner "Li" with applicant "Li" hides the separate row, and a
        // null owner name always shows it.
        if (owner.getOwnerName() != null && owner.getOwnerName().equals(applicant.getApplicantName())){
            rlOwnerSameRow.setVisibility(View.GONE); //车主 == 投保人
            ownerSameDivider.setVisibility(View.GONE);
        }else{
            rlOwnerSameRow.setVisibility(View.VISIBLE); //车主 != 投保人
            ownerSameDivider.setVisibility(View.VISIBLE);
        }

        LogHelper.logDebug("order","owner.getOwnerIdTypeResId()="+owner.getOwnerIdTypeResId());

        // Same rule against the insured name: equal names hide the insured row and its divider.
        if (owner.getOwnerName()!=null && owner.getOwnerName().equals(insured.getInsuredName())){
            rlInsuredSameRow.setVisibility(View.GONE); //车主 = 被保人
            insuredSameDivider.setVisibility(View.GONE);
        }else{
            rlInsuredSameRow.setVisibility(View.VISIBLE); //车主 != 被保人
            insuredSameDivider.setVisibility(View.VISIBLE);
        }

        // Owner fields are set only when present, so a null keeps the layout's default text.
        if (owner.getOwnerMobile() != null) {
            tvOwnerMobile.setText(owner.getOwnerMobile());
        }
        if (owner.getOwnerIdTypeResId() != 0) {
            // A resource id of 0 is skipped, and any other id is resolved to its string here.
            tvOwnerIdType.setText(getResources().getString(owner.getOwnerIdTypeResId())); //证件类型
        }
        if (owner.getOwnerIdNo() != null) {
            tvOwnerIdNo.setText(owner.getOwnerIdNo()); //证件号码
        }
        if (owner.getOwnerEmail() != null) {
            tvOwnerEmail.setText(owner.getOwnerEmail()); //邮箱地址
        }
        if (owner.getOwnerAddress() != null) {
            tvOwnerAddress.setText(owner.getOwnerAddress()); //home
        }

        //投保人
        tvApplicantMobile.setText(applicant.getApplicantMobile()); //联系电话
        if (applicant.getApplicantIdTypeResId() != 0) {
            // setText(int) loads the string resource directly; 0 is skipped because it is not a
            // valid resource id and would throw.
            tvApplicantIdType.setText(applicant.getApplicantIdTypeResId()); //证件类型
        }

        // Unlike the owner block, these strings are set without null checks, and TextView shows a
        // null as empty text.
        tvApplicantIdNo.setText(applicant.getApplicantIdNo());
        tvApplicantEmail.setText(applicant.getApplicantEmail()); //邮箱地址
        tvApplicantAddress.setText(applicant.getApplicantAddress());//home


        //被保人
        tvInsuredMobile.setText(insured.getInsuredMobile()); //联系方式
        if (insured.getInsuredIdTypeResId() != 0) {
            tvInsuredIdType.setText(insured.getInsuredIdTypeResId()); //证件类型
        }
        tvInsuredIdNo.setText(insured.getInsuredIdNo()); //证件号码
        tvInsuredEmail.setText(insured.getInsuredEmail()); //邮箱地址
        tvInsuredAddress.setText(insured.getInsuredAddress());//home

    }

    /**
     * Returns false when biz is missing. The toggle can still call this in that case.
     */
    private boolean hasSpecifyList() {
        if (biz == null) {
            return false;
        }
        // True only for a non-empty list, the same test that decides whether initData attaches the
        // adapter.
        List<Specify> specifyList = biz.getSpecifyList();
        return specifyList != null && specifyList.size() > 0;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_expand_toggle: //展示包含险种
                // Collapsing hides the coverage rows, the divider and the specify list. Expanding
                // shows the rows and the divider, and the specify list only when hasSpecifyList
                // says it exists. With biz missing, the rows are empty but still toggle.
                if (expanded) {
                    expanded = false;
                    llCovList.setVisibility(View.GONE);
                    expandDivider.setVisibility(View.GONE);
                    ivExpandArrow.setBackgroundResource(R.drawable.arrow_right);
                    specifyListView.setVisibility(View.GONE);
                } else {
                    expanded = true;
                    llCovList.setVisibility(View.VISIBLE);
                    expandDivider.setVisibility(View.VISIBLE);
                    ivExpandArrow.setBackgroundResource(R.drawable.arrow_down);
                    if (hasSpecifyList()) {
                        specifyListView.setVisibility(View.VISIBLE);
                    }

                }
                break;
            default:
                break;

        }
    }
}
