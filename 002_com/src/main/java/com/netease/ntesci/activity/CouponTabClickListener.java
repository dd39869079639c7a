/*
 * Switches the coupon screen's tab: each tab's text and its split view both lead to the same
 * index, 0, 1 or 2. Clicks from any other view are ignored.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.R;

class CouponTabClickListener implements View.OnClickListener{
	final CouponActivity activity;
	
	CouponTabClickListener(CouponActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_text_one:
            case R.id.tab_split_one:
                activity.switchTabTo(0);
                break;  
            case R.id.tab_text_two:
            case R.id.tab_split_two:
            	activity.switchTabTo(1);               
                break;
            case R.id.tab_text_three:
            case R.id.tab_split_three:
            	activity.switchTabTo(2);
                break;
        }

    }

}
