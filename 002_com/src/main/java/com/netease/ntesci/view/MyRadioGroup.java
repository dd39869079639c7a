/*
 * Radio group that walks its whole child tree once after inflation, giving every CompoundButton a
 * RadioCheckListener built with this group; setCheckedId records an id and tells the group's
 * listener.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Linear layout whose radio buttons, at any depth, are checked one at a time; the listener gets
 * the id of the button checked.
 */
public class MyRadioGroup extends LinearLayout {
	/**
	 * Stays -1 until a checked button is found; if several start checked, the last one met in the
	 * walk wins.
	 */
	int checkedId = -1;
	boolean updating;
	private RadioCheckedListener listener;

	public MyRadioGroup(Context context) {
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(RadioCheckedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Bound here because the children exist only once inflation ends; buttons added later get
		// no listener.
		bind(this);
	}

	private void bind(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof CompoundButton) {
				((CompoundButton) child).setOnCheckedChangeListener(new RadioCheckListener(this));
				if (((CompoundButton) child).isChecked()) {
					checkedId = child.getId();
				}
			} else if (child instanceof ViewGroup) {
				bind((ViewGroup) child);
			}
		}
	}

	void setCheckedId(int id) {
		checkedId = id;
		if (listener != null) {
			listener.onRadioChecked(this, id);
		}
	}

	void setCheckedStateForView(int id, boolean checked) {
		View view = findViewById(id);
		// findViewById searches this group's subtree, so nested buttons are found, and views that
		// are not buttons are ignored.
		if (view instanceof CompoundButton) {
			((CompoundButton) view).setChecked(checked);
		}
	}
}
