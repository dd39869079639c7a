/*
 * Binds Violation items into role_violation_item rows showing reason, location, fine, points, date
 * and a status tag, and opens a detail screen when a row's container is clicked. The reason and
 * location widths are computed from the screen width once per inflated row. A status equal to the
 * unprocessed string, ignoring case, gets the high-priority colour and background; any other
 * status gets the low-priority look.
 */
package com.netease.ntesci.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.model.Violation;

import java.util.List;

public class ViolationListAdapter extends BaseAdapter {

    private final List<Violation> violations;
    /**
     * Package-private so ViolationClickListener can start the detail activity through it.
     */
    final Context context;
    private ViolationViewHolder holder;
    /**
     * Passed through unchanged to every detail screen opened from this list.
     */
    final String carLicenseNo;

    public ViolationListAdapter(Context context, String carLicenseNo, List<Violation> violations) {
        this.context = context;
        this.carLicenseNo = carLicenseNo;
        this.violations = violations;
    }

    @Override
    public int getCount() {
        return violations.size();
    }

    @Override
    public Object getItem(int i) {
        return violations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        holder = null;
        Violation violation = violations.get(i);

        // Inflation, view lookups and width sizing happen only for new rows; recycled rows reuse
        // the sizes already set.
        if (convertView == null) {
            holder = new ViolationViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.role_violation_item, null);

            holder.container = (LinearLayout) convertView.findViewById(R.id.role_violation_item_container);
            holder.reasonView = (TextView) convertView.findViewById(R.id.txt_reason);
            holder.locationView = (TextView) convertView.findViewById(R.id.txt_location);
            holder.moneyView = (TextView) convertView.findViewById(R.id.txt_money);
            holder.pointView = (TextView) convertView.findViewById(R.id.txt_point);
            holder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
            holder.statusView = (TextView) convertView.findViewById(R.id.txt_status);
            holder.dividerView = convertView.findViewById(R.id.role_violation_item_divider);
            holder.statusBackgroundView = convertView.findViewById(R.id.role_violation_item_status_background);

            // Width of reason and location:
            // 180 : (180 + 85) = X : (screenWidth - 80)
            int x = (StringUtils.getScreenWidth() - StringUtils.dpToPx(80.0F)) * 180 / 265;
            ViewGroup.LayoutParams layoutParams = holder.reasonView.getLayoutParams();
            layoutParams.width = x;
            // The same width goes to both reason and location, so the two columns line up across
            // rows.
            holder.reasonView.setLayoutParams(layoutParams);

            layoutParams = holder.locationView.getLayoutParams();
            layoutParams.width = x;
            holder.locationView.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ViolationViewHolder) convertView.getTag();
        }

        holder.reasonView.setText(violation.getReason());
        holder.locationView.setText(violation.getLocation());
        // Fine and points are placed into their resource format strings, not shown as raw values.
        holder.moneyView.setText(String.format(context.getString(R.string.role_violation_item_money_format), violation.getMoney()));
        holder.pointView.setText(String.format(context.getString(R.string.role_violation_item_point_format), violation.getPoint()));
        holder.dateView.setText(violation.getDate());

        String status = violation.getStatus();
        holder.statusView.setText(status);

        // The status is compared against the localised unprocessed string, so whether it matches
        // depends on the current language resources.
        if (status.equalsIgnoreCase(context.getResources().getString(R.string.violation_item_status_unprocess))) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.priority_high));
            holder.statusBackgroundView.setBackground(context.getResources().getDrawable(R.drawable.tag_background_priority_high));
        } else {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.text_secondary));
            holder.statusBackgroundView.setBackground(context.getResources().getDrawable(R.drawable.tag_background_priority_low));
        }

        // Only the last item loses its divider; with three violations, position 2 shows none and
        // positions 0 and 1 show one.
        holder.dividerView.setVisibility(i == (violations.size() - 1) ? View.GONE : View.VISIBLE);

        // The listener goes on the container and is renewed on each bind, so clicks always refer
        // to the violation now in this row.
        holder.container.setOnClickListener(new ViolationClickListener(this, violation));

        return convertView;
    }

}
