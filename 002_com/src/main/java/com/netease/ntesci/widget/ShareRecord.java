/*
 * A share entry stamped at construction: id is the creation time in milliseconds as a string, and
 * formattedTime is the same instant as yyyy-MM-dd HH:mm:ss in the device time zone. Records with
 * equal ids are equal, so two made in one millisecond compare equal.
 */
package com.netease.ntesci.widget;

import com.common.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ShareRecord {

	private String id;
	private String note;
	private String label;
	private String formattedTime;
	private String token;
	
	public static int counter = 0; 
	
	/**
	 * Copies the static counter when the record is built; this class never changes counter.
	 */
	private int index = counter;
	
	public String getToken() {
		return token;
	}
	
	public ShareRecord() {
		Long now = System.currentTimeMillis();
		
		id = now + ""; 
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(now);
		
		formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
	}
	
	public String getNote() {
		return note;
	}
	
	public String getId() {
		return id;
	}
	
	public String getLabel() {
		return label;
	}
	
	@Override
	public boolean equals(Object o) {
		if (StringUtils.isEmptyChars(id)) {
			return this == o;
		} else if (o instanceof ShareRecord) {
			return id.equals(((ShareRecord)o).getId());
		}
		
		return false;
	}
}
