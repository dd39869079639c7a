/*
 * Gives fragments the shared title-bar layout: initFragmentViews binds the bar's views from an
 * inflated parent and hides the back button, and showTitle then fills and shows the title.
 */
package com.netease.ntesci.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.R;

public class BaseFragment extends Fragment {
    protected ViewGroup containerView;
    protected ImageView iconView;
    protected TextView titleView;
    protected TextView subtitleView;

    /**
     * parent must contain all four ids; call this before showTitle, which uses titleView.
     */
    protected void initFragmentViews(View parent) {
        iconView = (ImageView) parent.findViewById(R.id.backButton);
        iconView.setVisibility(View.GONE);
        titleView = (TextView) parent.findViewById(R.id.titleView);
        containerView = (ViewGroup) parent.findViewById(R.id.contentView);
        subtitleView = (TextView)parent.findViewById(R.id.subtitleView);
    }

    protected void showTitle(int titleId) {
        // Needs the fragment attached, since getActivity supplies the resources.
        Resources resourcess = getActivity().getResources();
        CharSequence strTitle = resourcess.getString(titleId);
        titleView.setText(strTitle);
        titleView.setVisibility(View.VISIBLE);
    }

}
