/*
 * Returns a device identifier from the telephony service, falling back to Build.SERIAL when the
 * device id is null or empty. It returns an empty string when READ_PHONE_STATE is not granted or
 * when any exception occurs, and callers cannot tell those empty cases apart.
 */
package bz.techlog.nichino.farmer.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

public class DeviceUtil {

    public static String getUniqueIMEIId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            String imei = telephonyManager.getDeviceId();
            return ((imei == null || imei.isEmpty()) ? Build.SERIAL : imei);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

}
