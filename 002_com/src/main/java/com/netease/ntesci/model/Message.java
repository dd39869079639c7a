/*
 * Serializable bean for a user message: its id, title, body, send time and read status.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Message to the user; status 1 is read. */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;
    private String msgId;
    private String title;
    private String content;
    /**
     * sendTime is text and is not parsed here.
     */
    private String sendTime;
    /**
     * An unset status reads 0, which is not the read value 1.
     */
    private int status;

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSendTime() { return sendTime; }
    public void setSendTime(String sendTime) { this.sendTime = sendTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
