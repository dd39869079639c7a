package com.netease.ntesci.activity;

import android.view.View;

class CouponTabClickListener implements View.OnClickListener{
	final CouponActivity activity;
	
	CouponTabClickListener(CouponActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View view) {
        // Each tab index has two view ids, so either view for a tab selects the same tab.
        switch (view.getId()) {
            case 2131296433:
            case 2131296436:
                activity.switchTabTo(0);
                break;  
            case 2131296434:
            case 2131296437:
            	activity.switchTabTo(1);               
                break;
            case 2131296435:
            case 2131296438:
            	activity.switchTabTo(2);
                break;
        }

    }

}
