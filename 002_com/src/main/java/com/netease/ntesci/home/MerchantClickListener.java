/*
 * Handles a tap on a merchant row or its button in MerchantListAdapter. It picks one of three
 * screens from the adapter's showDiscount flag and the current car's incomplete-vehicle value, and
 * reads the merchant from displayedMerchants at the position fixed when the listener was built.
 */
package com.netease.ntesci.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.common.util.StringUtils;
import com.netease.ntesci.activity.InsuranceNewCarActivity;

class MerchantClickListener implements View.OnClickListener
{

    MerchantClickListener(final MerchantListAdapter adapter, final int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v)
    {
        // With discounts off, a car whose incomplete-vehicle value is "1" goes to vehicle
        // completion, with the car and merchant IDs stored on the fragment first. Any other value
        // opens the check-car page directly with both IDs.
        if (!adapter.showDiscount)
        {
            if (!TextUtils.isEmpty(adapter.carInfo.getIncompleteVehicle()) && adapter.carInfo.getIncompleteVehicle().equals("1"))
            {
                adapter.fragment.vehicleId = adapter.carInfo.getCarId();
                adapter.fragment.merchantId = adapter.displayedMerchants.get(position).getMerchantId();
                StringUtils.startVehicleCompletion(adapter.carInfo.getCarId(), adapter.fragment.getActivity(), "from_insurance_fragment");

            }
            else
            {
                InsuranceFragment.openCheckCarPage(adapter.fragment.getActivity(), adapter.carInfo.getCarId(), adapter.displayedMerchants.get(
                        position).getMerchantId());

            }
        }
        else
        {
            // In discount mode the new-car activity opens with the brand list hidden and the
            // merchant ID as an extra. FLAG_ACTIVITY_NEW_TASK lets the start work when appContext
            // is not an Activity.
            final Intent intent = new Intent(adapter.fragment.appContext, InsuranceNewCarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("show_brand_list", false);
            intent.putExtra("intent_extra_insurance_merchant_id", adapter.displayedMerchants.get(position).getMerchantId());
            adapter.fragment.appContext.startActivity(intent);
        }

    }

    final MerchantListAdapter adapter;

    /**
     * Index into adapter.displayedMerchants, captured when getView bound the row.
     */
    final int position;
}
