/*
 * Adapter for the city picker, built on the sections list from SortModelAdapter. Each row is
 * mapped to a section number by section(), which serves both as the sticky header id and as the
 * key of sectionStarts, a lookup from section to first row used by getPositionForSection.
 * setCities swaps the data but does not refresh the lookup, so initData has to run after it and
 * before any section jump.
 */
package com.netease.ntesci.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.ntesci.model.SortModel;
import com.netease.ntesci.view.stickylistheaders.StickyListHeadersAdapter;

import java.util.List;

/**
 * City list under sticky headers: the GPS row (section 0), hot cities (1), then the letters A to
 * Z (sections 2 to 27). A failed GPS row offers a retry.
 */
public class CitySelectAdapter extends SortModelAdapter implements StickyListHeadersAdapter {
	private static final String GPS_SECTION = "GPS定位城市";
	private static final String LOCATE_FAILED = "定位失败，请";
	private final Activity activity;
	private final LocationRetryListener retryListener;
	/**
	 * Section number mapped to its first row position; empty until initData runs.
	 */
	private final SparseIntArray sectionStarts = new SparseIntArray();

	public CitySelectAdapter(Activity activity, List<? extends SortModel> cities, LocationRetryListener retryListener) {
		super(activity, cities);
		this.activity = activity;
		this.retryListener = retryListener;
	}

	public void setCities(List<? extends SortModel> cities) {
		// Only replaces the list; sectionStarts keeps the old positions until initData is called.
		sections = cities;
	}

	/** Notes where each section starts; run after the cities change. */
	public void initData() {
		sectionStarts.clear();
		// Walking from the end means the last put for a section is its lowest position; for GPS at
		// 0, hot cities at 1 to 3 and the first A city at 4, section 2 maps to 4.
		for (int i = getCount() - 1; i >= 0; i--) {
			sectionStarts.put(section(i), i);
		}
	}

	/** The first position of section, or -1 when it has no rows. */
	public int getPositionForSection(int section) {
		return sectionStarts.get(section, -1);
	}

	private int section(int position) {
		SortModel model = sections.get(position);
		// Example: letter index 0 (A) becomes section 2; a negative index is section 0 when the
		// section name is the GPS title and section 1 otherwise.
		return model.getSectionIndex() >= 0 ? model.getSectionIndex() + 2 : GPS_SECTION.equals(model.getSectionName()) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = CarModelSelectAdapter.textRow(activity, convertView);
		String name = sections.get(position).getName();
		// The failed-location row is found by its exact text and gets the retry suffix and a click
		// handler.
		if (LOCATE_FAILED.equals(name)) {
			row.setText(name + "点击重试");
			row.setOnClickListener(v -> retryListener.onRetry());
		} else {
			row.setText(name);
			// A recycled row that once was the retry row loses its listener and clickability, so a
			// plain city never triggers a retry.
			row.setOnClickListener(null);
			row.setClickable(false);
		}
		return row;
	}

	@Override
	public long getHeaderId(int position) {
		// Equal section numbers give equal ids, so every row of a letter shares one header.
		return section(position);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView header = CarModelSelectAdapter.textRow(activity, convertView);
		header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		header.setText(sections.get(position).getSectionName());
		return header;
	}
}
