/*
 * Runs one HttpRequest from getRequest through HttpConnection and the subclass's ResponseParser.
 * Server errors, aborted requests and network errors become TaskResults with codes and messages.
 * setResultListener both registers the listener and starts the task. The listener then gets the
 * result in onPostExecute, or a KUserCancel result in onCancelled, which also aborts any open
 * connection.
 */
package com.common.task;

import android.os.Handler;

import com.common.network.http.HttpConnection;
import com.common.network.http.HttpRequest;
import com.common.network.http.NetworkErrorException;
import com.common.network.http.RequestAbortedException;
import com.common.network.http.ServerErrorException;
import com.common.log.PushLog;
import com.common.network.HashUtil;
import com.netease.pushcenter.host.HostConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public abstract class NetworkTask extends BackgroundTask<HttpRequest, Integer, TaskResult> {
	ResultListener resultListener = null;
	ProgressListener progressListener;
	protected int contentLength = -1;
	private Handler handler = new TaskHandler(this);
	/**
	 * Set by openStream and cleared when fetch ends, so onCancelled can abort only a request in
	 * progress.
	 */
	HttpConnection connection = null;

	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
		if (progressListener != null && progress != null) {
			progressListener.onProgress(progress[0]);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (resultListener != null) {
			TaskResult result = new TaskResult();
			result.setResultCode(TaskResult.KUserCancel);
			resultListener.onResult(result);
		}
		// Cleared so a later onPostExecute does not call the listener a second time.
		resultListener = null;
		if (connection != null) {
			connection.abort();
		}
	}

	public boolean isRunning() {
		// A task not yet executed also counts as running.
		return this.getStatus() == TaskStatus.RUNNING || this.getStatus() == TaskStatus.PENDING;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		super.onPostExecute(result);
		if (resultListener != null) {
			resultListener.onResult(result);
		}
	}

	@Override
	protected TaskResult doInBackground(HttpRequest... params) {
		return fetch(params);
	}

	private InputStream openStream(HttpRequest req) throws ServerErrorException, RequestAbortedException, NetworkErrorException {
		connection = new HttpConnection(HostConfig.getInstance().getContext(), req.getTimeout());
		InputStream respIs = null;
		// If the gzip stream cannot be opened, the error is only printed and null is returned,
		// which TextResponseParser then reports as KBadData.
		if (req.isGzipEnabled()) {
			try {
				GZIPInputStream gzipIs = new GZIPInputStream(connection.open(req));
				respIs = gzipIs;
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			respIs = connection.open(req);
		}
		return respIs;
	}

	protected TaskResult fetch(HttpRequest... params) {
		InputStream respIs = null;
		long timer = System.currentTimeMillis();
		TaskResult result = null;
		ResponseParser responseParser = getParser();
		try {
			respIs = openStream(params[0]);
			// When the connection reports wml, the first stream is closed and the request is
			// opened once more on a new connection, whose wml flag is not checked again.
			if (connection.isWml()) {
				PushLog.logError("push_log", "wml is true");
				if (respIs != null) {
					try {
						respIs.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				respIs = openStream(params[0]);
			}
			contentLength = (int) connection.getContentLength2();

			result = responseParser.parse(respIs);
			// The status is set to 200 for any parsed body, even when the parser's result code
			// marks bad data.
			result.setHttpStatus(200);

			publishProgress(100);
			return result;
		} catch (ServerErrorException e) {
			result = new TaskResult();
			result.setHttpStatus(e.getStatusCode());
			if (!HashUtil.isEmpty(e.getBody())) {
				result.setException(e);
			}
			result.setResultCode(TaskResult.KBackendServerError);
			result.setMessage("连接服务器错误");
			return result;
		} catch (RequestAbortedException e) {
			result = new TaskResult();
			result.setResultCode(TaskResult.KNetworkTimeout);
			result.setMessage("网络请求超时");
			return result;
		} catch (NetworkErrorException e) {
			result = new TaskResult();
			result.setResultCode(TaskResult.KLocalError);
			result.setMessage("网络错误");
			return result;
		} finally {
			connection = null;
			if (respIs != null) {
				try {
					respIs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (result != null) {
				result.setElapsed(System.currentTimeMillis() - timer);
			}
		}
	}

	public void setResultListener(ResultListener listener) {
		this.resultListener = listener;
		// Calling this again replaces the listener, but the second execute throws
		// IllegalStateException, which is caught; a running task then reports to the new listener,
		// and a finished one never calls it.
		HttpRequest[] params = new HttpRequest[1];
		params[0] = getRequest();
		try {
			// With a null request the task never starts and the listener is never called.
			if (params[0] != null) {
				this.execute(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected abstract HttpRequest getRequest();

	protected abstract ResponseParser getParser();
}
