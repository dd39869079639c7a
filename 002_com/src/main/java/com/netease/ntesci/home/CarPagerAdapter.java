/*
 * Pager adapter for the insurance screen's car carousel. It keeps its own copy of the car list,
 * set through setCars, and builds one page per car showing the car's image and name. After the
 * cars comes one extra add page, unless there are ten or more cars. With no cars at all, that lone
 * page opens the car-adding screen; otherwise it opens the new-car insurance screen.
 */
package com.netease.ntesci.home;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.model.InsuranceCarInfo;

import java.util.ArrayList;
import java.util.List;

class CarPagerAdapter extends PagerAdapter {
    final InsuranceFragment fragment;
    private final List<InsuranceCarInfo> cars = new ArrayList<InsuranceCarInfo>();
    private final LayoutInflater inflater;

    public CarPagerAdapter(InsuranceFragment fragment) {
        this.fragment = fragment;
        // The fragment must already be attached to an activity when the adapter is built.
        inflater = fragment.getActivity().getLayoutInflater();
    }

    public void setCars(List<InsuranceCarInfo> carList) {
        cars.clear();
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // setCars is called again.
        cars.addAll(carList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 cars give 4 pages, the last being the add page; 10 cars give 10 pages and no
        // add page.
        return (cars.size() >= 10) ? cars.size() : cars.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // Pages are keyed by the inflated view itself, which is what instantiateItem returns.
        return v.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View v = inflater.inflate(R.layout.car_item, parent, false);
        ImageView carImage = (ImageView) v.findViewById(R.id.car_image);
        TextView carName = (TextView) v.findViewById(R.id.car_name);

        if (position < cars.size()) {
            InsuranceCarInfo carInfo = (InsuranceCarInfo) cars.get(position);
            //Load car detail image.
            ImageLoader.getInstance().displayImage(carInfo.getColorImgUrl(), carImage, fragment.carImageOptions);
            //Incomplete vehicles show only the license number.
            if (!TextUtils.isEmpty(carInfo.getIncompleteVehicle())
                    && carInfo.getIncompleteVehicle().equals("1")) {
                carName.setText(carInfo.getLicenseNo());
            } else {
                carName.setText(carInfo.getLicenseNo() + "    " + carInfo.getBrand() + " " + carInfo.getSerie());
            }
        } else {
            if (cars.size() > 0) {
                carName.setText(R.string.add_other_car);
                carImage.setImageResource(R.drawable.home_icon_add_car);
                carImage.setOnClickListener(new AddOtherCarClickListener(this));
            } else {
                carName.setText(R.string.title_insurance_new);
                carImage.setImageResource(R.drawable.home_icon_add_car);
                carImage.setOnClickListener(new AddCarClickListener(this));
            }
        }

        parent.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
    }

}
