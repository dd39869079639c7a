/*
 * Runs one HTTP request on an Android AsyncTask and reports an ApiResponse to a callback. A
 * subclass supplies buildRequest. startRequest stores the callback, builds the request and
 * executes the task. doInBackground sends the request and parses the body, and onPostExecute or
 * onCancelled passes the result to the callback on the main thread. Network failures become
 * responses with code -1 and a message instead of thrown exceptions. Like any AsyncTask, an
 * instance can run only once.
 */
package com.netease.urs.request;

import android.os.AsyncTask;

import com.netease.http.HttpRequestParams;
import com.netease.http.HttpRequester;
import com.netease.http.RequestException;
import com.netease.http.RequestTimeoutException;
import com.netease.http.HttpStatusException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

public abstract class RequestTask extends AsyncTask {

    /**
     * startRequest sets this before execution. onCancelled clears it after its single call.
     */
    ResponseCallback callback = null;

    /**
     * Holds the last HTTP status from the requester, and stays -1 until a send returns.
     */
    protected int statusCode = -1;

    /**
     * Reads the whole stream into memory and decodes it as UTF-8. For example, "201\nok" gives
     * code 201 and message "ok". With no newline, a newline at index 0, or a non-numeric first
     * line, the code stays -1 and the message stays empty, but content still holds the text. A
     * read error keeps the bytes that had already arrived.
     */
    private static ApiResponse parseResponse(InputStream inputData) {

        ApiResponse ret = new ApiResponse();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        int count;
        try {
            while ((count = inputData.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] data = byteArrayOutputStream.toByteArray();

        String dataStr;
        try {
            dataStr = new String(data, "utf-8");
            ret.setContent(dataStr);

            // The first line carries the result code, the rest is the message
            int line = dataStr.indexOf('\n');
            if (line > 0) {
                String firstLine = dataStr.substring(0, line);

                ret.setCode(Integer.parseInt(firstLine));
                ret.setMessage(dataStr.substring(line + 1));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Only the first request in the array is sent.
     */
    private ApiResponse sendRequest(HttpRequestParams... reqs) {

        ApiResponse ret = new ApiResponse();

        HttpRequester request = HttpRequester.create();
        try {
            InputStream inputData;
            // For gzip requests the body is unwrapped. If opening the gzip stream fails, inputData
            // is null and the default response is returned, but statusCode is still recorded.
            if (reqs[0].isGzip()) {

                try {
                    inputData = new GZIPInputStream(request.send(reqs[0]));
                } catch (IOException e) {
                    e.printStackTrace();
                    inputData = null;
                }
            } else {
                inputData = request.send(reqs[0]);
            }
            statusCode = (int) request.getResponseCode();
            if (inputData != null) {
                ret = parseResponse(inputData);
            }
        } catch (RequestTimeoutException e) {
            e.printStackTrace();
            ret = new ApiResponse();
            ret.setMessage("网络请求超时");
        } catch (RequestException e) {
            e.printStackTrace();
            ret = new ApiResponse();
            ret.setMessage("网络错误");
        } catch (HttpStatusException e) {
            e.printStackTrace();
            ret = new ApiResponse();
            ret.setMessage("连接服务器错误");
        }

        return ret;
    }

    protected abstract HttpRequestParams buildRequest();

    public final void startRequest(ResponseCallback callback) {

        this.callback = callback;
        // A null request skips execution, so the callback is never called. An exception from
        // execute, such as from running the task a second time, is printed and swallowed.
        HttpRequestParams[] reqs = {buildRequest()};
        try {
            if (reqs[0] != null) {
                execute(reqs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {

        ApiResponse response = sendRequest((HttpRequestParams[]) params);

        return response;
    }

    @Override
    protected void onCancelled() {

        super.onCancelled();
        // Code -2 with an empty message lets callers tell a cancel apart from a failed request
        // (-1).
        if (callback != null) {
            ApiResponse ret = new ApiResponse();
            ret.setCode(-2);
            callback.onResult(ret);
        }
        callback = null;
    }

    @Override
    protected void onPostExecute(Object result) {

        ApiResponse response = (ApiResponse) result;
        super.onPostExecute(response);
        // The callback is not cleared here, but the task cannot run again.
        if (callback != null) {
            callback.onResult(response);
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {

        Integer[] intValues;
        intValues = ((Integer[]) values);
        super.onProgressUpdate(intValues);
        if (this.callback != null) {
            ResponseCallback callback = this.callback;
            intValues[0].intValue();
        }
    }
}
