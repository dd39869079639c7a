/*
 * Handles the server's reply to alias requests by ignoring the body text and always returning an
 * empty TaskResult.
 */
package com.netease.pushcenter.xiaomi;

import com.common.task.TaskResult;
import com.common.task.TextResponseParser;

public class XiaomiResponseFactory extends TextResponseParser {

    @Override
    protected TaskResult parseBody(String body) {
        return new TaskResult();
    }

}
