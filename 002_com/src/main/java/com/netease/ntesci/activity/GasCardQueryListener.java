/*
 * Applies the card query result to GasCardActivity: the bound card and its display, the card list,
 * and the top picture. It then resumes an action left pending by GasCardLoginReceiver. The
 * reserved and gotoChargePage flags carry that pending action, and they are consumed and cleared
 * here.
 */
package com.netease.ntesci.activity;

import android.view.View;
import android.widget.ImageView;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.GasCardQueryResponse;
import com.netease.ntesci.util.LogHelper;

class GasCardQueryListener implements BaseService.HttpServiceListener {

	GasCardQueryListener(GasCardActivity gascardactivity) {
		activity = gascardactivity;
	}

	final GasCardActivity activity;

	@Override
	public void onComplete(Object obj, HttpError httpError) {
		handleQueryResponse((GasCardQueryResponse) obj, httpError);
	}

	public void handleQueryResponse(GasCardQueryResponse response,
			HttpError httpError) {
		activity.hideProgress();
		if (response != null && response.getResultCode() == 100) {

			// A bound card needs a non-empty card number. The number is shown in groups of four,
			// and the price layout replaces the balance layout.
			if (response != null
					&& response.getOilCardInfo() != null
					&& !StringUtils.isEmptyChars(response.getOilCardInfo()
							.getOilCardNum())) {
				String cardNumber = response.getOilCardInfo().getOilCardNum();

				LogHelper.logError("charge", "oilCardInfo setted");
				activity.cardInfo = response.getOilCardInfo();
				activity.cardNumberText.setText(StringUtils.addPadding(" ",
						cardNumber, 4));
				activity.priceLayout.setVisibility(View.VISIBLE);
				activity.balanceLayout.setVisibility(View.GONE);
			} else {
				activity.priceLayout.setVisibility(View.GONE);
				activity.balanceLayout.setVisibility(View.VISIBLE);
			}

			if (response != null && response.getOilCardList() != null) {
				activity.gasCards = response.getOilCardList();
				activity.refreshOptions();
			}

			// orderId holds the response's top picture URL, which is loaded into cardImage below.
			activity.orderId = response.getTopPicUrl();

			if (!StringUtils.isEmptyChars(activity.orderId)) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.build();
				ImageLoader.getInstance().displayImage(activity.orderId, activity.cardImage, options);
				activity.cardImage.setScaleType(ImageView.ScaleType.FIT_XY);
				// The minimum height is 81 density-independent pixels, for example 162 px at a
				// density of 2.
				activity.cardImage.setMinimumHeight((int) (StringUtils
						.getDensity(activity) * 81f));
			}

			// 检查是否需要直接进行加卡逻辑
			LogHelper.logError("GasCard",
					"gotoAddCardIfNeeded=" + activity.reserved
							+ "gotoChargePageIfCan"
							+ activity.gotoChargePage + ";oilCardInfo="
							+ activity.cardInfo);
			// A pending add-card request runs only while no card is bound, and it clears both
			// flags. With a card bound, a pending charge request runs chargeCard and clears only
			// its own flag.
			if (activity.reserved && activity.cardInfo == null) {
				activity.reserved = false;
				activity.gotoChargePage = false;
				activity.openAddCard();
			} else if (activity.gotoChargePage && activity.cardInfo != null) {
				activity.gotoChargePage = false;
				activity.chargeCard();
			}
		} else if (response != null && response.getResultCode() != 100
				&& response.getErrorMsg() != null) {
			activity.showErrorToast(response.getErrorMsg());
		}
	}
}
