/*
 * Closes the insurance screen's notice dialog on click and does nothing else, so the activity
 * stays on its current state.
 */
package com.netease.ntesci.activity;

import android.view.View;

class InsuranceDialogDismissListener implements View.OnClickListener {
        final ScreenInsuranceActivity activity;
        InsuranceDialogDismissListener(ScreenInsuranceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.noticeDialog.dismiss();
        }
    }
