/*
 * Styles and handles one clickable link inside the agreement text of the screen insurance
 * activity. Each span carries a type that picks which URL on the activity's checkResponse to open
 * in a web page. The span reads checkResponse when it is clicked, not when it is built. A link
 * therefore does nothing until a check or insurance reply has been stored on the activity.
 */
package com.netease.ntesci.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.util.LogHelper;

class AgreementClickSpan extends ClickableSpan {
        final ScreenInsuranceActivity activity;
        /**
         * Type 1 opens getTiaokuanUrl, 2 opens getLipeiUrl and 3 opens getBxUrl; any other value
         * makes a click do nothing.
         */
        private final int type;
        public AgreementClickSpan(ScreenInsuranceActivity activity, int type) {
            super();
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The link colour from the color_clickable_link resource replaces the default set by
            // the base draw state, and the underline is removed.
            ds.setColor(activity.getResources().getColor(R.color.color_clickable_link));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 1:
                    // Skips silently when no reply has been stored yet or the URL is empty, so a
                    // click before the check finishes has no effect.
                    if (activity.checkResponse != null && !StringUtils.isEmpty((CharSequence) activity.checkResponse.getTiaokuanUrl())) {
                        activity.openWebPage(activity.checkResponse.getTiaokuanUrl(), activity.getResources().getString(R.string.screen_insurance_aggrement1));
                    }
                    break;
                case 2:
                    LogHelper.logError("ScreenInsuranceActivity", "you click aggrement2");
                    if (activity.checkResponse != null && !StringUtils.isEmpty((CharSequence) activity.checkResponse.getLipeiUrl())) {
                        activity.openWebPage(activity.checkResponse.getLipeiUrl(), activity.getResources().getString(R.string.screen_insurance_aggrement2));
                    }
                    break;
                case 3:
                    if (activity.checkResponse != null && !StringUtils.isEmpty((CharSequence) activity.checkResponse.getBxUrl())) {
                        // Type 3 uses the same page title string as type 1.
                        activity.openWebPage(activity.checkResponse.getBxUrl(), activity.getResources().getString(R.string.screen_insurance_aggrement1));
                    }
                    break;
            }
        }

    }
