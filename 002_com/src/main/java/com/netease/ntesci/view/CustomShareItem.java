/*
 * Share option tile that inflates csc_share_item into itself and sets its label and icon from the
 * CustomShare attributes, hiding whichever view has no resource. It has no setters, so its content
 * is fixed once it is constructed.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.ntesci.R;

public class CustomShareItem extends LinearLayout {

    private Context context;
    private ImageView shareIcon;
    private TextView shareText;

    /**
     * This constructor skips inflation, so a view created in code has no children and stores no
     * context.
     */
    public CustomShareItem(Context context) {
        super(context);
    }

    public CustomShareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomShare);

        // Index 0 holds the text resource and index 1 the icon resource; 0 means the attribute is
        // unset.
        int shareTextRes = a.getResourceId(0, 0);
        int shareIconRes = a.getResourceId(1, 0);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.csc_share_item, this);
        shareIcon = (ImageView) findViewById(R.id.share_icon);
        shareText = (TextView) findViewById(R.id.field_name);

        if (shareTextRes == 0) {
            shareText.setVisibility(GONE);
        } else {
            shareText.setText(shareTextRes);
        }

        if (shareIconRes == 0) {
            shareIcon.setVisibility(GONE);
        } else {
            shareIcon.setVisibility(VISIBLE);
            shareIcon.setImageResource(shareIconRes);
        }
    }
}
