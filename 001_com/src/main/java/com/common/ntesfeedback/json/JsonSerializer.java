/*
 * Shares one configured Jackson mapper process-wide, including with request worker threads.
 * Reading swallows every failure into null, while writing turns an IOException into an unchecked
 * IllegalStateException.
 */
package com.common.ntesfeedback.json;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.IOException;

/** JSON to and from objects; unknown fields are skipped, and text that does not parse gives null. */
public class JsonSerializer {
    private static final JsonSerializer instance = new JsonSerializer();
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static JsonSerializer getInstance() {
        return instance;
    }

    public <T> T deserialize(String json, Class<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (Exception e) {
            // Callers test for null: JsonRequest and ResponseHandler turn it into retcode -5.
            return null;
        }
    }

    public String serialize(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
