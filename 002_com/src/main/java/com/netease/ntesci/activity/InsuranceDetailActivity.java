/*
 * Shows the details of one insurance policy that arrives serialized in the launching intent.
 * onCreate looks up every view, attaches the expand toggle, then loads the policy and runs
 * bindData once. bindData reveals only the sections whose data is present: the commercial part,
 * the compulsory (force) part, the order amount, and the owner, applicant and insured parties. The
 * applicant and insured detail rows are hidden when their ID number matches the owner's. The
 * expand toggle in onClick shows or hides the coverage and specify lists that bindData filled, and
 * it reads the same policy field.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.adapter.BizCovAdapter;
import com.netease.ntesci.adapter.SpecifyAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.cache.InsuranceCompanyCache;
import com.netease.ntesci.model.ApplicantInfo;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.InsuredInfo;
import com.netease.ntesci.model.OwnerInfo;
import com.netease.ntesci.model.Policy;
import com.netease.ntesci.model.Specify;

import java.util.List;

public class InsuranceDetailActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Set once in initData from the intent, then read by bindData and by hasSpecifyList on each
	 * expand click, so neither may run before initData.
	 */
	private Policy policy;
	private TextView merchantName;
	private ImageView companyLogo;
	private RelativeLayout bizEndDateLayout;
	private TextView bizEndDate;
	private TextView bizPolicyNo;
	private RelativeLayout forEndDateLayout;
	private TextView forEndDate;
	private TextView forPolicyNo;
	private RelativeLayout bizLayout;
	private TextView bizTotalPremium;
	private RelativeLayout expandLayout;
	private ImageView expandArrow;
	private BizCovAdapter coverageAdapter;
	private SpecifyAdapter specifyAdapter;
	private ListView coverageList,specifyList;
	private View spaceView;
	private View divider;
	private RelativeLayout forDetailLayout;
	private TextView forTotalPremium;
	private TextView forTaxPremium;
	private RelativeLayout orderAmountLayout;
	private TextView orderAmount;
	private TextView ownerName;
	private TextView ownerMobile;
	private TextView ownerIdType;
	private TextView ownerIdNo;
	private TextView ownerEmail;
	private TextView ownerAddress;
	private TextView applicantName;
	private RelativeLayout applicantLayout;
	private TextView applicantMobile;
	private TextView applicantIdType;
	private TextView applicantIdNo;
	private TextView applicantEmail;
	private TextView applicantAddress;
	private TextView insuredName;
	private RelativeLayout insuredLayout;
	private TextView insuredMobile;
	private TextView insuredIdType;
	private TextView insuredIdNo;
	private TextView insuredEmail;
	private TextView insuredAddress;
	/**
	 * Built in initData and used in bindData to map the policy's numeric merchant id to a company
	 * record that carries the logo.
	 */
	private InsuranceCompanyCache insuranceService;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_policy);
        // The BaseActivity overload receives the page title text; the no-argument initViews below
        // looks up this screen's own views.
        initViews(getResources().getString(R.string.title_policy_info));
        initViews();
        initListeners();
        // initData must come last because bindData writes into the views that initViews looked up.
        initData();
    }
	
	protected void initViews(){
		merchantName = (TextView)findViewById(R.id.insurance_policy_merchant_name);
		companyLogo = (ImageView)findViewById(R.id.insurance_policy_company_logo);
		bizEndDateLayout = (RelativeLayout)findViewById(R.id.biz_end_date_layout);
		bizEndDate = (TextView)findViewById(R.id.biz_end_date_text);
		bizPolicyNo = (TextView)findViewById(R.id.biz_policy_no_text);
		forEndDateLayout = (RelativeLayout)findViewById(R.id.for_end_date_layout);
		forEndDate = (TextView)findViewById(R.id.for_end_date_text);
		forPolicyNo = (TextView)findViewById(R.id.for_policy_no_text);
		bizLayout = (RelativeLayout)findViewById(R.id.biz_layout);
		bizTotalPremium = (TextView)findViewById(R.id.biz_total_premium);
		expandLayout = (RelativeLayout)findViewById(R.id.expand_layout);
		expandArrow = (ImageView)findViewById(R.id.expand_arrow);
		coverageList = (ListView)findViewById(R.id.biz_coverage_list);
		specifyList = (ListView)findViewById(R.id.specify_list);
		divider = (View)findViewById(R.id.divider);
		forDetailLayout = (RelativeLayout)findViewById(R.id.for_detail_layout);
		spaceView = (View)findViewById(R.id.insurance_coverage_place_holder_layout);
		forTotalPremium = (TextView)findViewById(R.id.for_total_premium_text);
		forTaxPremium = (TextView)findViewById(R.id.for_tax_premium_text);
		orderAmountLayout = (RelativeLayout)findViewById(R.id.order_amount_layout);
		orderAmount = (TextView)findViewById(R.id.order_amount_text);
		ownerName = (TextView)findViewById(R.id.insurance_owner_name);
		ownerMobile = (TextView)findViewById(R.id.insurance_owner_mobile);
		ownerIdType = (TextView)findViewById(R.id.insurance_owner_type);
		ownerIdNo = (TextView)findViewById(R.id.insurance_owner_id);
		ownerEmail = (TextView)findViewById(R.id.insurance_owner_email);
		ownerAddress = (TextView)findViewById(R.id.insurance_owner_address);
		applicantName = (TextView)findViewById(R.id.insurance_policy_applicant_name);
		applicantLayout = (RelativeLayout)findViewById(R.id.insurance_policy_applicant_layout);
		applicantMobile = (TextView)findViewById(R.id.insurance_applicant_mobile_text);
		applicantIdType = (TextView)findViewById(R.id.insurance_applicant_card_number_type_text);
		applicantIdNo = (TextView)findViewById(R.id.insurance_applicant_card_number_text);
		applicantEmail = (TextView)findViewById(R.id.insurance_applicant_email_text);
		applicantAddress = (TextView)findViewById(R.id.insurance_applicant_address_text);
		insuredName = (TextView)findViewById(R.id.insurance_policy_insured_name);
		insuredLayout = (RelativeLayout)findViewById(R.id.insurance_policy_insured_layout);
		insuredMobile = (TextView)findViewById(R.id.insurance_insured_mobile_text);
		insuredIdType = (TextView)findViewById(R.id.insurance_insured_card_number_type_text);
		insuredIdNo = (TextView)findViewById(R.id.insurance_insured_card_number_text);
		insuredEmail = (TextView)findViewById(R.id.insurance_insured_email_text);
		insuredAddress = (TextView)findViewById(R.id.insurance_insured_address_text);
	}
	protected void initListeners(){
		expandLayout.setOnClickListener(this);
	}
	
	protected void initData(){
		insuranceService = new InsuranceCompanyCache(this);
		// The policy is read as a Serializable under the "intent_extra_policy" extra key.
		policy = (Policy)getIntent().getExtras().getSerializable("intent_extra_policy");
		bindData();
	}
	
	private void bindData(){
		if(policy.getMerchantName()!=null){
			merchantName.setText(policy.getMerchantName());
		}
		// The merchant id is kept as a string on the policy and parsed to int for the cache
		// lookup. The logo is loaded only when a company is found and it has a logo URL.
		InsuranceCompany company = insuranceService.getInsuranceCompany(Integer.parseInt(policy.getMerchantId()));
		if(company!=null&&company.getLogoPic()!=null){
			ImageLoader.getInstance().displayImage(company.getLogoPic() ,companyLogo);
		}
		// Each end-date row is made visible only when its date is present; otherwise it keeps the
		// visibility set in the layout. The policy number is bound together with the date.
		if(policy.getBizEndDate()!=null){
			bizEndDateLayout.setVisibility(View.VISIBLE);
			bizEndDate.setText(policy.getBizEndDate());
			bizPolicyNo.setText(policy.getBizPolicyNo());
		}
		if(policy.getForEndDate()!=null){
			forEndDateLayout.setVisibility(View.VISIBLE);
			forEndDate.setText(policy.getForEndDate());
			forPolicyNo.setText(policy.getForPolicyNo());
		}
		// The commercial block needs an end date, a biz object and a total premium. If any is
		// missing, the placeholder spacer is removed instead, so the coverage lists are never
		// given adapters.
		if(policy.getBizEndDate()!=null&&policy.getBiz()!=null&&policy.getBiz().getBizTotalPremium()!=null){
			bizLayout.setVisibility(View.VISIBLE);
			bizTotalPremium.setText(policy.getBiz().getBizTotalPremium());
			coverageAdapter = new BizCovAdapter(this, policy.getBiz().getBizCovList());
			coverageList.setAdapter(coverageAdapter);
			List<Specify> specifies = policy.getBiz().getSpecifyList();
			// The specify adapter is created only for a non-empty list. This is the same test
			// hasSpecifyList applies later, so the expand toggle never reveals a specify list that
			// has no adapter.
			if(specifies!=null&&specifies.size()>0){
				specifyAdapter = new SpecifyAdapter(this, specifies);
				specifyList.setAdapter(specifyAdapter);
				// The specify list's height is set from its adapter with an extra argument of 10
				// dp converted to pixels. The coverage list below gets the two-argument form.
				StringUtils.setListViewHeight(specifyList, specifyAdapter, StringUtils.dpToPx(10.0F));
			}
			StringUtils.setListViewHeight(coverageList, coverageAdapter);
		}else{
			spaceView.setVisibility(View.GONE);
		}
		// The force detail row appears only when the end date, the force object and both premiums
		// (total and tax) are all present.
		if(policy.getForEndDate()!=null&&policy.getForce()!=null&&policy.getForce().getForTotalPremium()!=null&&policy.getForce().getForTaxPremium()!=null){
			forDetailLayout.setVisibility(View.VISIBLE);
			forTotalPremium.setText(policy.getForce().getForTotalPremium());
			forTaxPremium.setText(policy.getForce().getForTaxPremium());
		}
		if(policy.getOrderAmount()!=null){
			orderAmountLayout.setVisibility(View.VISIBLE);
			// The raw order amount is inserted into the order_amount string template.
			orderAmount.setText(String.format(getString(R.string.order_amount),policy.getOrderAmount()));
		}
		// Owner details are bound only when owner info is present, as for the owner name below.
		if(policy.getOwnerInfo()!=null){
			ownerMobile.setText(policy.getOwnerInfo().getOwnerMobile());
			// The ID type is a string resource id, and 0 means none. Passing 0 to setText(int)
			// would throw Resources.NotFoundException, so the view keeps its layout text instead.
			if(policy.getOwnerInfo().getOwnerIdTypeResId()!=0){
				ownerIdType.setText(policy.getOwnerInfo().getOwnerIdTypeResId());
			}
			ownerIdNo.setText(policy.getOwnerInfo().getOwnerIdNo());
			ownerEmail.setText(policy.getOwnerInfo().getOwnerEmail());
			ownerAddress.setText(policy.getOwnerInfo().getOwnerAddress());
		}
		
		if(policy.getApplicantInfo()!=null){
			applicantName.setText(policy.getApplicantInfo().getApplicantName());
			// When the IDs match, only the name stays visible and the rest of the applicant rows
			// are hidden. Otherwise each detail is copied as it stands.
			if(isApplicantSameAsOwner(policy)){
				applicantLayout.setVisibility(View.GONE);
			}else{
				applicantMobile.setText(policy.getApplicantInfo().getApplicantMobile());
				if(policy.getApplicantInfo().getApplicantIdTypeResId()!=0){
					applicantIdType.setText(policy.getApplicantInfo().getApplicantIdTypeResId());
				}
				applicantIdNo.setText(policy.getApplicantInfo().getApplicantIdNo());
				applicantEmail.setText(policy.getApplicantInfo().getApplicantEmail());
				applicantAddress.setText(policy.getApplicantInfo().getApplicantAddress());
			}
		}
		
		if(policy.getInsuredInfo()!=null){
			insuredName.setText(policy.getInsuredInfo().getInsuredName());
			// The insured section follows the same rule as the applicant: the name is always
			// bound, and the details are hidden when the insured shares the owner's ID number.
			if(isInsuredSameAsOwner(policy)){
				insuredLayout.setVisibility(View.GONE);
			}else{
				insuredMobile.setText(policy.getInsuredInfo().getInsuredMobile());
				if(policy.getInsuredInfo().getInsuredIdTypeResId()!=0){
					insuredIdType.setText(policy.getInsuredInfo().getInsuredIdTypeResId());
				}
				insuredIdNo.setText(policy.getInsuredInfo().getInsuredIdNo());
				insuredEmail.setText(policy.getInsuredInfo().getInsuredEmail());
				insuredAddress.setText(policy.getInsuredInfo().getInsuredAddress());
			}
		}
		if(policy.getOwnerInfo()!=null){
			ownerName.setText(policy.getOwnerInfo().getOwnerName());
		}
	}
	
	/**
	 * Returns true when either the applicant or the owner is missing. Otherwise it does an exact,
	 * case-sensitive comparison of ID numbers. For example, applicant "A1" and owner "A1" give
	 * true and the details are hidden, while "a1" against "A1" gives false.
	 */
	private boolean isApplicantSameAsOwner(Policy policy){
		ApplicantInfo applicantInfo = policy.getApplicantInfo();
        OwnerInfo  ownerInfo = policy.getOwnerInfo();
        boolean isApplicantTheSameAsOwner = true;
        if(applicantInfo!=null&&ownerInfo!=null){
            isApplicantTheSameAsOwner = applicantInfo.getApplicantIdNo().equals(ownerInfo.getOwnerIdNo());
        }
        return isApplicantTheSameAsOwner;
	}
	
	/**
	 * Applies the same rule as isApplicantSameAsOwner to the insured party: true if either info is
	 * missing, otherwise an exact ID-number match.
	 */
	private boolean isInsuredSameAsOwner(Policy policy){
		InsuredInfo insuredInfo = policy.getInsuredInfo();
		OwnerInfo  ownerInfo = policy.getOwnerInfo();
		boolean isInsuredTheSameAsOwner = true;
        if(insuredInfo!=null&&ownerInfo!=null){
            isInsuredTheSameAsOwner = insuredInfo.getInsuredIdNo().equals(ownerInfo.getOwnerIdNo());
        }
        return isInsuredTheSameAsOwner;
	}
	
	/**
	 * Returns false when the policy has no commercial part.
	 */
	private boolean hasSpecifyList(){
		if(policy.getBiz()==null){
			return false;
		}
		List<Specify> specifies = policy.getBiz().getSpecifyList();
		// True only for a non-null, non-empty specify list, which mirrors the condition bindData
		// used before attaching the specify adapter.
		if(specifies!=null&&specifies.size()>0){
			return true;
		}else{
			return false;
		}
	}
	@Override
	public void onClick(View v) {
		// The coverage list's current visibility decides the direction. GONE means expand: show
		// the coverage list, the divider and the specify list (only if one exists), and switch to
		// the collapse arrow. Anything else hides all three and restores the expand arrow.
		switch(v.getId()){
		case R.id.expand_layout:
			if(coverageList.getVisibility()==View.GONE){
				coverageList.setVisibility(View.VISIBLE);
				if(hasSpecifyList()){
					specifyList.setVisibility(View.VISIBLE);
				}
				divider.setVisibility(View.VISIBLE);
				expandArrow.setImageResource(R.drawable.collapse_arrow);
			}else{
				coverageList.setVisibility(View.GONE);
				specifyList.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
				expandArrow.setImageResource(R.drawable.expand_arrow);
			}
			break;
		}
	}
	
}
