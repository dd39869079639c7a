/*
 * Adds a fallback to DataObject reads for keys that are missing or JSON null: getOrDefault("n", 1)
 * on {"n":null} gives 1.
 */
package com.netease.jsbridge;

import com.netease.data.DataObject;

import org.json.JSONObject;

/**
 * The arguments of one bridge call: a JSON object whose values come back as String, Integer,
 * JSONObject and so on; JSON null and absent keys give null.
 */
public class JsParams extends DataObject {
    public JsParams(JSONObject json) {
        super(json);
    }

    public Object getOrDefault(String key, Object defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : value;
    }
}
