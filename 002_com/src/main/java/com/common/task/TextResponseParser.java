/*
 * Reads the whole response into memory one byte at a time, decodes it with the platform default
 * charset and hands the text to parseBody. Read errors, exceptions from parseBody and a null
 * result all become a KBadData result with an empty message. Closing the stream is left to the
 * caller.
 */
package com.common.task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class TextResponseParser extends ResponseParser {

	@Override
	public TaskResult parse(InputStream inputStream) {
		TaskResult result;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int len;
			while ((len = inputStream.read()) != -1) {
				out.write(len);
			}
			byte[] data = out.toByteArray();
			String body = new String(data);
			result = null;
			try {
				result = parseBody(body);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result == null) {
				result = new TaskResult();
				result.setResultCode(TaskResult.KBadData);
				result.setMessage("");
			}
		} catch (IOException e) {
			e.printStackTrace();
			result = new TaskResult();
			result.setResultCode(TaskResult.KBadData);
			result.setMessage("");
		} catch (Exception e) {
			e.printStackTrace();
			result = new TaskResult();
			result.setResultCode(TaskResult.KBadData);
			result.setMessage("");
		}
		return result;
	}

	protected abstract TaskResult parseBody(String body);
}
