/*
 * Finds the device's location through a process-wide singleton. getLastKnownLocation tries a
 * GPSTracker first, then falls back to the best enabled fine-accuracy LocationManager provider.
 * The callback form of getCurrentLocation keeps that result as a fallback while it asks the fused
 * provider for a fresh high-accuracy fix. Because GetLocationCallBack forwards only its first
 * result, the callback gets whichever comes first: the first fresh fix, the fallback on missing
 * permission or failure, or the fallback after 30 seconds. A GoogleApiClient is built once in the
 * constructor, and its connect callback stores a last location in mLastLocation.
 */
package bz.techlog.nichino.farmer.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.utils.GPSTracker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LastKnownLocationManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{
    private static LastKnownLocationManager _INSTANCE = null;
    /**
     * Lazy and unsynchronized. The application context of the first call's context is kept for later
     * permission checks and fused client lookups, and later contexts are ignored.
     */
    public static LastKnownLocationManager getInstance(Context context)
    {
        if(_INSTANCE == null)
            _INSTANCE = new LastKnownLocationManager(context);
        return  _INSTANCE;
    }

    private GoogleApiClient mGoogleApiClient = null;
    private Location mLastLocation;
    private Context mContext;
    /**
     * Both the API client and mContext get the application context, so the passed-in context
     * itself is not stored.
     */
    private LastKnownLocationManager(Context mContext){
        buildGoogleApiClient(mContext.getApplicationContext());
        this.mContext = mContext.getApplicationContext();
    }
    /**
     * The null check runs under synchronized, so the client is built at most once per instance.
     */
    protected synchronized GoogleApiClient buildGoogleApiClient(Context context) {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        return mGoogleApiClient;
    }

    /**
     * Returns null when GPSTracker has no location, no enabled provider meets the fine-accuracy
     * criteria, or neither fine nor coarse permission is granted. Otherwise it returns the
     * provider's cached fix, which may itself be null or old.
     */
    public Location getLastKnownLocation(Context context){
        GPSTracker gpsTracker = new GPSTracker(context);
        Location bestLocation = gpsTracker.getLocation();
        if(bestLocation != null)
            return bestLocation;
        LocationManager mLocationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // Passing true makes getBestProvider consider only enabled providers.
        String provider = mLocationManager.getBestProvider(criteria, true);
        if (provider == null) {
            return null;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return mLocationManager.getLastKnownLocation(provider);
    }

    public LocationData getCurrentLocation(Context context){
        Location location = getLastKnownLocation(context);
        if(location == null) return null;
        return new LocationData(location.getLatitude(), location.getLongitude());
    }

    public void getCurrentLocation(Context context, GetLocationCallBack callBack){
        Location location = getLastKnownLocation(context);
        // finalLastLocation stays null when no fallback was found, and that null may be what the
        // callback receives.
        LocationData finalLastLocation = null;
        if(location != null)
            finalLastLocation = new LocationData(location.getLatitude(), location.getLongitude());
        LocationRequest locationRequest = LocationRequest.create();
        // Updates are requested every 1000 ms at high accuracy, but only the first usable one is
        // kept.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        final LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // The first non-null location is forwarded through InvokeResult and updates are
                // removed. Later locations in the same batch reach InvokeResult but are dropped by
                // its invoked flag. Any exception in this block is swallowed.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        try {
                            if (callBack != null) {
                                callBack.InvokeResult(new LocationData(location.getLatitude(), location.getLongitude()));
                                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
                                fusedLocationProviderClient.removeLocationUpdates(this);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        };
        try {
            // Without either permission the fallback is delivered at once. The timer below is
            // still posted, and its later InvokeResult is then a no-op.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                callBack.InvokeResult(finalLastLocation);
            }else {
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, null);
            }
        }catch (Exception ex){
            // If starting updates throws, the fallback is delivered and the method returns before
            // the timer is posted.
            callBack.InvokeResult(finalLastLocation);
            return;
        }
        // finalLastLocation is assigned twice, so it is not effectively final; this copy lets the
        // Runnable capture it. new Handler() binds to the calling thread's Looper, so this method
        // must run on a thread that has one, such as the main thread.
        LocationData finalLastLocation1 = finalLastLocation;
        // Fall back to the last known location if no update arrives within 30 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a fresh fix already arrived, this InvokeResult does nothing. Updates are
                // removed either way, which ends the request if no fix came.
                callBack.InvokeResult(finalLastLocation1);
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
                fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            }
        }, 30000);

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
