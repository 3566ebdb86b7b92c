/*
 * Shows where a diagnosis was recorded on a Google map, with a marker for the device position and
 * one for the photo position, each only when both of its coordinate strings are present and
 * non-empty. onCreate reads a DiagnosisHistory and a save flag from the launching intent, and
 * initMap requests the map asynchronously. onMapReady then adds the markers, widens bounds that
 * are too small and moves the camera once the map has loaded. Two text views switch between normal
 * and hybrid map types, and the home button asks for confirmation only when isSave is false.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.fragments.WorkaroundMapFragment;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.PermissionUtil;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

public class DiagnosisMapActivity extends BaseActivity implements OnMapReadyCallback {

    public static final String TAG = "DiagnosisMapActivity";

    @BindView(R.id.toolbar_title)
    TextView titleToolBar;
    @BindView(R.id.tool_bar_map)
    ImageView imgToolBar;

    @BindView(R.id.mapContainer)
    View mapContainer;
    @BindView(R.id.mapLoadingContainer)
    View mapLoadingContainer;

    @BindView(R.id.tvMapModeNormal)
    TextView tvMapModeNormal;
    @BindView(R.id.tvMapModeHybrid)
    TextView tvMapModeHybrid;

    /**
     * Set in onMapReady; the mode-switch handlers use it, so they depend on the map having been
     * delivered.
     */
    private GoogleMap mMap;

    private SupportMapFragment mapFragment;

    private DiagnosisHistory diagnosisData = new DiagnosisHistory();
    /**
     * Defaults to true when the launching intent has no isSave extra, in which case the home
     * button navigates without asking.
     */
    private boolean isSave = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default uncaught-exception handler for the whole process, not just for this
        // activity, with one that holds this activity.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_diagnosis_map);
        // Expects the launching intent to carry a serialized DiagnosisHistory under the key data;
        // it replaces the instance created at field initialisation.
        diagnosisData = (DiagnosisHistory) getIntent().getSerializableExtra("data");
        isSave = getIntent().getBooleanExtra("isSave",true);

        imgToolBar.setVisibility(View.GONE);
        titleToolBar.setVisibility(View.VISIBLE);
        titleToolBar.setText(getString(R.string.diagnosis_map_title));

        // Normal mode starts selected, matching the map type that onMapReady sets.
        tvMapModeNormal.setSelected(true);
        tvMapModeHybrid.setSelected(false);

        initMap();
    }

    private void initMap() {
        // The map is requested only when at least one latitude and longitude pair is present.
        // Otherwise onMapReady never runs.
        if((diagnosisData.getLatitude() != null && diagnosisData.getLongitude() != null && !diagnosisData.getLatitude().isEmpty() && !diagnosisData.getLongitude().isEmpty()) || (diagnosisData.getImageLattitude() != null && diagnosisData.getImageLongtitude() != null && !diagnosisData.getImageLattitude().isEmpty() && !diagnosisData.getImageLongtitude().isEmpty())){
            mapContainer.setVisibility(View.VISIBLE);
            // The fragment in the layout under R.id.map must be a WorkaroundMapFragment, or this
            // cast throws.
            mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        mMap.getUiSettings().setZoomControlsEnabled(true);
        // The my-location layer is enabled only after the permission check, because enabling it
        // without location permission makes the map throw a SecurityException.
        if (PermissionUtil.checkLocationPermission(this)) {
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.setMyLocationEnabled(true);
        }

        ((WorkaroundMapFragment) mapFragment).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {

            }
        });

        // Bounds are built from whichever markers are added. At least one point is always
        // included, because initMap requests the map only when one coordinate pair is complete,
        // and build throws when no point was included.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if(diagnosisData.getLatitude() != null && diagnosisData.getLongitude() != null && !diagnosisData.getLatitude().isEmpty() && !diagnosisData.getLongitude().isEmpty()){
            // Coordinates are stored as strings, and a value that is not a valid number makes
            // parseDouble throw NumberFormatException.
            LatLng latLng = new LatLng(Double.parseDouble(diagnosisData.getLatitude()), Double.parseDouble(diagnosisData.getLongitude()));
            // The icon is scaled to 120 by 120 pixels, and the marker title is the stored address,
            // shown when the marker is tapped.
            mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                    .fromBitmap(resizeMapIcons("ic_phone_marker", 120, 120)))
                    .title(diagnosisData.getAddress()));
            builder.include(latLng);
        }
        if(diagnosisData.getImageLattitude() != null && diagnosisData.getImageLongtitude() != null && !diagnosisData.getImageLattitude().isEmpty() && !diagnosisData.getImageLongtitude().isEmpty()){
            LatLng latLng = new LatLng(Double.parseDouble(diagnosisData.getImageLattitude()), Double.parseDouble(diagnosisData.getImageLongtitude()));
            mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                    .fromBitmap(resizeMapIcons("ic_gallery_marker", 120, 120)))
                    .title(diagnosisData.getImageAddress()));
            builder.include(latLng);
        }

        // The 160 dp padding is converted to pixels; at a density of 2.0 it is 320 pixels on each
        // side of the bounds.
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(
                adjustBoundsForMaxZoomLevel(builder.build()), dpToDx(160));

        // The camera move waits for the loaded callback because bounds-based camera updates need
        // the map view to have its size; the loading overlay is hidden only at that point.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mMap.moveCamera(cu);
                mapLoadingContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Switches to the plain road map and marks this text view as the selected mode.
     */
    @OnClick(R.id.tvMapModeNormal)
    public void onChangeModeNormal(View view) {
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        tvMapModeNormal.setSelected(true);
        tvMapModeHybrid.setSelected(false);
    }

    @OnClick(R.id.tvMapModeHybrid)
    public void onChangeModeHybrid(View view) {
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        tvMapModeHybrid.setSelected(true);
        tvMapModeNormal.setSelected(false);
    }

    @OnClick(R.id.btnHome)
    @Override
    public void onHomeClick(){
        // Unsaved results need confirmation before leaving, while saved ones go straight home.
        if(!isSave){
            confirmDialogHome();
        }else{
            goHomePage();
        }

    }

    private void confirmDialogHome(){
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(R.string.products_dialog_home_confirm);

        // The dialog is not cancelable, so back presses and outside taps do not dismiss it; only
        // the two buttons close it.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it, including this one, are removed rather than a new copy
                // being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Choosing no only dismisses the dialog and stays on the map.
        alertDialogBuilder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Widens very small bounds before they are fitted. When the latitude span d is under 0.002,
     * each side moves outward by 0.002 - d/2, giving a span of exactly 0.004. For a single marker
     * d is 0, so latitude is widened by 0.002 each way. Because of the else-if, longitude is
     * widened only when the latitude span is already at least 0.002.
     */
    private LatLngBounds adjustBoundsForMaxZoomLevel(LatLngBounds bounds) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        double deltaLat = Math.abs(sw.latitude - ne.latitude);
        double deltaLon = Math.abs(sw.longitude - ne.longitude);

        final double zoomN = 0.002; // minimum zoom coefficient
        if (deltaLat < zoomN) {
            sw = new LatLng(sw.latitude - (zoomN - deltaLat / 2), sw.longitude);
            ne = new LatLng(ne.latitude + (zoomN - deltaLat / 2), ne.longitude);
            bounds = new LatLngBounds(sw, ne);
        } else if (deltaLon < zoomN) {
            sw = new LatLng(sw.latitude , sw.longitude - (zoomN - deltaLon / 2));
            ne = new LatLng(ne.latitude , ne.longitude + (zoomN - deltaLon / 2));
            bounds = new LatLngBounds(sw, ne);
        }
        return bounds;
    }

    /**
     * Converts density-independent pixels to device pixels using the display metrics, and the cast
     * drops any fraction; for example, 160 dp at density 1.5 gives 240.
     */
    int dpToDx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Looks up a drawable in this package by its resource name, decodes it and scales it to the
     * given size without filtering.
     */
    public Bitmap resizeMapIcons(String iconName, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(iconName, "drawable", getPackageName()));
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }
}
