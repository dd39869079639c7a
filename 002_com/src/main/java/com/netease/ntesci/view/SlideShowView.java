/*
 * Banner carousel: a ViewPager fed one ImageView per usable Banner, with a matching row of dot
 * indicators, falling back to a single placeholder image when there are none. setBanners stores
 * the list and rebuilds every child view from a fresh inflation of the layout. The pager adapter,
 * page listener, handler and scroll task are each handed this view. A single-thread scheduler runs
 * AutoScrollTask from construction on, is shut down on detach and is recreated on a later attach.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.model.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定义广告轮播控件
 */
public class SlideShowView extends FrameLayout {

    ViewPager viewPager;
    /**
     * With banners, index i here and in dotViews refer to the same banner; with the placeholder,
     * this list holds one view and dotViews stays empty.
     */
    List<ImageView> imageViews;// 滑动的图片集合
    List<View> dotViews;// 图片标题正文的那些点

    private final Context context;
    private ScheduledExecutorService scheduler;

    private List<Banner> banners;

    int currentPosition = 0;// 当前显示图片的位置
    final Handler handler = new BannerHandler(this);

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        // The first run comes one second after construction, before any attach.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // 每隔4秒滑动一次图片
        scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 1, 4, TimeUnit.SECONDS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor's scheduler is still live on the first attach, so this only recreates it
        // after a detach has shut it down, which avoids two concurrent schedules.
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 1, 4, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scheduler != null) {
            // shutdownNow stops further auto-scroll runs once the view leaves the window.
            scheduler.shutdownNow();
        }
        super.onDetachedFromWindow();
    }

    private void initViews() {
        // Fresh lists on each call, so setBanners replaces the previous views rather than
        // appending to them.
        imageViews = new ArrayList<ImageView>();
        dotViews = new ArrayList<View>();
        buildViews(context);
    }

    /**
     * Clears this view, then inflates into it and attaches the layout.
     */
    private void buildViews(final Context context) {
        // Dropping the old children first keeps repeated rebuilds from stacking inflated layouts,
        // and the R.id lookups below then find the new copies.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.slideshow_layout, this, true);

        // 如果无广告，使用默认图片
        if (banners == null || banners.size() == 0) {
            ImageView view = new ImageView(context);
            view.setBackgroundResource(R.drawable.home_banner);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            OnClickListener listener = new PlaceholderClickListener(this, context);
            view.setOnClickListener(listener);
            imageViews.add(view);
        } else {
            LinearLayout dotLayout = (LinearLayout) this.findViewById(R.id.dot_layout);
            dotLayout.removeAllViews();

            for (int i = 0; i < banners.size(); i++) {
                // Stops at the first null banner or null image URL, so later entries are dropped
                // and fewer views than banners may be built.
                if (banners.get(i) == null || banners.get(i).getImgUrl() == null) {
                    break;
                }
                final ImageView view = new ImageView(context);
                view.setTag(banners.get(i).getImgUrl());// 设置图片的标签值
                if (i == 0) {
                    // 默认设置第一张图片为轮播开始图片
                    view.setBackgroundResource(R.drawable.home_banner);
                }
                view.setScaleType(ImageView.ScaleType.FIT_XY);

                String href = banners.get(i).getHref();
                // An href that StringUtils.isEmpty reports as empty is replaced with a fixed
                // in-app URI, so every banner gets a click target.
                if (StringUtils.isEmpty((CharSequence) href)) {
                    href = "ldchexian://vehicleInsurance";
                }

                OnClickListener listener = new BannerClickListener(this, context, href);
                view.setOnClickListener(listener);

                imageViews.add(view);
                ImageView dotView = new ImageView(context);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                dotParams.leftMargin = 4; // 与左边对象的距离
                dotParams.rightMargin = 4;// 与右边对象的距离
                // With a single banner its dot gets no background, so no focus indicator shows;
                // with two or more, the first dot starts focused.
                if (banners.size() > 1) {
                    if (i == 0) {
                        dotView.setBackgroundResource(R.drawable.dot_focused);
                    } else {
                        dotView.setBackgroundResource(R.drawable.dot_normal);
                    }
                }
                dotLayout.addView(dotView, dotParams);

                dotViews.add(dotView);
            }
        }

        // Looked up after inflation, so each rebuild binds a new adapter and listener to the new
        // pager.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);

        BannerPagerAdapter pageAdapter = new BannerPagerAdapter(this);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds all child views at once; a null or empty list shows the placeholder image.
     */
    public final void setBanners(List<Banner> banners) {
        this.banners = banners;
        initViews();
    }
}
