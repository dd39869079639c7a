/*
 * Binds a list of cars to rows showing licence number, brand and series, model, city, an optional
 * insurance tag and a brand image loaded with Universal Image Loader. Rows reuse views through a
 * BrandItemHolder stored in the view tag. When the default marker is enabled, a car whose
 * isDefault value is non-null shows the marker. That car is also recorded as the default car in
 * AppPreferences while its row is bound.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.CarInfo;

import java.util.List;

public class CarInfoAdapter extends BaseAdapter {

    private final List<CarInfo> carInfos;
    /**
     * When false, no row shows the default marker and AppPreferences is not written.
     */
    private final boolean showDefaultMarker;
    private final Context context;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound.
     */
    private BrandItemHolder holder;
    private final DisplayImageOptions displayOptions;

    public CarInfoAdapter(Context context, List<CarInfo> carInfos, boolean showDefault) {
        // The default car drawable is shown while loading, for an empty URL and on failure; images
        // are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.car_type_default)
                .showImageForEmptyUri(R.drawable.car_type_default)
                .showImageOnFail(R.drawable.car_type_default).build();
        this.carInfos = carInfos;
        this.context = context;
        this.showDefaultMarker = showDefault;
    }

    public CarInfoAdapter(Context context, List<CarInfo> carInfos) {
        // The two-argument form shows the default marker.
        this(context, carInfos, true);
    }

    @Override
    public int getCount() {
        return carInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return carInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        holder = null;
        final CarInfo carInfo = carInfos.get(position);
        if (view == null) {
            holder = new BrandItemHolder(this);
            // Inflated without a parent; the holder caches each child lookup so recycled rows skip
            // findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.listitem_orderselect, null);
            holder.logoView = (ImageView) view.findViewById(R.id.check);
            holder.nameText = (TextView) view.findViewById(R.id.default_marder);
            holder.iconView = (ImageView) view.findViewById(R.id.policy_icon);
            holder.subtitleText = (TextView) view.findViewById(R.id.order_description);
            holder.priceText = (TextView) view.findViewById(R.id.policy_car_info);
            holder.countText = (TextView) view.findViewById(R.id.insured_model);
            holder.dateText = (TextView) view.findViewById(R.id.created_date);
            holder.tagText = (TextView) view.findViewById(R.id.topBanner);
            view.setTag(holder);
        } else {
            holder = (BrandItemHolder) view.getTag();
        }
        holder.subtitleText.setText(carInfo.getLicenseNo());
        holder.priceText.setText(carInfo.getBrand() + "   " + carInfo.getSerie());
        holder.countText.setText(carInfo.getVehicleModelName());
        holder.dateText.setText(carInfo.getCityName());

        if (showDefaultMarker) {
            if (carInfo.getIsDefault() != null) {
                holder.logoView.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.VISIBLE);
                // Runs on every bind of such a row, so when several cars have a non-null
                // isDefault, the last row bound decides the stored default.
                AppPreferences.getInstance().setDefaultCar(carInfo.getLicenseNo());
            } else {
                holder.logoView.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);
            }
        } else {
            holder.logoView.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
        }

        // The tag only appears when current insurance info is present; otherwise it is hidden so a
        // recycled row does not keep an older tag.
        if (carInfo.getCurrentInsureInfo() != null) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(carInfo.getCurrentInsureInfo());
        } else {
            holder.tagText.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(carInfo.getWhiteImgUrl(), holder.iconView, displayOptions);
        return view;
    }
}
