/*
 * Edit text with a clear icon in its right compound-drawable slot; the icon appears only while the
 * field has focus and is not empty, and releasing a tap on it empties the text. The view listens
 * to its own focus and text changes to keep the icon in step. The focused flag makes text changes
 * that happen without focus leave the icon hidden.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.netease.ntesci.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private boolean focused;

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable; one set in XML there becomes the icon, otherwise the
        // bundled delete icon is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_input_delete_2);
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's current
        // bounds; without them the icon would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);

        // The view registers itself as its own focus listener, so an outside
        // setOnFocusChangeListener call would replace it and stop the icon from updating.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            if (drawable != null) {
                // The hit area is the horizontal band between the start of the full right padding,
                // which includes the icon, and the plain right padding. For example, width 400,
                // total right padding 60 and padding 10 give x between 340 and 390. Vertical
                // position is ignored.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (touchable) {
                    // Clearing the text triggers onTextChanged, which hides the icon while
                    // focused; the event still goes on to the superclass.
                    setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        focused = isFocus;
        if (isFocus) {
            boolean visible = getText().length() > 0;
            setClearIconVisible(visible);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // The other three drawables are read back and passed unchanged, so only the right slot
        // changes.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
