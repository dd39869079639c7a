/*
 * Settings row widget that inflates csc_setting_item into itself. From CustomSetting XML
 * attributes, it shows or hides its title, icon, divider lines, arrow indicator, red dot and
 * either a text or an edit field. It reads the same attribute indices as the detail item for these
 * parts but ignores the length, input type, gravity and password ones. Setters change parts after
 * inflation, and getIndicateIcon exposes a state image that the attributes never configure.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.ntesci.R;

public class CustomSettingItem extends LinearLayout {

    private Context context;
    private ImageView iconView;
    /**
     * Arrow view from the layout; the arrow attribute and setIndicatorVisibilaty show or hide it.
     */
    private ImageView indicatorIcon;
    private View bottomLine;

    private TextView titleText;
    private TextView subText;
    private View topLine;

    private ImageView redDot;
    private EditText etSubText;

    /**
     * State image looked up from ci_state; this class only returns it through getIndicateIcon, so
     * callers set its image and visibility.
     */
    private ImageView indicateIcon;

    public CustomSettingItem(Context context) {
        this(context, null);
    }

    public CustomSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Unset attributes fall back to the defaults given, so a plain row shows its bottom line
        // and arrow and hides the top line, edit field and red dot.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSetting);

        int titleResId = a.getResourceId(5, 0);
        int iconResId = a.getResourceId(6, 0);
        boolean topLineVisible = a.getBoolean(7, false);
        boolean bottomLineVisible = a.getBoolean(8, true);
        boolean arrowIconVisible = a.getBoolean(9, true);
        boolean isEditText = a.getBoolean(10, false);
        boolean isreddot = a.getBoolean(11, false);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated views as children of this layout; the lookups below depend on
        // these ids existing in csc_setting_item.
        mInflater.inflate(R.layout.csc_setting_item, this);

        titleText = (TextView) findViewById(R.id.field_name);
        iconView = (ImageView) findViewById(R.id.field_icon);
        topLine = findViewById(R.id.topline);
        bottomLine = findViewById(R.id.bottomline);
        subText = (TextView) findViewById(R.id.contenttext);
        etSubText = (EditText) findViewById(R.id.et_contenttext);
        indicatorIcon = (ImageView) findViewById(R.id.arrow_right);
        redDot = (ImageView) findViewById(R.id.reddot);
        indicateIcon = (ImageView) findViewById(R.id.ci_state);

        // A 0 resource hides the title, and likewise the icon below, instead of leaving empty
        // views.
        if (titleResId == 0) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setText(titleResId);
        }

        if (iconResId == 0) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(iconResId);
        }

        if (topLineVisible) {
            topLine.setVisibility(VISIBLE);
        } else {
            topLine.setVisibility(GONE);
        }

        if (bottomLineVisible) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }

        if (arrowIconVisible) {
            indicatorIcon.setVisibility(VISIBLE);
        } else {
            indicatorIcon.setVisibility(GONE);
        }

        // Chooses between the read-only text and the edit field; setSubText later shows the text
        // again but does not hide the edit field.
        if (isEditText) {
            subText.setVisibility(GONE);
            etSubText.setVisibility(VISIBLE);
        } else {
            subText.setVisibility(VISIBLE);
            etSubText.setVisibility(GONE);
        }

        if (isreddot) {
            redDot.setVisibility(VISIBLE);
        } else {
            redDot.setVisibility(GONE);
        }

        // The TypedArray is recycled only after every value has been read; no attribute can be
        // read from it afterwards.
        a.recycle();
    }

    public void setIndicatorVisibilaty(boolean visibilaty) {
        indicatorIcon.setVisibility(visibilaty ? VISIBLE : GONE);
    }

    public void setText(String str) {
        titleText.setText(str);
    }

    public void setText(int resId) {
        titleText.setText(resId);
    }

    /**
     * TextView.setTextSize treats the value as scaled pixels (sp).
     */
    public void setTextSize(float textSize) {
        titleText.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        titleText.setTextColor(color);
    }

    public String getText() {
        return titleText.getText().toString().trim();
    }

    public void setIconRes(int resId) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(resId);
    }

    public void setSubText(String str) {
        subText.setVisibility(VISIBLE);
        subText.setText(str);
    }

    public void setSubText(int resId) {
        subText.setVisibility(VISIBLE);
        subText.setText(resId);
    }

    public ImageView getIndicateIcon() {
        return indicateIcon;
    }

    public void setSubTextColor(int color) {
        subText.setTextColor(color);
    }

    /**
     * The int is widened to the float sp size used by TextView.
     */
    public void setSubTextSize(int size) {
        subText.setTextSize(size);
    }

    /**
     * Both getters trim, so a value of only spaces comes back empty.
     */
    public String getSubText() {
        return subText.getText().toString().trim();
    }

    public void setEtSubText(String str) {
        etSubText.setText(str);
    }

    public void setEtSubText(int resId) {
        etSubText.setText(resId);
    }

    /**
     * Sets the edit field's hint; unlike the detail item, no focus listener clears it while the
     * field is focused.
     */
    public void setEtSubHint(int resId) {
        etSubText.setHint(resId);
    }

    public String getEtSubText() {
        return etSubText.getText().toString().trim();
    }

    public void setReddot(boolean isvisible) {
        if (isvisible) {
            redDot.setVisibility(VISIBLE);
        } else {
            redDot.setVisibility(GONE);
        }
    }
}
