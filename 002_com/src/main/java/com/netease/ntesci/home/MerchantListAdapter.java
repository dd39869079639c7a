/*
 * Backs the insurance fragment's merchant list. It holds the full merchant list, the merchants
 * available for the current car, and a display order that puts the car's available merchants
 * first. setMerchants must come before updateCarInfo, because updateCarInfo rebuilds the display
 * order from the full list and then notifies the view. getView draws each row from
 * displayedMerchants, greys out merchants missing from the car's list unless discounts are shown,
 * and attaches a MerchantClickListener holding the adapter and position.
 */
package com.netease.ntesci.home;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.model.CarMerchantInfo;
import com.netease.ntesci.model.InsuranceCarInfo;
import com.netease.ntesci.model.MerchantInfo;
import com.netease.ntesci.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

class MerchantListAdapter extends BaseAdapter
{

    /**
     * Replaces the full list but neither rebuilds the display order nor notifies the view, so the
     * new merchants appear only after the next updateCarInfo.
     */
    public void setMerchants(final List<MerchantInfo> merchants)
    {
        allMerchants.clear();
        allMerchants.addAll(merchants);
    }

    /**
     * Copies the car's available merchants, resets the display order to the full list, then
     * reorders when discounts are off. getAvailableMerchantList must not return null, since
     * ArrayList.addAll throws on null.
     */
    public void updateCarInfo(final InsuranceCarInfo carInfo, final boolean showDiscount)
    {
        carMerchants.clear();
        carMerchants.addAll(carInfo.getAvailableMerchantList());

        this.showDiscount = showDiscount;
        displayedMerchants.clear();
        displayedMerchants.addAll(allMerchants);
        this.carInfo = carInfo;

        availableCount = 0;

        // Move the merchants available for this car to the front of the list
        if (!showDiscount && carMerchants.size() != 0)
        {
            // Walking the car list backwards and inserting each match at index 0 leaves the
            // matches in the car list's own order. Example: display [A,B,C,D], car list [C,A].
            // With i=1, A is found at 0, giving [A,B,C,D] and count 1. With i=0, the search starts
            // at 1, finds C at 2 and gives [C,A,B,D], count 2.
            for (int i = carMerchants.size() - 1; i >= 0; i--)
            {
                // Starting at availableCount skips the prefix already moved. A car merchant
                // missing from the full list is never found and not counted.
                for (int j = availableCount; j < displayedMerchants.size(); j++)
                {
                    if (displayedMerchants.get(j).getMerchantId() == carMerchants.get(i).getMerchantId())
                    {
                        final MerchantInfo merchant = displayedMerchants.get(j);
                        displayedMerchants.remove(j);
                        displayedMerchants.add(0, merchant);
                        availableCount++;
                        break;
                    }
                }
            }
        }

        notifyDataSetChanged();

        for (MerchantInfo merchant : displayedMerchants)
        {
            LogHelper.logDebug("merchant", "name:" + merchant.getMerchantName() + "\n id=" + merchant.getMerchantId());
        }
    }

    /**
     * getCount and getItem read allMerchants in its original order, while rows are drawn from
     * displayedMerchants.
     */
    @Override
    public int getCount()
    {
        return allMerchants.size();
    }

    @Override
    public Object getItem(final int position)
    {
        return allMerchants.get(position);
    }

    @Override
    public long getItemId(final int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        CarItemViewHolder viewHolder = null;

        Log.d("jdoe", "getview newInsuranceFragment position:" + position);
        // A row view is inflated only when no recycled view is given. Its child views are cached
        // in a CarItemViewHolder kept as the view's tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_merchant_available, null);
            viewHolder = new CarItemViewHolder(fragment);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_insurance_cp);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_car_name);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_item_car_discount);
            viewHolder.actionButton = (Button) convertView.findViewById(R.id.btn_make_appointment);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (CarItemViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(displayedMerchants.get(position).getMerchantName());

        final int merchantId = displayedMerchants.get(position).getMerchantId();

        final Resources resources = fragment.getResources();
        boolean merchantAvaliable = false;
        // The default-discount text stays unless the merchant appears in the car's list. In that
        // case the car entry's discount replaces it and the merchant counts as available.
        String text = fragment.getString(R.string.merchant_default_discount);

        for (int i = 0; i < carMerchants.size(); i++)
        {
            if (carMerchants.get(i).getMerchantId() == merchantId)
            {
                merchantAvaliable = true;
                text = carMerchants.get(i).getDiscount();
                break;
            }
        }

        final String allText;
        // In discount mode the merchant's own discount wins when it is non-null. Otherwise the
        // text from the car lookup is shown.
        if (showDiscount && displayedMerchants.get(position).getDiscount() != null)
        {
            allText = displayedMerchants.get(position).getDiscount();
        }
        else
        {
            allText = text;
        }
        viewHolder.subtitleView.setText(allText);

        // Discount mode treats every merchant as available, so each row gets the normal logo, an
        // enabled button and normal colours.
        if (showDiscount)
        {
            merchantAvaliable = true;
        }

        final String url;

        if (position < displayedMerchants.size())
        {
            url = merchantAvaliable ? displayedMerchants.get(position).getMerchantLogoPic() : displayedMerchants.get(position).getMerchantNotAvailableLogoPic();
        }
        else
        {
            url = null;
        }

        ImageLoader.getInstance().displayImage(url, viewHolder.imageView, fragment.merchantImageOptions);

        // Availability sets the button's enabled state and label, the colours of the button, name
        // and subtitle, and whether the row itself is enabled.
        viewHolder.actionButton.setEnabled(merchantAvaliable);
        viewHolder.actionButton.setText(merchantAvaliable ? R.string.insurance_make_appt : R.string.insurance_inavaliable);
        viewHolder.actionButton.setTextColor(resources.getColor(merchantAvaliable ? R.color.white : R.color.auction_view_time_color));
        viewHolder.nameView.setTextColor(resources.getColor(merchantAvaliable ? R.color.darkGray : R.color.auction_view_time_color));
        viewHolder.subtitleView.setTextColor(resources.getColor(merchantAvaliable ? R.color.orange : R.color.auction_view_time_color));
        convertView.setEnabled(merchantAvaliable);

        // A fresh listener per bind captures the current position, so a recycled view acts on the
        // row it now shows.
        final MerchantClickListener listener = new MerchantClickListener(this, position);
        convertView.setOnClickListener(listener);
        viewHolder.actionButton.setOnClickListener(listener);

        return convertView;
    }

    private final List<MerchantInfo> allMerchants = new ArrayList<MerchantInfo>();

    final List<MerchantInfo> displayedMerchants;

    /**
     * Merchants available for the current car, rebuilt by each updateCarInfo and searched by ID in
     * getView.
     */
    private final List<CarMerchantInfo> carMerchants = new ArrayList<CarMerchantInfo>();

    /**
     * Number of car merchants moved to the front by the last updateCarInfo, and the start index
     * for each later search in that pass.
     */
    private int availableCount;
    final InsuranceFragment fragment;

    /**
     * When true, every merchant shows as bookable and taps open the new-car flow instead of the
     * completion or check-car flow.
     */
    boolean showDiscount;

    /**
     * Car from the last updateCarInfo, null before the first call. MerchantClickListener reads it
     * on taps with discounts off.
     */
    InsuranceCarInfo carInfo;

    MerchantListAdapter(final InsuranceFragment fragment)
    {
        this.displayedMerchants = new ArrayList<MerchantInfo>();
        this.fragment = fragment;
    }

}
