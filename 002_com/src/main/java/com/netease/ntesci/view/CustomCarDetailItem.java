/*
 * Row widget for a detail form. It inflates csc_detail_item into itself and uses CustomSetting XML
 * attributes to configure the title, icon, divider lines, arrow, red dot and either a read-only
 * text or an edit field. After construction, the setters change individual parts, and getText,
 * getSubText and getEtSubText return trimmed strings. The edit field keeps its XML hint in its tag
 * and hides it while focused, through this class's focus listener.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.widget.MaskTransformationMethod;

public class CustomCarDetailItem extends LinearLayout implements View.OnFocusChangeListener {

    private Context context;
    private TextView titleText;
    private ImageView iconView;
    private View bottomLine;
    private TextView subText;
    private ImageView arrowIcon;
    private View topLine;
    private ImageView redDot;
    private RelativeLayout subTextLayout;
    private EditText etSubText;

    public CustomCarDetailItem(Context context) {
        this(context, null);
    }

    public CustomCarDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by index from the CustomSetting styleable, and each default below is
        // what an unset attribute yields. For example, the bottom line and arrow default to shown,
        // and everything else defaults to off or 0.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomSetting);

        // A value of 0 means no length limit and no input type change; both apply only to the edit
        // field.
        int maxLength = a.getInt(0, 0);
        int inputType = a.getInt(1, 0);
        String subVal = a.getString(3);
        boolean isPassword = a.getBoolean(4, false);
        int titleResId = a.getResourceId(5, 0);
        int iconResId = a.getResourceId(6, 0);
        // 0 keeps the layout's own gravity for the read-only sub text.
        int subTextGravity = a.getInt(2, 0);
        boolean topLineVisible = a.getBoolean(7, false);
        boolean bottomLineVisible = a.getBoolean(8, true);
        boolean arrowIconVisible = a.getBoolean(9, true);
        boolean isEditText = a.getBoolean(10, false);
        boolean isreddot = a.getBoolean(11, false);

        // Inflating with this as root attaches the layout's views to this LinearLayout, which lets
        // the findViewById calls below find them.
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.csc_detail_item, this);

        titleText = (TextView) findViewById(R.id.field_name);
        iconView = (ImageView) findViewById(R.id.field_icon);
        topLine = findViewById(R.id.topline);
        bottomLine = findViewById(R.id.bottomline);
        subTextLayout = (RelativeLayout) findViewById(R.id.textlayout);
        subText = (TextView) findViewById(R.id.contenttext);
        etSubText = (EditText) findViewById(R.id.et_contenttext);
        arrowIcon = (ImageView) findViewById(R.id.arrow_right);
        redDot = (ImageView) findViewById(R.id.reddot);

        if (maxLength != 0) {
            // Replaces any filters the edit field had from the layout with a single length cap.
            etSubText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (inputType != 0) {
            etSubText.setInputType(inputType);
        }
        if (isPassword) {
            // Masking applies only to the edit field, not to the read-only sub text.
            etSubText.setTransformationMethod(new MaskTransformationMethod());
        }

        // A missing title resource hides the title entirely rather than showing empty text.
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
            arrowIcon.setVisibility(VISIBLE);
        } else {
            arrowIcon.setVisibility(GONE);
        }

        // Exactly one of the edit field and the read-only text is shown, chosen here. setSubText
        // and setSubHintText later make the read-only text visible again without hiding the edit
        // field.
        if (isEditText) {
            subTextLayout.setVisibility(GONE);
            subText.setVisibility(GONE);
            etSubText.setVisibility(VISIBLE);
        } else {
            subTextLayout.setVisibility(VISIBLE);
            subText.setVisibility(VISIBLE);
            etSubText.setVisibility(GONE);
        }

        if (isreddot) {
            redDot.setVisibility(VISIBLE);
        } else {
            redDot.setVisibility(GONE);
        }

        if (subTextGravity != 0) {
            subText.setGravity(subTextGravity);
        }

        // The original hint is stored in the tag so onFocusChange can restore it after clearing it
        // on focus.
        etSubText.setTag(etSubText.getHint());
        etSubText.setOnFocusChangeListener(this);
    }

    /**
     * setText and getText act on the title, not the sub text, and getText trims leading and
     * trailing spaces.
     */
    public void setText(String str) {
        titleText.setText(str);
    }

    public void setText(int resId) {
        titleText.setText(resId);
    }

    public String getText() {
        return titleText.getText().toString().trim();
    }

    /**
     * Unlike a 0 icon attribute, this always makes the icon view visible.
     */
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

    public void setSubHintText(String str) {
        subText.setVisibility(VISIBLE);
        subText.setHint(str);
        // The hint color is set to the fixed RGB 188, 186, 193 every time a hint is given.
        subText.setHintTextColor(Color.rgb(188, 186, 193));
    }

    public void setSubHintText(int resId) {
        subText.setVisibility(VISIBLE);
        subText.setHint(resId);
        subText.setHintTextColor(Color.rgb(188, 186, 193));
    }

    public String getSubText() {
        return subText.getText().toString().trim();
    }

    public void setEtSubText(String str) {
        etSubText.setText(str);
    }

    public void setEtSubText(int resId) {
        etSubText.setText(resId);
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

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText text = (EditText) v;
        // The cast holds because this listener is registered only on etSubText. The tag is cast to
        // String, so a styled hint stored as another CharSequence type would throw
        // ClassCastException, while a null hint passes through.
        text.setHint(hasFocus ? "" : (String) text.getTag());
    }
}
