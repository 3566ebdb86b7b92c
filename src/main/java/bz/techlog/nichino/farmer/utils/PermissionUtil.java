/*
 * Answers whether individual runtime permissions are held, and requests the phone-state and
 * location permissions together. Each is...On check returns true below Android M, where
 * permissions are granted at install, and otherwise asks ContextCompat. checkPermission and
 * checkLocationPermission give the same result, and either coarse or fine location is enough for
 * both. A separate check reads the system location mode.
 */
package bz.techlog.nichino.farmer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import bz.techlog.nichino.farmer.app.Constants;

public class PermissionUtil {

    public static boolean isReadPhoneStatePermissionOn(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraPermissionOn(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReadExternalPermissionOn(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isWriteExternalPermissionOn(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationPermissionOn(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationFinePermissionOn(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * INTERNET is a normal permission, so on M and later this is true whenever the manifest
     * declares it.
     */
    public static boolean isInternetPermissionOn(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(ctx, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same logic as checkLocationPermission, so the two are interchangeable.
     */
    public static boolean checkPermission(Context context) {
        return PermissionUtil.isLocationPermissionOn(context)
                || PermissionUtil.isLocationFinePermissionOn(context);
    }

    public static boolean checkLocationPermission(Context context) {
        return PermissionUtil.isLocationPermissionOn(context)
                || PermissionUtil.isLocationFinePermissionOn(context);
    }

    /**
     * Requests three permissions at once. The results arrive in the activity's
     * onRequestPermissionsResult under Constants.PERMISSION_REQUEST_CODE, which the handler must
     * match. Granting only coarse location already satisfies checkLocationPermission.
     */
    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                Constants.PERMISSION_REQUEST_CODE);
    }

    /**
     * In Settings.Secure.LOCATION_MODE, 0 is LOCATION_MODE_OFF, so any other mode, including
     * battery-saving or device-only, counts as enabled. A missing setting counts as disabled.
     */
    public static boolean isGpsServiceEnabled(Context mContext) {
        try {
            int gpsSignal = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return gpsSignal != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
