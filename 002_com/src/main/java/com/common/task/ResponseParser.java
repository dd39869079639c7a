package com.common.task;

import java.io.InputStream;

/**
 * Turns a response stream into a TaskResult; NetworkTask.fetch passes it the opened stream.
 */
public abstract class ResponseParser {
	public abstract TaskResult parse(InputStream inputStream);
}
