/*
 * Keeps the product name and id that every request sends. It builds the fallback FAQ once from two
 * string arrays, the first time a non-null context is passed. Later calls, and calls with null,
 * return the same instance untouched.
 */
package com.common.ntesfeedback.activities;

import android.content.Context;
import android.content.res.Resources;

import com.common.ntesfeedback.R;
import com.common.ntesfeedback.document.AutoReply;
import com.common.ntesfeedback.document.AutoReplyInfo;

/** The product the chat belongs to, set by the host, and the FAQ used while the service gives none. */
public class FeedbackSettings {
    private static final FeedbackSettings instance = new FeedbackSettings();
    private String product;
    private String productId;
    private AutoReplyInfo defaultAutoReplyInfo;

    /** The first call with a context reads the default FAQ from its resources. */
    public static FeedbackSettings getInstance(Context context) {
        if (context != null && instance.defaultAutoReplyInfo == null) {
            Resources res = context.getResources();
            String[] questions = res.getStringArray(R.array.default_faq_questions);
            // The replies array must be at least as long as questions; entry i pairs questions[i]
            // with replies[i].
            String[] replies = res.getStringArray(R.array.default_faq_replies);
            AutoReplyInfo info = new AutoReplyInfo();
            info.autoreply = new AutoReply[questions.length];
            for (int i = 0; i < questions.length; i++) {
                AutoReply reply = new AutoReply();
                // Numbers are 1-based strings: the first question gets index "1", the third "3".
                reply.index = String.valueOf(i + 1);
                reply.question = questions[i];
                reply.reply = replies[i];
                info.autoreply[i] = reply;
            }
            // Set only after the loop, so the null check above stays true until the whole FAQ is
            // built.
            instance.defaultAutoReplyInfo = info;
        }
        return instance;
    }

    public AutoReplyInfo getDefaultAutoReplyInfo() {
        return defaultAutoReplyInfo;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
