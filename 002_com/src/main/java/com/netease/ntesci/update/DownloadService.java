/*
 * Downloads an APK from the URL in the "apk_url" extra on the IntentService worker thread and
 * writes it to a file named "download" in the directory from UpdateManager.getDownloadDir. It then
 * hands the file to the package installer. While bytes arrive, it posts a progress notification
 * with id 0 and broadcasts "broadcast_update_downloading". On any exception it broadcasts
 * "broadcast_update_download_fail" with a localized message. onHandleIntent sets up the
 * notification manager and builder for each intent and shares them with the two progress helpers,
 * so those helpers only work after that setup.
 */
package com.netease.ntesci.update;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.netease.ntesci.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class DownloadService extends IntentService {

    /**
     * Set at the start of onHandleIntent; the progress helpers use it to post notification id 0,
     * and the finally block uses it to cancel that notification.
     */
    private NotificationManager notificationManager;

    /**
     * Rebuilt for every handled intent; it keeps the app label as title and the app icon as small
     * icon across all progress updates.
     */
    private NotificationCompat.Builder notificationBuilder;

    public DownloadService() {
        // IntentService uses this name for its worker thread.
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        // Title and icon come from the application's own label and icon, so the notification needs
        // no resources of its own.
        String title = getString(getApplicationInfo().labelRes);
        int smallIcon = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(title).setSmallIcon(smallIcon);

        // A missing extra leaves apkUrl null, which makes the URL constructor throw and sends
        // control to the failure branch.
        String apkUrl = intent.getStringExtra("apk_url");

        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            // Connect and read timeouts are 10 seconds each; a stalled read throws and is reported
            // as a download failure.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // The request asks for compression, but only a "gzip" Content-Encoding is unwrapped
            // below; any other encoding is written to the file as received.
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
            conn.connect();
            // getContentLength gives -1 when the server sends no length, which switches the loop
            // to byte-count progress.
            long maxLength = conn.getContentLength();
            if (!TextUtils.isEmpty(conn.getContentEncoding()) && "gzip".equals(conn.getContentEncoding())) {
                is = new GZIPInputStream(conn.getInputStream());
            } else {
                is = conn.getInputStream();
            }

            File downloadDir = UpdateManager.getDownloadDir(this);
            // The file name is the same on every run, so a new download replaces the previous one;
            // FileOutputStream truncates an existing file.
            File apkFile = new File(downloadDir, "download");
            if (!apkFile.exists()) {
                apkFile.createNewFile();
            }
            fos = new FileOutputStream(apkFile);
            byte bufer[] = new byte[10 * 1024];
            long currentLength = 0;
            int progress = 0, oldProgress = 0;
            long oldLength = 0;
            int length = 0;
            while ((length = is.read(bufer)) != -1) {
                currentLength += length;
                fos.write(bufer, 0, length);
                if (maxLength > 0) {
                    // The percentage is computed in long before the cast, so large sizes do not
                    // overflow: for example, 3,500,000 of 7,000,000 bytes gives 50. The
                    // notification is refreshed only when the whole percent changes, which keeps
                    // updates to about 100 per download.
                    progress = (int) (100 * currentLength / maxLength);
                    if (progress != oldProgress) {
                        oldProgress = progress;
                        updateProgress(progress);
                    }
                } else {
                    // When the length is unknown, progress is reported after every 80 KB (81,920
                    // bytes), showing the megabytes received with the bar fixed at 99.
                    if (currentLength - oldLength >= 80 * 1024) {
                        updateProgressBytes(currentLength, 99);
                        oldLength = currentLength;
                    }
                }
            }

            // The builder gets the finished text and loses its bar, but it is not posted again
            // here, and the finally block cancels notification 0 afterwards.
            notificationBuilder.setContentText(getString(R.string.upd_download_complete)).setProgress(0, 0, false);

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // Sets mode 644 on the downloaded file so that other processes, such as the activity
            // that handles the install intent, can read it.
            String[] command = {"chmod", "644", apkFile.toString()};
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.start();
            // The APK MIME type routes the file to the package installer; NEW_TASK is required
            // because startActivity is called from a service context.
            browserIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        } catch (Exception e) {
            // Any exception ends here, from a bad URL to a failed write. It is logged and reported
            // through the fail broadcast, with the localized message in the "info" extra.
            Log.e("DownloadService", "download apk file error", e);
            String info = getString(R.string.upd_download_fail);
            Intent downloadFail = new Intent("broadcast_update_download_fail");
            downloadFail.putExtra("info", info);
            sendBroadcast(downloadFail);
        } finally {
            // Runs after both success and failure: it sends the success broadcast, cancels
            // notification 0 and closes both streams. Each close has its own try, so a failing
            // close does not skip the other.
            sendBroadcast(new Intent("broadcast_update_download_success"));
            notificationManager.cancel(0);
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used when the total size is unknown. The text shows the length in megabytes (163,840 bytes
     * gives 0.15625), and the bar is set to prog out of 100.
     */
    private void updateProgressBytes(long length, int prog) {
        notificationBuilder.setContentText(getString(R.string.upd_downloading2, length / (1024f * 1024f)))
                .setProgress(100, prog, false);
        // The content intent wraps an empty Intent. Posting under id 0 replaces the previous
        // notification rather than adding a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationBuilder.setContentIntent(contentIntent);
        notificationManager.notify(0, notificationBuilder.build());
        sendBroadcast(new Intent("broadcast_update_downloading"));
    }

    /**
     * Used when the total size is known: it shows the percentage in both the text and the bar and
     * broadcasts "broadcast_update_downloading" on each change.
     */
    private void updateProgress(int progress) {
        notificationBuilder.setContentText(getString(R.string.upd_downloading, progress))
                .setProgress(100, progress, false);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationBuilder.setContentIntent(contentIntent);
        notificationManager.notify(0, notificationBuilder.build());
        sendBroadcast(new Intent("broadcast_update_downloading"));
    }
}
