/*
 * Builds a centered dialog with year, month and day wheels, limited to a range between a minimum
 * and a maximum date. Setters record the initial date, bounds, direction and listener. create
 * fills any unset value with the current date, inflates the dialog, wires confirm and cancel, and
 * configures the wheels. When a wheel stops scrolling, onScrollingFinished updates the date, pulls
 * it back inside the bounds and resizes the day wheel to the month's length. The confirm listener
 * reads year, month and day directly.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.common.util.DateUtil;
import com.netease.ntesci.R;
import com.netease.ntesci.wheelview.NumericWheelAdapter;
import com.netease.ntesci.wheelview.OnWheelScrollListener;
import com.netease.ntesci.wheelview.WheelView;

public class WheelDatePicker implements OnWheelScrollListener {
	private final Context context;
	/**
	 * No setter assigns gravity or verticalMargin, so the dialog stays centered with a margin of
	 * 0.
	 */
	private int gravity = Gravity.CENTER;
	private DialogOrientation direction = DialogOrientation.HORIZONAL;
	private float verticalMargin;
	/**
	 * A value of -1 marks a bound not yet set. initDefaults replaces it with the current date's
	 * part.
	 */
	private int maxYear = -1;
	private int maxMonth = -1;
	private int maxDay = -1;

	private int minYear = -1;
	private int minMonth = -1;
	private int minDay = -1;

	private TextView titleText;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private TextView cancelText;
	private TextView confirmText;

	private DateSelectListener dateListener;

	/**
	 * Package-private because DatePickerConfirmListener reads them. A value of -1 means unset
	 * until create runs.
	 */
	int year = -1;
	int month = -1;
	int day = -1;

	/**
	 * Number of days in the current year and month. clampDay uses it as the upper limit for the
	 * day.
	 */
	private int currentMaxDay;
	private NumericWheelAdapter dayAdapter;

	public WheelDatePicker(Context context) {
		this.context = context;
	}

	public WheelDatePicker setDirection(DialogOrientation direction) {
		this.direction = direction;
		return this;
	}

	public WheelDatePicker setMinDate(int minY, int minM, int minD) {
		minYear = minY;
		minMonth = minM;
		minDay = minD;
		return this;
	}

	public WheelDatePicker setMaxDate(int maxY, int maxM, int maxD) {
		this.maxYear = maxY;
		this.maxMonth = maxM;
		this.maxDay = maxD;
		return this;
	}

	public WheelDatePicker setDate(int y, int m, int d) {
		this.year = y;
		this.month = m;
		this.day = d;
		return this;
	}

	public WheelDatePicker setDateListener(DateSelectListener listener) {
		this.dateListener = listener;
		return this;
	}

	/**
	 * Call create after the setters. initDefaults runs first because initAdapters uses every
	 * bound. Touching outside still cancels the dialog even though OptionDialog passes cancelable
	 * false, because this later call replaces that setting.
	 */
	public OptionDialog create(String title) {
		initDefaults();
		OptionDialog dialog = new OptionDialog(context, gravity, verticalMargin, direction, dateListener);
		dialog.setContentView(R.layout.wheel_date_picker);
		dialog.setCanceledOnTouchOutside(true);
		confirmText = (TextView) dialog.findViewById(R.id.confirm_tv);
		cancelText = (TextView) dialog.findViewById(R.id.cancel_tv);
		titleText = (TextView) dialog.findViewById(R.id.date_picker_title);
		titleText.setText(title);
		yearWheel = (WheelView) dialog.findViewById(R.id.year);
		monthWheel = (WheelView) dialog.findViewById(R.id.month);
		dayWheel = (WheelView) dialog.findViewById(R.id.day);
		cancelText.setOnClickListener(new DatePickerCancelListener(this, dialog));
		confirmText.setOnClickListener(new DatePickerConfirmListener(this, dialog));
		bindWheels();
		initAdapters();
		return dialog;
	}

	/**
	 * Each field defaults on its own. With neither setMinDate nor setMaxDate called, both bounds
	 * become the current date, so the year wheel holds a single year.
	 */
	private void initDefaults() {
		if (year == -1) {
			year = DateUtil.getCurrentYear();
		}
		if (month == -1) {
			month = DateUtil.getCurrentMonth();
		}
		if (day == -1) {
			day = DateUtil.getCurrentDay();
		}
		if (minYear == -1) {
			minYear = DateUtil.getCurrentYear();
		}
		if (minMonth == -1) {
			minMonth = DateUtil.getCurrentMonth();
		}
		if (minDay == -1) {
			minDay = DateUtil.getCurrentDay();
		}
		if (maxYear == -1) {
			maxYear = DateUtil.getCurrentYear();
		}
		if (maxMonth == -1) {
			maxMonth = DateUtil.getCurrentMonth();
		}
		if (maxDay == -1) {
			maxDay = DateUtil.getCurrentDay();
		}
	}

	private void bindWheels() {
		yearWheel.addScrollingListener(this);
		monthWheel.addScrollingListener(this);
		dayWheel.addScrollingListener(this);
	}

	/**
	 * The year wheel offers minYear to maxYear, and its item index is the offset from minYear.
	 * Months run 1 to 12, and days run 1 to getDaysInMonth. Example: with year 5 above minYear the
	 * year wheel starts on item 5, and month 4 starts on item 3.
	 */
	private void initAdapters() {
		String yearUnit = context.getResources().getString(R.string.year_unit);
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, minYear, maxYear, yearUnit);
		yearWheel.setViewAdapter(yearAdapter);
		String monthUnit = context.getResources().getString(R.string.month_unit);
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, monthUnit);
		monthWheel.setViewAdapter(monthAdapter);
		currentMaxDay = DateUtil.getDaysInMonth(year, month);
		String dayUnit = context.getResources().getString(R.string.day_unit);
		dayAdapter = new NumericWheelAdapter(context, 1, currentMaxDay, dayUnit);
		dayWheel.setViewAdapter(dayAdapter);

		// An initial date outside the bounds is not corrected here. Clamping happens only after a
		// scroll finishes.
		yearWheel.setCurrentItem(year - minYear);
		monthWheel.setCurrentItem(month - 1);
		dayWheel.setCurrentItem(day - 1);
	}

	/**
	 * Expects three dash-separated integers in year, month, day order. Null, empty, or any other
	 * number of parts leaves the date unchanged, and a non-numeric part throws
	 * NumberFormatException. Call it before create so the wheels start at the parsed date.
	 */
	public WheelDatePicker setDateString(String dateString) {
		if (!TextUtils.isEmpty(dateString)) {
			String[] parts = dateString.split("-");
			if (parts.length == 3) {
				year = Integer.valueOf(parts[0]);
				month = Integer.valueOf(parts[1]);
				day = Integer.valueOf(parts[2]);
			}
		}
		return this;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Each item index is converted back to a value: the year adds minYear, and the month and
		// day add 1.
		switch (wheel.getId()) {
		case R.id.year:
			year = wheel.getCurrentItem() + minYear;
			// If the month had to be clamped, the day range is left as is. Otherwise the day wheel
			// is resized for the new year and month, and the day is clamped.
			if (!clampMonth()) {
				updateDays();
				clampDay();
			}
			break;
		case R.id.month:
			month = wheel.getCurrentItem() + 1;
			if (!clampMonth()) {
				updateDays();
				clampDay();
			}
			break;
		case R.id.day:
			day = wheel.getCurrentItem() + 1;
			clampDay();
			break;
		default:
			break;
		}

	}

	/**
	 * Returns true when it moved the month, and only the boundary years are checked. Example: in
	 * minYear with minMonth 3, month 1 becomes 3 and the wheel scrolls to item 2.
	 */
	private boolean clampMonth() {
		boolean clamped = false;
		if (year == minYear && month < minMonth) {
			clamped = true;
			month = minMonth;
			monthWheel.scrollToItem(minMonth - 1, true);
		} else if (year == maxYear && month > maxMonth) {
			clamped = true;
			month = maxMonth;
			monthWheel.scrollToItem(maxMonth - 1, true);
		}
		return clamped;
	}

	/**
	 * Changes the existing adapter's maximum instead of replacing the adapter, then redraws the
	 * wheel so the new day count appears.
	 */
	private void updateDays() {
		currentMaxDay = DateUtil.getDaysInMonth(year, month);
		dayAdapter.setMaxValue(currentMaxDay);
		dayWheel.invalidateWheel(true);
	}

	/**
	 * Checks the lower bound, then the upper bound, then the month length, and applies only the
	 * first rule that matches. Example: with currentMaxDay 30, day 31 becomes 30 at item 29.
	 */
	private void clampDay() {
		if (year == minYear && month == minMonth && day < minDay) {
			day = minDay;
			dayWheel.scrollToItem(day - 1, true);
		} else if (year == maxYear && month == maxMonth && day > maxDay) {
			day = maxDay;
			dayWheel.scrollToItem(day - 1, true);
		} else if (day > currentMaxDay) {
			day = currentMaxDay;
			dayWheel.scrollToItem(day - 1, true);
		}
	}
}
