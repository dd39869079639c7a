/*
 * Turns an incoming URI into a screen change, and posts notifications whose tap returns through
 * such a URI. handleUri picks the target by scheme and host and starts it from the given activity.
 * showNotification wraps an intent the caller builds in a pending intent and shows it on the right
 * channel.
 */
package com.common.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.activity.ScreenInsuranceActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;

/**
 * Routes the URIs that reach the main screen (deep links, push notifications) to their screens,
 * and shows push notifications that open the main screen with such a URI.
 */
public class UriRouter {

    public static void handleUri(Uri uri, Activity activity) {
        // A URI without a scheme cannot be routed, so it is dropped without error.
        if (uri == null || uri.getScheme() == null) {
            return;
        }
        // Lowercasing lets the scheme match in any case, as equalsIgnoreCase does for the host; an
        // unknown host under this scheme does nothing.
        String scheme = uri.getScheme().toLowerCase();
        if (scheme.equals("ldchexian")) {
            if ("vehicleInsurance".equalsIgnoreCase(uri.getHost())) {
                // the insurance tab
                Intent intent = new Intent(activity, MainActivity.class);
                // An existing MainActivity comes forward, the activities above it are removed, and
                // it gets this intent in onNewIntent instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("intent_extra_home_flag", 3);
                activity.startActivity(intent);
            } else if ("brokenscreen".equalsIgnoreCase(uri.getHost())) {
                // the phone broken-screen insurance
                activity.startActivity(new Intent(activity, ScreenInsuranceActivity.class));
            }
        } else if (scheme.startsWith("http")) {
            // Any scheme that begins with "http", such as http and https, opens the whole URI in
            // the web view screen.
            NTESCIBaseWebViewActivity.open(activity, uri.toString(), true, true);
        }
    }

    public static void showNotification(Context context, int id, int icon, String title, String content, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is also the request code, so each id keeps its own pending intent,
        // and a repeated id replaces its extras.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder;
        // From API 26 a notification must name a channel; creating one that already exists leaves
        // it as it is, so doing it on every call is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "push");
        } else {
            builder = new Notification.Builder(context);
        }
        // Reusing an id replaces the notification shown under it, and auto-cancel removes it once
        // tapped.
        manager.notify(id, builder.setSmallIcon(icon).setContentTitle(title).setContentText(content)
                .setContentIntent(pending).setAutoCancel(true).build());
    }
}
