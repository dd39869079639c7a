/*
 * Lets the user pick an insurance company from a list and returns the choice to the caller.
 * InsuranceCompanyService fetches the list, with a progress dialog, using the user id and the
 * stored merchant-update value. An InsuranceCompanyListener built with this activity handles the
 * reply, and a tap on a row sends back that company.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.InsuranceCompanyAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.InsuranceCompanyService;

import java.util.ArrayList;
import java.util.List;

public class InsuranceCompanySelectActivity extends BaseActivity implements OnItemClickListener {

	private ListView listView;
	
	List<InsuranceCompany> companies;
	InsuranceCompanyAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_company_list);
		initViews(getResources().getString(R.string.insurance_company_select_title));
		initViews();
		initListeners();
		initData();
	}
	
	protected void initViews() {
		listView = (ListView)findViewById(R.id.insurance_company_listview);
	}

	protected void initListeners() {
		listView.setOnItemClickListener(this);
	}

	protected void initData() {
		companies = new ArrayList<InsuranceCompany>();
		// The adapter is built on companies, which starts empty; onItemClick indexes this same
		// list, so its order must match the rows shown.
		adapter = new InsuranceCompanyAdapter(this, companies);
		listView.setAdapter(adapter);
		loadCompanies();
	}
	
	private void loadCompanies() {
		showProgress(getString(R.string.progress_loading));
		InsuranceCompanyService.getInstance().getInsuranceCompanies(
				LoginInfo.getInstance().getUserid(), AppPreferences.getInstance2().getMerchantUpdate(), 
				new InsuranceCompanyListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_extra_insurance_company", companies.get(position));
		// The starting intent is reused as the result, carrying the company under
		// intent_extra_insurance_company with RESULT_OK.
		Intent data = getIntent();
		data.putExtras(bundle);
		this.setResult(RESULT_OK, data);
		this.finish();
	}
}
