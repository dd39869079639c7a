/*
 * Caches the views of one PolicyListAdapter row: logo, title and subtitle, two tag labels, five
 * numbered row containers each paired with a divider, and the text views between them ending in a
 * footer text.
 */
package com.netease.ntesci.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class InsuranceQuoteViewHolder {
    final PolicyListAdapter host;
    ImageView logoImage;
    TextView titleText;
    TextView subtitleText;

    TextView tagText;
    TextView tagTwoText;

    RelativeLayout rowFirst;

    View dividerOne;

    TextView amountText;
    TextView labelText;

    RelativeLayout rowSecond;

    View dividerTwo;

    TextView detailText;
    RelativeLayout rowThird;

    View dividerThree;

    TextView statusText;
    TextView noteText;

    RelativeLayout rowFourth;

    View dividerFour;

    TextView extraText;
    RelativeLayout rowFifth;

    View dividerFive;

    TextView footerText;

    InsuranceQuoteViewHolder(PolicyListAdapter host) {
        this.host = host;
    }

}
