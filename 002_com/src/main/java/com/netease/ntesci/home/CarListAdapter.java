/*
 * Backs the "my cars" list on the home fragment. It reads fragment.carList and reports one row
 * when that list is null or empty, while emptyState picks add-car placeholder content over each
 * car's plate, photo, violation count and three action icons. Every bind resets the recycled row,
 * then builds fresh animations and click listeners. In a located city the icons enter after 200 ms
 * through CarEntryRunnable and CarAnimationListener; otherwise they appear at once. Violation
 * count queries are tracked by id so that cancelQueries can stop the ones still running.
 */
package com.netease.ntesci.home;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.ViolationCountService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的车辆"列表展示
 *
 */
class CarListAdapter extends BaseAdapter {
    final HomeFragment fragment;
    /**
     * Starts true; while it is true every row shows the add-car placeholder, and the emergency and
     * violation listeners skip their action.
     */
    boolean emptyState = true;

    /**
     * Holds the ids of the violation count tasks started by queryCarStatus; getCount replaces it
     * with a new empty list on each call.
     */
    private List<Long> taskIds;

    CarListAdapter(HomeFragment hf) {
        fragment = hf;
    }

    public void setEmptyState(boolean empty) {
        emptyState = empty;
    }

    @Override
    public int getCount() {
        // The list is recreated before rows are bound, so queryCarStatus always has a list to add
        // to.
        taskIds = new ArrayList<Long>();
        if (fragment.carList != null && fragment.carList.size() != 0) {
            return fragment.carList.size();
        } else {
            // A null or empty car list still yields one row, so the placeholder can be shown.
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Items are identified by position only; the row data is read from fragment.carList inside
        // getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceViewHolder viewHolder = null;
        // View holder pattern: a new row is inflated and its child views are cached in the tag,
        // while recycled rows reuse the cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_carserverneaterror, parent, false);
            viewHolder = new ServiceViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.car_num);
            viewHolder.iconOne = (CircleImageView) convertView.findViewById(R.id.car_photo);
            viewHolder.iconTwo = (CircleImageView) convertView.findViewById(R.id.car_help);
            viewHolder.iconThree = (CircleImageView) convertView.findViewById(R.id.car_nevi);
            viewHolder.iconFour = (CircleImageView) convertView.findViewById(R.id.car_viola);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.car_num_text);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.car_state_text);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.car_state);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.check_date);
            viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.dangban);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ServiceViewHolder) convertView.getTag();
        }
        // A recycled row keeps the previous car's visibility, text, alpha and clickability, so all
        // of these are reset to a known state before binding.
        viewHolder.statusView.setVisibility(View.INVISIBLE);
        viewHolder.timeView.setVisibility(View.INVISIBLE);
        viewHolder.dateView.setVisibility(View.INVISIBLE);
        viewHolder.iconThree.setVisibility(View.INVISIBLE);
        viewHolder.iconTwo.setVisibility(View.INVISIBLE);
        viewHolder.iconFour.setVisibility(View.INVISIBLE);
        viewHolder.badgeView.setVisibility(View.INVISIBLE);
        viewHolder.subtitleView.setVisibility(View.INVISIBLE);
        viewHolder.titleView.setVisibility(View.VISIBLE);
        viewHolder.titleView.setText("");
        viewHolder.iconOne.setImageResource(R.drawable.auto_photo);
        viewHolder.iconTwo.setAlpha(255);
        viewHolder.iconFour.setAlpha(255);
        viewHolder.iconThree.setAlpha(255);
        viewHolder.iconTwo.setClickable(true);
        viewHolder.iconFour.setClickable(true);
        viewHolder.iconThree.setClickable(true);
        // Placeholder row: the title text is set but hidden, the icons are dimmed to alpha 100 out
        // of 255 and made unclickable, and only the photo responds, through
        // EmptyCarImageClickListener.
        if (emptyState) {
            viewHolder.titleView.setText(fragment.getResources().getString(R.string.car_server_add));
            viewHolder.titleView.setVisibility(View.INVISIBLE);
            viewHolder.iconOne.setImageResource(R.drawable.auto_photo_default);
            viewHolder.iconTwo.setAlpha(100);
            viewHolder.iconFour.setAlpha(100);
            viewHolder.iconThree.setAlpha(100);
            viewHolder.iconTwo.setClickable(false);
            viewHolder.iconFour.setClickable(false);
            viewHolder.iconThree.setClickable(false);
            viewHolder.iconOne.setOnClickListener(new EmptyCarImageClickListener(this));
        } else {
            // This branch reads carList.get(position), so emptyState must be false only while
            // carList holds the cars that getCount counted.
            LogHelper.logError("HomeFragment", "vehicleList.get(position).getLicenseNo()=" + fragment.carList.get(position).getLicenseNo());
            viewHolder.titleView.setText(fragment.carList.get(position).getLicenseNo());
            // The image loads asynchronously; CarImageLoadListener replaces the auto_photo set
            // above with the bitmap, or puts the placeholder back on failure.
            ImageLoader.getInstance().displayImage(fragment.carList.get(position).getColorImgUrl(), viewHolder.iconOne,
                    AppConstants.displayOptions, new CarImageLoadListener(this));

            // A missing plate number skips the violation query, and the subtitle stays hidden.
            if (fragment.carList.get(position).getLicenseNo() != null) {
                queryCarStatus(viewHolder.subtitleView, fragment.carList.get(position).getLicenseNo());
            }
        }
        // Drop-in for the fourth icon: it moves from 110 dp above its place down to rest over 500
        // ms with a bounce, and its listener reveals the status texts when it ends.
        final Animation animBottom = new TranslateAnimation(
                0, 0, -StringUtils.dpToPx(110f), 0);
        animBottom.setDuration(500);
        animBottom.setInterpolator(new BounceInterpolator());
        animBottom.setAnimationListener(new CarAnimationListener(this, viewHolder));
        // animTwo starts 110 dp to the left and 35 dp up, and animFour mirrors it from 110 dp to
        // the right; CarEntryRunnable plays them on the third and second icons.
        final Animation animTwo = new TranslateAnimation(
                -StringUtils.contextDpToPx(fragment.getActivity(), 110f), 0,
                -StringUtils.contextDpToPx(fragment.getActivity(), 35f), 0);
        animTwo.setDuration(500);
        animTwo.setInterpolator(new BounceInterpolator());
        final Animation animFour = new TranslateAnimation(StringUtils
                .contextDpToPx(fragment.getActivity(), 110f), 0, -StringUtils
                .contextDpToPx(fragment.getActivity(), 35f), 0);
        animFour.setDuration(500);
        animFour.setInterpolator(new BounceInterpolator());
        // With cars present, a located city gets the delayed entry; otherwise all icons and status
        // texts are made visible without animation.
        if (!emptyState) {
            if (fragment.isCityLocated()) {
                // A Handler created here posts to the calling thread's looper, which for getView
                // is the UI thread.
                final Handler handler = new Handler();
                handler.postDelayed(new CarEntryRunnable(this,
                        viewHolder, animBottom, animTwo, animFour), 200);
            } else {
                viewHolder.iconFour.setVisibility(View.VISIBLE);
                viewHolder.iconThree.setVisibility(View.VISIBLE);
                viewHolder.iconTwo.setVisibility(View.VISIBLE);
                viewHolder.badgeView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.dateView.setVisibility(View.VISIBLE);
            }
        } else {
            // Placeholder rows keep the icons and badge hidden, whatever the city state.
            viewHolder.iconFour.setVisibility(View.INVISIBLE);
            viewHolder.iconThree.setVisibility(View.INVISIBLE);
            viewHolder.iconTwo.setVisibility(View.INVISIBLE);
            viewHolder.badgeView.setVisibility(View.INVISIBLE);
        }

        //紧急救援
        viewHolder.iconTwo
                .setOnClickListener(new EmergencyCallClickListener(this, position, viewHolder));
        //违章查询
        viewHolder.iconFour
                .setOnClickListener(new ViolationClickListener(this, viewHolder, position));
        // Listeners are rebuilt on every bind, so they capture this row's position and holder
        // rather than those of a recycled row.
        viewHolder.iconThree
                .setOnClickListener(new InsuranceEntryClickListener(this, position, viewHolder));
        return convertView;
    }

    /*
     * 按车牌号查询车辆状态，结果显示在 tv 上
     */
    private void queryCarStatus(TextView tv, String licenseNo) {
        LogHelper.logError("HomeFragment", "carLicenseNo=" + licenseNo);
        // The returned task id is kept so that cancelQueries can stop this request later.
        final ViolationCountListener listener = new ViolationCountListener(this, tv);
        final long taskId = ViolationCountService.getInstance().fetchViolationCount(
                LoginInfo.getInstance().getUserid(), licenseNo, listener);
        taskIds.add(taskId);
    }

    /**
     * 取消仍在进行的查询
     */
    final void cancelQueries() {
        // Only the tasks that the service still reports as running are cancelled; finished ids
        // stay in the list.
        for (long l : taskIds) {
            if (ViolationCountService.getInstance().isTaskRunning(l))
                ViolationCountService.getInstance().cancelTaskWithId(l);
        }
    }
}
