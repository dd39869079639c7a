/*
 * Logs the active network's type and state on the calling thread. It then resolves the host and
 * tries each address on a new thread, so start returns at once. Results go only to the info log.
 */
package plugin.feedback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/** A network check the service can ask for: the active network, the host's addresses and a TCP connect to each, logged. */
public final class NetDiagnosis {
    private NetDiagnosis() {
    }

    public static void start(Context context, final String host) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        LogUtil.info("NetDiagnosis", "network: " + (info == null ? "none" : info.getTypeName() + " connected=" + info.isConnected()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the host cannot be resolved, the check ends with one log line and no
                    // address is tried.
                    for (InetAddress address : InetAddress.getAllByName(host)) {
                        long start = System.currentTimeMillis();
                        try (Socket socket = new Socket()) {
                            // Port 80, with a 5000 ms timeout for each address. A failure is
                            // logged, and the next address is still tried.
                            socket.connect(new InetSocketAddress(address, 80), 5000);
                            LogUtil.info("NetDiagnosis", address + " connected in " + (System.currentTimeMillis() - start) + " ms");
                        } catch (Exception e) {
                            LogUtil.info("NetDiagnosis", address + " failed: " + e);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.info("NetDiagnosis", host + " not resolved: " + e);
                }
            }
        }).start();
    }
}
