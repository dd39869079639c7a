/*
 * Base for lists of SortModel items. It leaves getView to subclasses and adds two lookups: from a
 * position to its section name, and from a section index to the first position in that section.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.netease.ntesci.model.SortModel;

import java.util.List;

public abstract class SortModelAdapter extends BaseAdapter {
	protected Context context;
	protected List<? extends SortModel> sections = null;
	
	public SortModelAdapter(Context context, List<? extends SortModel> sections) {
		this.context = context;
		this.sections = sections;
	}
	
	@Override
	public int getCount() {
		return sections.size();
	}

	@Override
	public Object getItem(int position) {
		return sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public String getSectionName2(int position) {
		return sections.get(position).getSectionName();
	}
	
	/**
	 * Scans from the start and returns the first position whose section index matches, or -1 when
	 * none does. With section indices 0, 0, 1, 2, section 1 gives position 2.
	 */
	public int getPositionForSection2(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (section == sections.get(i).getSectionIndex()) {
				return i;
			}
		}
		return -1;
	}

}
