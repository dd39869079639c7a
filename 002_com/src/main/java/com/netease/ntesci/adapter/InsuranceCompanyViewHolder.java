/*
 * Caches the logo and name views of one company row so InsuranceCompanyAdapter can rebind recycled
 * rows.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InsuranceCompanyViewHolder {

    ImageView logoView;
    TextView nameView;

    final InsuranceCompanyAdapter adapter;

    InsuranceCompanyViewHolder(InsuranceCompanyAdapter adapter) {
        this.adapter = adapter;
    }

}
