/*
 * FAQ data read from the service's JSON and also built from resources; ifOnline defaults to -1, so
 * one built from resources, which never sets it, counts as undecided.
 */
package com.common.ntesfeedback.document;

/** The FAQ and the service state: ifOnline 1 online, 0 offline, below 0 decided by the local hours. */
public class AutoReplyInfo {
    public AutoReply[] autoreply;
    public int ifOnline = -1;
    public String floatMessage;

    public AutoReply[] getAutoreply() {
        return autoreply;
    }

    public int getIfOnline() {
        return ifOnline;
    }

    public String getFloatMessage() {
        return floatMessage;
    }
}
