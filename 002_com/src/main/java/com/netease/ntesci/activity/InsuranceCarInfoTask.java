/*
 * Callback that applies a picked car brand and line to MyInsuranceOrderActivity's car, then opens
 * the check-car page. On failure it only shows a toast.
 */
package com.netease.ntesci.activity;

import android.content.Intent;

import com.common.util.ActionCallback;
import com.common.util.StringUtils;
import com.netease.ntesci.R;

class InsuranceCarInfoTask extends ActionCallback
{
  final MyInsuranceOrderActivity activity;
  final Intent intent;

  InsuranceCarInfoTask(MyInsuranceOrderActivity activity, Intent intent)
  {
    this.activity=activity;
    this.intent=intent;
  }

  @Override
  public void onSuccess()
  {
    // A missing brand or line extra becomes "", so the label never shows the text null.
    String brand = this.intent.getExtras().getString("intent_extra_car_brand_name");
    if (brand == null)
      brand = "";
    String serie = this.intent.getExtras().getString("intent_extra_car_line_name");
    if (serie == null)
      serie = "";
    activity.carInfo.setBrand(brand);
    activity.carInfo.setSerie(serie);
    // The label joins brand and line with one space; brand B and line S give "B S", and two blanks
    // give a single space.
    activity.vehicleModelTextView.setText(activity.carInfo.getBrand() + " " + activity.carInfo.getSerie());
    activity.openCheckCarPage();
  }

  @Override
  public void onFailure()
  {
    StringUtils.showToast(activity, R.string.car_edit_pc_fail);
  }
}
