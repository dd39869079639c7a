/*
 * A single method that receives the answer as an UploadResult or one of its subclasses.
 */
package plugin.feedback;

/** Receives the result of a feedback-service request on the thread that started it. */
public interface FeedbackCallback {
    void onRequestComplete(UploadResult result);
}
