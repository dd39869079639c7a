/*
 * Opens CarDetailActivity for the car row the user tapped on MyCarActivity. It hands over that
 * car's CarInfo as a Serializable extra.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.netease.ntesci.model.CarInfo;

class CarItemClickListener implements AdapterView.OnItemClickListener
{
  final MyCarActivity activity;

  CarItemClickListener(MyCarActivity activity)
  {
     this.activity=activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(activity, CarDetailActivity.class);
    // The position indexes straight into activity.carList with no header offset, so row 0 is
    // carList[0]; the list must match the adapter order.
    CarInfo carInfo = (CarInfo)activity.carList.get(position);
    Bundle bundle = new Bundle();
    bundle.putSerializable("intent_extra_car_info", carInfo);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
