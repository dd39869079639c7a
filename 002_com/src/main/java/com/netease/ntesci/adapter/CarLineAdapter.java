/*
 * Shows car lines grouped under sticky brand headers, with a fast-scroll section index by brand.
 * Each brand's rows are expected to sit together. refreshSections scans the list once, records the
 * first row of each brand as a section start and stamps every row with that start's index as its
 * header id. getSections, getPositionForSection, getSectionForPosition and getHeaderView read the
 * arrays and inflater set there. So refreshSections must run after setCarLines and before the list
 * asks for sections or headers.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.model.CarLine;
import com.netease.ntesci.view.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarLineAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    private List<CarLine> carLines = new ArrayList<CarLine>();
    private final Context context;
    private CarLineHolder currentHolder;
    private int[] sectionPositions;
    private String[] sectionNames;
    private LayoutInflater inflater;

    public CarLineAdapter(Context context) {
        this.context = context;
    }

    public List<CarLine> getCarLines() {
        return this.carLines;
    }

    public void setCarLines(List<CarLine> carLines) {
        // Replaces the list without recomputing sections; call refreshSections afterwards.
        this.carLines = carLines;
    }

    @Override
    public int getCount() {
        return carLines == null ? 0 : carLines.size();
    }

    @Override
    public Object getItem(int position) {
        return carLines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentHolder = null;
        if (convertView == null) {
            currentHolder = new CarLineHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_carlineselect, null);

            currentHolder.image = (ImageView) convertView.findViewById(R.id.carLineImg);
            currentHolder.name = (TextView) convertView.findViewById(R.id.carLineName);
            currentHolder.container = (RelativeLayout) convertView.findViewById(R.id.carline_border);

            convertView.setTag(currentHolder);
        } else {
            currentHolder = (CarLineHolder) convertView.getTag();
            // A recycled row is reset to the default picture first, so the previous row's image
            // does not show while the new one loads.
            currentHolder.image.setImageResource(R.drawable.car_type_default);
        }
        currentHolder.name.setText(carLines.get(position).getName());

        String picUrl = carLines.get(position).getPicUrl();
        // Rows with no picture URL keep the default drawable and skip the loader.
        if (TextUtils.isEmpty(picUrl)) {
            currentHolder.image.setImageResource(R.drawable.car_type_default);
        } else {
            ImageLoader.getInstance().displayImage(picUrl, currentHolder.image, AppConstants.displayOptions);
        }

        return convertView;
    }

    private int[] computeSectionPositions() {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        String lastBrandName = "";

        int headerIndex = 0;
        // Example: brands A, A, B, B, B, C give section starts 0, 2, 5 and header indexes 0, 0, 2,
        // 2, 2, 5.
        for (int i = 0; i < carLines.size(); i++) {
            if (!carLines.get(i).getBrandName().equals(lastBrandName)) {
                lastBrandName = carLines.get(i).getBrandName();

                positions.add(i);

                // all rows of one brand share the position of the brand's first row as header index
                headerIndex = i;
            }

            carLines.get(i).setHeaderIndex(headerIndex);
        }

        int[] ret = new int[positions.size()];
        for (int i = 0; i < positions.size(); i++) {
            ret[i] = positions.get(i);
        }

        return ret;
    }

    private String[] computeSectionNames() {
        String[] names = new String[sectionPositions.length];

        for (int i = 0; i < sectionPositions.length; i++) {
            names[i] = carLines.get(sectionPositions[i]).getBrandName();
        }
        return names;
    }

    @Override
    public Object[] getSections() {
        return sectionNames;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Out-of-range sections are clamped. With starts 0, 2, 5, section 7 maps to row 5 and
        // section -1 maps to row 0. With no sections, the result is row 0.
        if (sectionPositions.length == 0) {
            return 0;
        } else {
            if (sectionIndex >= sectionPositions.length) {
                sectionIndex = sectionPositions.length - 1;
            } else if (sectionIndex < 0) {
                sectionIndex = 0;
            }

            return this.sectionPositions[sectionIndex];
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section before the first start that lies past the position. With starts 0,
        // 2, 5, row 3 gives 1 and row 0 gives 0, while row 6 falls through to the last section, 2.
        for (int i = 0; i < this.sectionPositions.length; i++) {
            if (position < this.sectionPositions[i])
                return i > 0 ? i - 1 : 0;
        }

        return this.sectionPositions.length - 1;
    }

    @Override
    public long getHeaderId(int position) {

        // Rows of one brand share their first row's index, so the sticky list draws one header per
        // brand.
        return carLines.get(position).getHeaderIndex();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if (convertView == null) {
            holder = new HeaderHolder(this);
            // Uses the inflater saved by refreshSections and inflates against the parent without
            // attaching it, so layout params apply.
            convertView = inflater.inflate(R.layout.brandlist_header, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        // set header text
        String brandName = this.carLines.get(position).getBrandName();
        holder.title.setText(brandName);
        holder.title.requestLayout();

        return convertView;
    }

    public void refreshSections() {
        this.inflater = LayoutInflater.from(context);
        this.sectionPositions = computeSectionPositions();
        this.sectionNames = computeSectionNames();
    }

}
