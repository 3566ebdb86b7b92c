/*
 * Checks connectivity in two ways: through ConnectivityManager's active network, or by resolving a
 * fixed host name.
 */
package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when an active network exists and reports itself connected; with no active
        // network the result is false.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public boolean isInternetAvailable() {
        try {
            // This is a blocking DNS lookup, so run it off the main thread. An unresolvable host
            // yields false.
            InetAddress ipAddr = InetAddress.getByName("www.google.com");
            return !ipAddr.equals("");
        } catch (UnknownHostException e) {
            return false;
        }
    }

}
