/*
 * Fills the order detail screen from an order-detail response. A null response, a result code
 * other than 100 or any HTTP error shows a network toast and stops. Otherwise it copies the order
 * and its parts onto activity fields, then sets the vehicle image, pay button, insurance dates,
 * vehicle text, presents, service rows, a trailing hint line, amounts, order number and time,
 * delivery address and status rows. Many views are hidden when their data is empty, and
 * hideProgress runs at the end of both paths.
 */
package com.netease.ntesci.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.adapter.PresentAdapter;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.OrderPresentItem;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.OrderDetailResponse;
import com.netease.ntesci.view.ImageTextView;

import java.util.List;

class OrderDetailLoadListener implements BaseService.HttpServiceListener {
    final OrderDetailActivity activity;

    OrderDetailLoadListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void onComplete(Object obj, com.net.http.HttpError error) {
        fillOrderDetail((OrderDetailResponse) obj, error);
    }

    public void fillOrderDetail(OrderDetailResponse response, com.net.http.HttpError error) {
        if ((response == null) || (response.getResultCode() != 100) || (error != null)) {
            Toast.makeText(activity, activity.getString(R.string.error_network_conn_low), Toast.LENGTH_SHORT).show();
            activity.hideProgress();
            return;
        }
        // These activity fields hold the order's parts; the code below reads them from the
        // activity, not from the response.
        activity.order = response.getOrder();
        activity.deliverInfo = activity.order.getDeliverInfo();
        activity.vehicleInfo = activity.order.getVehicleInfo();
        activity.orderServices = activity.order.getService();
        activity.force = activity.order.getForce();
        activity.biz = activity.order.getBiz();
        activity.owner = activity.order.getOwnerInfo();
        activity.applicant = activity.order.getApplicantInfo();
        activity.insured = activity.order.getInsuredInfo();
        activity.orderPresent = activity.order.getNewpresent();
        activity.presentText = activity.order.getPresent();
        activity.status = activity.order.getOrderStatus();
        int clientType = activity.order.getOrderClientType();

        // Caching in memory and on disk applies to the vehicle image only; the present image
        // further down is loaded without these options.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

        // An empty car image URL leaves ivVehicleArrow unchanged.
        if (!StringUtils.isEmpty(activity.vehicleInfo.getCarImgUrl())) {
            ImageLoader.getInstance().displayImage(activity.vehicleInfo.getCarImgUrl(), activity.ivVehicleArrow, options);
        }
        // Only status 0 or 9 can show the pay button, and within those, client type 2 shows the
        // cancel hint instead. Every other status hides both.
        if ((activity.status == 0) || (activity.status == 9)) {
            if (clientType == 2) {
                activity.payButton.setVisibility(View.GONE);
                activity.tvCancelHint.setVisibility(View.VISIBLE);
            } else {
                activity.tvCancelHint.setVisibility(View.GONE);
                activity.payButton.setVisibility(View.VISIBLE);
            }
        } else {
            activity.tvCancelHint.setVisibility(View.GONE);
            activity.payButton.setVisibility(View.GONE);
        }
        // A missing force part or an empty force begin date hides tvPhone and tvAddress. Otherwise
        // the force begin date goes into tvPhone, and tvAddress keeps its current visibility.
        if ((activity.force == null) || (StringUtils.isEmpty(activity.force.getForBeginDate()))) {
            activity.tvPhone.setVisibility(View.GONE);
            activity.tvAddress.setVisibility(View.GONE);
        } else {
            activity.tvPhone.setText(activity.force.getForBeginDate());
        }
        // Same rule for the biz part: the biz begin date goes into tvInsuredName, and tvOwnerName
        // is only ever hidden here.
        if ((activity.biz == null) || (StringUtils.isEmpty(activity.biz.getBizBeginDate()))) {
            activity.tvInsuredName.setVisibility(View.GONE);
            activity.tvOwnerName.setVisibility(View.GONE);
        } else {
            activity.tvInsuredName.setText(activity.biz.getBizBeginDate());
        }
        // When the order has no series, the series and exhaust volume are copied from the car that
        // findMatchingCar returns, if it returns one.
        if ((activity.vehicleInfo != null) && (activity.vehicleInfo.getSerie() == null)) {
            CarInfo carInfo = activity.findMatchingCar();
            if (carInfo != null) {
                activity.vehicleInfo.setSerie(carInfo.getSerie());
                activity.vehicleInfo.setExhaustVolume(carInfo.getExhaustVolume());
            }
        }
        // Null series and brand name become empty strings, so the text below never contains the
        // word "null".
        String carBrand = activity.vehicleInfo.getSerie() == null ? "" : activity.vehicleInfo.getSerie();
        String carModel = activity.vehicleInfo.getBrandName() == null ? "" : activity.vehicleInfo.getBrandName();
        String carPlate = activity.vehicleInfo.getCarLicenseNo();
        // With no brand name and no series, a plate goes into tvOrderStatus and tvOrderTime is
        // hidden; with no plate either, both are hidden. Otherwise tvOrderStatus shows brand name,
        // a space and series (e.g. "B S", or " S" with no brand), and tvOrderTime shows the plate.
        if (StringUtils.isEmpty(carModel) && StringUtils.isEmpty(carBrand)) {
            if (!StringUtils.isEmpty(carPlate)) {
                activity.tvOrderStatus.setText(carPlate);
                activity.tvOrderTime.setVisibility(View.GONE);
            } else {
                activity.tvOrderStatus.setVisibility(View.GONE);
                activity.tvOrderTime.setVisibility(View.GONE);
            }
        } else {
            activity.tvOrderStatus.setText(carModel + " " + carBrand);
            activity.tvOrderTime.setText(activity.vehicleInfo.getCarLicenseNo());
        }

        // A value of 0 makes the vehicle row unclickable and hides its icon; other values leave
        // both as they were.
        if (activity.vehicleInfo.getShowVehicleInfo() == 0) {
            activity.rlVehicleInfo.setClickable(false);
            activity.ivOrderIcon.setVisibility(View.GONE);
        }

        // Hidden first, so the container shows only when a non-empty present list exists.
        activity.llPresentContainer.setVisibility(View.GONE);
        if (activity.orderPresent != null) {
            List<OrderPresentItem> present = activity.orderPresent.getPresentList();
            if ((present != null) && (present.size() > 0)) {
                activity.llPresentContainer.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(activity.orderPresent.getPresentImgUrl(), activity.ivPresentArrow);
                PresentAdapter presentAdapter = new PresentAdapter(activity);
                presentAdapter.setPresentList(present);
                activity.lvServices.setAdapter(presentAdapter);
                // The list height is computed from presentAdapter, whose present list is already
                // set at this point.
                StringUtils.setListViewHeight(activity.lvServices, presentAdapter);
            }
        }

        // Adds one ImageTextView per service in list order, full width (-1, MATCH_PARENT) and
        // wrap-content height (-2), with the service note and image. llActions is not cleared, so
        // each call appends another set of rows.
        if (activity.orderServices != null) {
            for (int i = 0; i < activity.orderServices.size(); i++){
                ImageTextView textView = new ImageTextView(activity);
                textView.setLayoutParams(new LayoutParams(-1, -2));
                textView.setText(activity.orderServices.get(i).getNote());
                textView.setImg(activity.orderServices.get(i).getImage());
                activity.llActions.addView(textView);
            }
        }

        // After the services, a right-aligned hint line is always appended. It is wrap-content in
        // both directions, with a 20dp top margin, a 17dp right margin and 12sp text in the hint
        // colour.
        LayoutParams params = new LayoutParams(-2, -2);
        TextView textView = new TextView(activity.llActions.getContext());
        params.setMargins(0, StringUtils.dpToPx(20.0F), StringUtils.dpToPx(17.0F), 0);
        params.gravity = Gravity.RIGHT;
        textView.setLayoutParams(params);
        textView.setText(activity.getResources().getString(R.string.order_action_server));
        textView.setTextColor(activity.getResources().getColor(R.color.global_hint_text_color));
        textView.setTextSize(12.0F);
        activity.llActions.addView(textView);

        activity.tvOrderAmount.setText(activity.order.getOrderAmount());
        // Merchant id 36 hides the status icon and makes the insurance row unclickable; other
        // merchants keep both as they were.
        if (activity.order.getMerchantId() == 36) {
            activity.ivStatusIcon.setVisibility(View.GONE);
            activity.rlInsurance.setClickable(false);
        }
        activity.tvCompany.setText(activity.order.getMerchantName());
        // The order number and the order time each follow their label string from resources.
        activity.tvVehicleModel.setText(activity.getResources().getString(R.string.order_detail_order_number) + activity.order.getOrderId());
        activity.tvEngineNo.setText(activity.getResources().getString(R.string.order_detail_order_time) + activity.order.getOrderTime());
        // The pay amount is written to both tvRemark and, further down, tvPresentLabel.
        activity.tvRemark.setText(activity.order.getPayAmount());

        // An empty addressee name hides the whole delivery row. Otherwise each empty part becomes
        // an empty string, and the address parts are joined with no separators; e.g. province P,
        // city C, town T and details D give "PCTD".
        if (StringUtils.isEmpty(activity.deliverInfo.getAddresseeName())) {
            activity.rlStatusRow.setVisibility(View.GONE);
        } else {
            String province = StringUtils.isEmpty(activity.deliverInfo.getAddresseeProvince()) ? "" : activity.deliverInfo.getAddresseeProvince();
            String city = StringUtils.isEmpty(activity.deliverInfo.getAddresseeCity()) ? "" : activity.deliverInfo.getAddresseeCity();
            String town = StringUtils.isEmpty(activity.deliverInfo.getAddresseeTown()) ? "" : activity.deliverInfo.getAddresseeTown();
            String address = StringUtils.isEmpty(activity.deliverInfo.getAddresseeDetails()) ? "" : activity.deliverInfo.getAddresseeDetails();
            String name = StringUtils.isEmpty(activity.deliverInfo.getAddresseeName()) ? "" : activity.deliverInfo.getAddresseeName();
            String mob = StringUtils.isEmpty(activity.deliverInfo.getAddresseeMobile()) ? "" : activity.deliverInfo.getAddresseeMobile();

            activity.rlStatusRow.setVisibility(View.VISIBLE);
            activity.tvForcePremium.setText(name);
            activity.tvBizPremium.setText(mob);
            activity.tvPlateNo.setText(province + city + town + address);
        }
        activity.tvPresentLabel.setText(activity.order.getPayAmount());
        // A null present text shows a single space, so the view never keeps its earlier text.
        if (activity.presentText != null) {
            activity.tvPresentAmount.setText(activity.presentText);
        } else {
            activity.tvPresentAmount.setText(" ");
        }

        // rlContact is always hidden here, and rlPresent shows only for status 11.
        activity.rlContact.setVisibility(View.GONE);
        if (activity.status == 11) {
            activity.rlPresent.setVisibility(View.VISIBLE);
        } else {
            activity.rlPresent.setVisibility(View.GONE);
        }
        activity.hideProgress();
    }
}
