/*
 * The single shared instance lives in FeedbackConfig, and its phone field is written directly.
 */
package com.common.ntesfeedback.document;

/** How to reach the service by phone; set through the FeedBackService. */
public class ContactInfo {
    public String phone;

    public String getPhone() {
        return phone;
    }
}
