/*
 * Plain data for Jackson and FeedbackSettings: the public fields can be filled directly, and the
 * getters expose them when an entry is serialized.
 */
package com.common.ntesfeedback.document;

/** One FAQ entry: its number, the question shown and the reply given when it is tapped. */
public class AutoReply {
    public String index;
    public String question;
    public String reply;

    public String getIndex() {
        return index;
    }

    public String getQuestion() {
        return question;
    }

    public String getReply() {
        return reply;
    }
}
