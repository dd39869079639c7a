/*
 * Implements TextWatcher for the nickname screen with all three callbacks empty, so attaching it
 * does not affect the text or the activity.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;

class NicknameTextWatcher
  implements TextWatcher
{
  final NicknameChangeActivity activity;

  NicknameTextWatcher(NicknameChangeActivity activity)
  {
	  this.activity=activity;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
