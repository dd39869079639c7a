/*
 * Parser shared by the push requests: the text body is parsed as one JSON object and passed to the
 * given result constructor, such as RegisterResult::new.
 */
package com.netease.pushcenter.host.request;

import com.common.task.TaskResult;
import com.common.task.TextResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Function;

/** Reads the push server's JSON answer into a result; a body that is no JSON object becomes bad data. */
class JsonResultParser extends TextResponseParser {
    private final Function<JSONObject, TaskResult> result;

    JsonResultParser(Function<JSONObject, TaskResult> result) {
        this.result = result;
    }

    @Override
    protected TaskResult parseBody(String body) {
        try {
            return result.apply(new JSONObject(body));
        } catch (JSONException e) {
            // null is returned when the body is not a JSON object.
            return null;
        }
    }
}
