/*
 * Supplies email suggestions to an auto-complete field: EmailSuggestionFilter builds the list from
 * the stored addresses and fixed domain suffixes and writes it into displayedItems, which the
 * count, item and view methods read. Until a result is published the list reads as empty.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmailAutoCompleteAdapter extends BaseAdapter implements Filterable {

	/**
	 * Domains joined to the typed local part by EmailSuggestionFilter, in this order, after any
	 * matching stored address.
	 */
	public static final String[] emailSuffixes = new String[] { "163.com",
			"126.com", "qq.com", "gmail.com", "yeah.net", "sina.com",
			"hotmail.com", "vip.163.com", "vip.126.com", "vip.188.com" };

	private EmailSuggestionFilter emailFilter = null;
	/**
	 * Null until the first result is published, and set back to null for empty input or input
	 * starting with '@'.
	 */
	ArrayList<String> displayedItems = null;
	final ArrayList<String> allEmails = new ArrayList<String>();

	private Context context = null;

	public EmailAutoCompleteAdapter(Context context, List<String> emails) {
		this.context = context;
		this.allEmails.clear();
		// Copies the addresses, so later changes to the caller's list are not seen.
		this.allEmails.addAll(emails);
	}

	@Override
	public int getCount() {
		return displayedItems != null ? displayedItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return displayedItems == null || position > displayedItems.size() ? null
				: displayedItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return displayedItems == null || position > displayedItems.size() ? 0L
				: position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = null;
		// Returns null when nothing has been filtered yet; the styling is applied on every call,
		// so recycled rows look the same.
		if (displayedItems != null) {
			if (convertView == null) {
				view = (TextView) View.inflate(context,
						android.R.layout.simple_list_item_1, null);
			} else {
				view = (TextView) convertView;
			}
			view.setTextColor(Color.rgb(153, 153, 153));
			view.setTextSize(14f);
			view.setBackgroundColor(Color.WHITE);
			view.setText(displayedItems.get(position));
		}
		return view;
	}

	@Override
	public Filter getFilter() {
		if (emailFilter == null) {
			emailFilter = new EmailSuggestionFilter(this);
		}
		return emailFilter;
	}
}
