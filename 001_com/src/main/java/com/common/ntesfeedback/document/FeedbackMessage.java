/*
 * Carries one chat entry between the JSON service, the message store and the chat list. Jackson
 * maps it through its getters and setters, so the decoded Bitmap never goes into JSON and is null
 * on a message read back from JSON. The public fields are filled directly. One class covers user
 * messages, service replies and auto replies, told apart by isUser and isAutoResponse.
 */
package com.common.ntesfeedback.document;

import android.graphics.Bitmap;

import org.codehaus.jackson.annotate.JsonIgnore;

/** A chat message: the user's (sendStatus 0 sending, 1 failed, 2 sent), a service reply or an auto reply / FAQ. */
public class FeedbackMessage {
    private String msgId;
    private String message;
    private String createTime;
    private String imageUrl;
    private String url;
    /**
     * Decoded picture, kept only in memory.
     */
    private Bitmap image;
    private boolean isUser;
    /**
     * Defaults to 0, so a new user message starts as sending until SendPictureCallback sets 1 or
     * 2.
     */
    private int sendStatus;
    public boolean isAutoResponse;
    /**
     * FAQ entries attached to an auto reply; null unless set.
     */
    private AutoReply[] autoResponseQuestions;
    private boolean sendPic;
    /** The service message this one answers. */
    public String targetMessageId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @JsonIgnore
    public Bitmap getImage() {
        return image;
    }

    @JsonIgnore
    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * Named getIsUser so that Jackson maps it and setIsUser to the same isUser property.
     */
    public boolean getIsUser() {
        return isUser;
    }

    public void setIsUser(boolean isUser) {
        this.isUser = isUser;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setAutoResponse(boolean autoResponse) {
        isAutoResponse = autoResponse;
    }

    public AutoReply[] getAutoResponseQuestions() {
        return autoResponseQuestions;
    }

    public void setAutoResponseQuestions(AutoReply[] questions) {
        autoResponseQuestions = questions;
    }

    public boolean isSendPic() {
        return sendPic;
    }

    public void setSendPic(boolean sendPic) {
        this.sendPic = sendPic;
    }

    public String getTargetMessageId() {
        return targetMessageId;
    }
}
