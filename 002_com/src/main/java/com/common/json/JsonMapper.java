/*
 * Shares one Jackson ObjectMapper, created eagerly, for converting objects to and from JSON
 * strings; both conversions log any failure at verbose level and return null instead of throwing.
 */
package com.common.json;

import com.netease.ntesci.util.LogHelper;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonMapper {

	private static final String TAG = JsonMapper.class.getName();
	private static JsonMapper instance = new JsonMapper();

	public static JsonMapper getInstance() {
		if (instance == null) {
			instance = new JsonMapper();
		}
		return instance;
	}

	public ObjectMapper getMapper() {
		return mapper;
	}

	private ObjectMapper mapper;

	JsonMapper() {
		try {
			mapper = new ObjectMapper();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Unknown JSON properties are skipped rather than failing, so extra server fields still
		// map.
		mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public String toJson(Object object) {
		String json = null;
		try {
			json = mapper.writeValueAsString(object);
		} catch (Exception ex) {
			LogHelper.logVerbose(TAG, ex.getMessage());
		}
		return json;
	}

	public <T> T fromJson(String jsonString, Class<T> clazz) {

		T object = null;
		try {
			// Null or empty input returns null without calling the mapper.
			if (jsonString != null && jsonString.length() != 0) {
				object = mapper.readValue(jsonString, clazz);
			}
		} catch (Exception ex) {
			LogHelper.logVerbose(TAG, ex.getMessage());
		}
		return object;
	}
}
