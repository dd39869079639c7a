/*
 * Once a ticket arrives, builds a ticket-login URL carrying the ticket and the encoded target URL,
 * then opens the web-view activity on it with the title-bar, title and feedback options given at
 * construction. The launch uses the context stored at construction.
 */
package com.netease.ntesci.app;

import android.content.Context;
import android.content.Intent;

import com.netease.callback.StatusListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class TicketLoginCallback implements StatusListener{
    
    final String targetUrl;
    final Context context;
    final boolean showTitleBar;
    final String titleText;
    final boolean showFeedback;
    
    TicketLoginCallback(String targetUrl, Context context, boolean showTitleBar, String titleText, boolean showFeedback){
        this.targetUrl = targetUrl;
        this.context = context;
        this.showTitleBar = showTitleBar;
        this.titleText = titleText;
        this.showFeedback = showFeedback;
    }
    
    @Override
    public void onStatus(int status, String ticket) {
        String ticketLoginUrl = null;
        try {
            // Encoding keeps the target's own query characters from merging into the login URL's
            // query, e.g. a?b=1 becomes a%3Fb%3D1.
            String encodeUrl = URLEncoder.encode(targetUrl, "UTF-8");
            ticketLoginUrl = "https://login.example/services/ticketlogin?ticket="+ticket+"&product=baoxian&url="+encodeUrl;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this.context, NTESCIBaseWebViewActivity.class);
        // Needed so the launch works when the stored context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If encoding threw, this extra is null.
        intent.putExtra("WebViewLoadUrl", ticketLoginUrl);
        intent.putExtra("show_title_bar", showTitleBar);
        intent.putExtra("title_text", titleText);
        intent.putExtra("show_feedback", showFeedback);
        context.startActivity(intent);
    }

}
