/*
 * Shows the screen_picture_preview layout; bindViews and onClick have empty bodies and no listener
 * is registered, so the screen reacts to no clicks.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;

public class ScreenPictureConfirmActivity
  extends BaseActivity
  implements View.OnClickListener
{

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_screen_picture_preview);
    bindViews();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  private void bindViews() {
  }

  @Override
  public void onClick(View v)
  {
  }
}
