/*
 * Wraps a JSON object so that a read never throws: a null object becomes an empty one, and absent
 * keys and JSON null both read as null.
 */
package com.netease.data;

import org.json.JSONObject;

/** Named values read from a JSON object. */
public class DataObject {
	protected final JSONObject data;

	public DataObject(JSONObject data) {
		this.data = data != null ? data : new JSONObject();
	}

	/** The value under the key, or null when it is absent or JSON null. */
	public Object get(String key) {
		return data.isNull(key) ? null : data.opt(key);
	}
}
