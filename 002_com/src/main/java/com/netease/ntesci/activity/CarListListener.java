/*
 * Fills MyCarActivity's car list after a car info request, preferring the local CarInfoSync store
 * when the server says nothing changed. The response's latest update time is compared with the one
 * saved in AppPreferences. On a match, cars are read from the store; otherwise the server list is
 * used, saved and its time recorded. Any failed or non-100 response also falls back to the store.
 * The list is then shown or the empty view appears, and the edit and refresh flags are cleared.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.CarInfoAdapter;
import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CarInfoResponse;

class CarListListener implements BaseService.HttpServiceListener
{
  final MyCarActivity activity;

  CarListListener(MyCarActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleCarInfoResponse((CarInfoResponse)result, error);
  }

  public void handleCarInfoResponse(CarInfoResponse response, HttpError error)
  {
    activity.hideProgress();
    CarInfoSync carInfoSync = new CarInfoSync(activity.context);
    if ((response != null) && (response.getResultCode() == 100))
    {
      // A matching timestamp means the cached copy is current, so the server's result list is not
      // used.
      if (AppPreferences.getInstance2().getCarUpdate().equals(response.getLatestUpdateTime()))
        activity.carList = carInfoSync.queryCarInfos(LoginInfo.getInstance().getUserid());
      else
      {
        activity.carList = response.getResults();
        // Saving the list under the user id before updating the stored time keeps the timestamp
        // from claiming data that was never written.
        carInfoSync.saveCarInfos(activity.carList, LoginInfo.getInstance().getUserid(), response.getLatestUpdateTime());
        AppPreferences.getInstance2().setCarUpdate(response.getLatestUpdateTime());
      }
    }
    else
      activity.carList = carInfoSync.queryCarInfos(LoginInfo.getInstance().getUserid());
    if ((activity.carList != null) && (activity.carList.size() != 0))
    {
      activity.emptyView.setVisibility(View.GONE);
      activity.subtitleView.setVisibility(View.VISIBLE);
      // Fewer than 10 cars gives the subtitle the enabled color; 10 or more gives it the disabled
      // color.
      if (activity.carList.size() < 10)
        activity.subtitleView.setTextColor(activity.getResources().getColor(R.color.title_operator_text_enable_color));
      else
        activity.subtitleView.setTextColor(activity.getResources().getColor(R.color.title_operator_text_disable_color));
      // move the default car to the top of the list
      for (int i = 0; i < activity.carList.size(); i++)
      {
        // A non-null getIsDefault marks a default car. It is removed at i and reinserted at 0,
        // shifting earlier entries down by one; for [A,B,C] with C default at i=2 the list becomes
        // [C,A,B] and the loop ends.
        if (((CarInfo)activity.carList.get(i)).getIsDefault() != null)
        {
          CarInfo carInfo = (CarInfo)activity.carList.get(i);
          activity.carList.remove(i);
          activity.carList.add(0, carInfo);
        }
      }
      // A new adapter is built on every response, so it always wraps the current carList object.
      activity.carAdapter = new CarInfoAdapter(activity.context, activity.carList);
      activity.carListView.setAdapter(activity.carAdapter);
      activity.carListView.setVisibility(View.VISIBLE);
    }
    else
    {
      activity.subtitleView.setVisibility(View.GONE);
      activity.carListView.setVisibility(View.GONE);
      activity.emptyView.setVisibility(View.VISIBLE);
      // The add button text changes only on the empty path.
      activity.addCarButton.setText(activity.getResources().getString(R.string.my_car_add_now));
    }
    // Both flags are cleared after either outcome, so the screen treats its data as refreshed even
    // when it came from the cache.
    LoginInfo.getInstance().setEdit(false);
    AppPreferences.getInstance2().setShouldRefreshMyCar(false);
  }
}
