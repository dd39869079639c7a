/*
 * Uploads one feedback picture to the feedback service from a background thread and reports the
 * outcome on the thread that built the object. execute builds the request with createRequest,
 * keeps the callback and starts a new thread that runs run. run sends the picture as a multipart
 * "image" field to the request's URL, records a failure code if an exception occurs, and then
 * posts a NotifyUploadResultTask with the shared result to the handler.
 */
package com.common.ntesfeedback.requests;

import android.os.Handler;

import com.common.ntesfeedback.activities.FeedbackConfig;
import com.common.ntesfeedback.document.FeedbackMessage;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.File;
import java.util.Map;

import plugin.feedback.BaseRequest;
import plugin.feedback.CommonUtils;
import plugin.feedback.FeedbackCallback;
import plugin.feedback.UploadResult;

public class UploadPictureRequest implements Runnable {

    private BaseRequest request;

    private File picture;

    private SyncHttpClient client = new SyncHttpClient();

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this object, so that
     * thread needs a Looper, and results are delivered there.
     */
    private Handler handler = new Handler();

    private FeedbackMessage message; //文本

    FeedbackCallback callback ;

    /**
     * Shared by the upload thread and the notify task; retcode -5 marks an exception thrown while
     * posting.
     */
    UploadResult result = new UploadResult();

    public UploadPictureRequest(FeedbackMessage message,File picture) {
        this.picture = picture;
        this.message = message;
    }

    protected BaseRequest createRequest() {
        String url = "https://feedback-service.example/service/sendFeedback.do";

        ParamRequest request = new ParamRequest(url);
        request.setEncrypted(false);
        request.addParam("product",FeedbackConfig.getInstance().getProduct());
        request.addParam("deviceType","android");
        // msgId is sent only when a target message id is present.
        if (CommonUtils.isNotEmpty((CharSequence) message.getTargetMessageId())){
            request.addParam("msgId", message.getTargetMessageId());
        }
        if (CommonUtils.isNotEmpty((CharSequence) FeedbackConfig.getInstance().getAccountId())){
            request.addParam("accountId", FeedbackConfig.getInstance().getAccountId());
        }

        // extra parameters configured for every feedback request
        if (FeedbackConfig.getInstance().getExtraParams() != null){
            for(Map.Entry<String, String> entry : FeedbackConfig.getInstance().getExtraParams().entrySet()) {
                request.addParam(entry.getKey(),entry.getValue());
            }
        }

        request.addParam("message",message.getMessage());
        request.addParam("title",message.getMessage());
        request.addParam("format", "json");
        return request;

    }

    public void execute(FeedbackCallback callback) {
        // Stored before the thread starts, so it is already set when run begins.
        this.callback = callback;
        request = createRequest();
        if (request != null) {
            new Thread(this).start();
        }
    }

    @Override
    public void run() {
        if (request != null) {
            try {
                // The timeout is in milliseconds, so 50000 allows 50 seconds.
                client.setTimeout(50000);
                RequestParams params = new RequestParams();
                params.put("image", picture);
                // SyncHttpClient blocks this worker thread until the response handler finishes, so
                // the notify post below runs after the response has been handled.
                client.post(request.getUrl(), params, new ResponseHandler(this));
            } catch (Exception e) {
                result.setRetcode(-5);
            } finally{
                // The client is cleared after the post, so each instance performs one upload.
                client = null;
            }
            // deliver the result on the handler's thread
            handler.post(new NotifyUploadResultTask(this, result));

        }

    }

}
