/*
 * Holds the image, name and tappable card for each of the ten hot-brand slots in the header row;
 * CarBrandAdapter fills slot n from hot brand n-1, and a tap on card n opens that brand.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HotBrandsViewHolder {
    ImageView brandImage1, brandImage2, brandImage3, brandImage4, brandImage5, brandImage6,
            brandImage7, brandImage8, brandImage9, brandImage10;

    TextView brandName1, brandName2, brandName3, brandName4, brandName5, brandName6, brandName7,
            brandName8, brandName9, brandName10;

    LinearLayout brandCard1, brandCard2, brandCard3, brandCard4, brandCard5, brandCard6,
            brandCard7, brandCard8, brandCard9, brandCard10;

    final CarBrandAdapter adapter;

    HotBrandsViewHolder(CarBrandAdapter adapter) {
        this.adapter = adapter;
    }
}
