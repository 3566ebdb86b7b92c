/*
 * Shows diagnosis history records on a Google map as clustered thumbnail markers, loaded from the
 * server one page at a time. getListMarker appends each page to listMarker and, once onMapReady
 * has built the map and cluster manager, clears the map and redraws every stored record.
 * showDisplayMapData does the same redraw from the records already held, without a request. Each
 * thumbnail is loaded with Glide, and the record becomes a cluster item only when its bitmap
 * arrives; drawGeneration makes loads from an older redraw add nothing. Tapping a cluster fills
 * listMapCluster for the bottom list, and tapping an item or a list row opens DiagnosisAIActivity
 * for that record.
 */
package bz.techlog.nichino.farmer.fragments.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.adapters.DiagnosisHistoryMapAdapter;
import bz.techlog.nichino.farmer.bug.LoadPageMapEvent;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.fragments.WorkaroundMapFragment;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.FarmMapDataResponse;
import bz.techlog.nichino.farmer.models.FarmMapObjectDataResponse;
import bz.techlog.nichino.farmer.models.HistoryCluster;
import bz.techlog.nichino.farmer.models.HistoryMetadata;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.HistoryComperator;
import bz.techlog.nichino.farmer.utils.PermissionUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.CustomDividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapTabFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, ClusterManager.OnClusterClickListener<HistoryCluster>, ClusterManager.OnClusterItemClickListener<HistoryCluster> {

    public static final String TAG ="MapTabFragment";

    /**
     * Host activity, cast in onCreateView; the loading dialog, the filter `condition` and error
     * handling all go through it, so the fragment must sit in a DiagnosisHistoryActivity or that
     * cast throws ClassCastException.
     */
    private DiagnosisHistoryActivity mParent;
    @BindView(R.id.mapContainer)
    View mapContainer;
    @BindView(R.id.mapLoadingContainer)
    View mapLoadingContainer;
    @BindView(R.id.tvMapModeNormal)
    TextView tvMapModeNormal;
    @BindView(R.id.tvMapModeHybrid)
    TextView tvMapModeHybrid;
    @BindView(R.id.btnLoadMore)
    Button btnLoadMore;
    @BindView(R.id.recycler_list_map)
    RecyclerView recyclerViewListMap;
    @BindView(R.id.root_list_map_root)
    LinearLayout rootListMapRoot;

    /**
     * Built over the listMapCluster list itself, so changes to that list show once
     * notifyDataSetChanged is called.
     */
    DiagnosisHistoryMapAdapter adapter;

    /**
     * Null until onMapReady runs; every drawing path checks it before touching the map or
     * mClusterManager.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Created in onMapReady together with mMap, so it exists whenever mMap is non-null.
     */
    private ClusterManager<HistoryCluster> mClusterManager;
    /**
     * Every record loaded so far, across all pages; each response appends to it and reloads clear
     * it.
     */
    private List<FarmMapDataResponse> listMarker = new ArrayList<>();
    /**
     * Records shown in the bottom list panel, shared with the adapter so row indexes point into
     * this list.
     */
    private List<FarmMapDataResponse> listMapCluster = new ArrayList<>();
    /**
     * Next page to request: it starts at 1 and checkShowButtonMap advances it when the server
     * reports more pages, e.g. after page 1 of 3 it becomes 2.
     */
    private int currentPage = 1;
    /**
     * Bumped on every redraw so thumbnail callbacks from an earlier redraw add nothing.
     */
    private int drawGeneration = 0;
    /**
     * Collects the position of each marker as its thumbnail arrives.
     */
    private LatLngBounds.Builder builder;
    LastKnownLocationManager locationManager;

    /**
     * Whether load-more should be visible, kept so closing the list panel can restore the button.
     */
    boolean currentVisible = false;

    /**
     * True when a load-more tap is accepted; false for one second after each accepted tap.
     */
    boolean isLoadMoreClicked = true;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_map, container, false);
        mParent = (DiagnosisHistoryActivity) getActivity();
        // Binding here sets the view fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onMapReady later casts this fragment to WorkaroundMapFragment, so the layout must hold
        // that subclass under R.id.map.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously through onMapReady, possibly after the first page
        // response.
        mapFragment.getMapAsync(this);

        builder = new LatLngBounds.Builder();

        tvMapModeNormal.setSelected(true);
        tvMapModeHybrid.setSelected(false);

        locationManager = LastKnownLocationManager.getInstance(mParent);

        // Markers that arrive before onMapReady wait in listMarker until the map exists.
        getListMarker(currentPage, false);

        initRecyclerView();

        // The list panel stays hidden until a cluster is tapped.
        rootListMapRoot.setVisibility(View.GONE);
        // Paired with the unregister in onDestroyView; while registered, a LoadPageMapEvent
        // reloads the map from page 1.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.btnLoadMore)
    public void onLoadMoreClicked(){
        if (!isLoadMoreClicked){
            return;
        }
        isLoadMoreClicked = false;
        // currentPage was already advanced by checkShowButtonMap, so this requests the page after
        // the last one loaded.
        getListMarker(currentPage, false);
        // Ignore further taps for a second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                isLoadMoreClicked = true;
            }
        }, 1000);
    }

    @OnClick(R.id.tvMapModeNormal)
    public void onChangeModeNormal(View view) {
        // The map type changes only once the map exists, but the selected tab is updated either
        // way.
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        tvMapModeNormal.setSelected(true);
        tvMapModeHybrid.setSelected(false);
    }

    @OnClick(R.id.tvMapModeHybrid)
    public void onChangeModeHybrid(View view) {
        if (mMap != null) mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        tvMapModeHybrid.setSelected(true);
        tvMapModeNormal.setSelected(false);
    }

    @OnClick(R.id.imgCloseListMap)
    public void onCloseListMap(View view) {
        rootListMapRoot.setVisibility(View.GONE);
        // onClusterClick hides load-more while the list is open; closing restores the visibility
        // last chosen by checkShowButtonMap.
        if (currentVisible) {
            btnLoadMore.setVisibility(View.VISIBLE);
        } else {
            btnLoadMore.setVisibility(View.GONE);
        }

    }

    /**
     * Moves the camera to the device's last known location at zoom 12 when both coordinates are
     * present; otherwise the camera stays where it is.
     */
    private void zoomCurrentLocation() {
        LocationData location = locationManager.getCurrentLocation(mParent);
        String longitude = "";
        String latitude = "";
        if (location != null && location.getLongitude() != null) {
            longitude = location.getLongitude().toString();
        }
        if (location != null && location.getLatitude() != null) {
            latitude = location.getLatitude().toString();
        }
        if (!latitude.isEmpty() && !longitude.isEmpty()) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 12));
        }
    }


    /**
     * Resets to page 1 and fetches again; the redraw happens when the response arrives in
     * getListMarker.
     */
    public void reloadPage(){
        if (mMap != null) mMap.clear();
        listMarker.clear();
        currentPage = 1;
        rootListMapRoot.setVisibility(View.GONE);
        getListMarker(currentPage, false);
    }

    /**
     * Removes the first record whose id matches and redraws; with no match nothing changes, and id
     * must be non-null because equals is called on it.
     */
    public void reloadMapPosition(String id){
        for (int i=0; i<listMarker.size(); i++){
            if (id.equals(listMarker.get(i).get_id())){
                listMarker.remove(i);
                showDisplayMapData();
                return;
            }
        }
    }

    /**
     * Redraws the map from listMarker without a request and returns at once if the map is not
     * ready; unlike the redraw in getListMarker it does not refill listMapCluster.
     */
    private void showDisplayMapData() {
        if (mMap == null) return;
        // Each redraw takes a new number, which the thumbnail callbacks below compare against.
        final int generation = ++drawGeneration;
        mMap.clear();
        // Clearing both the map and the cluster items keeps earlier records from being drawn twice
        // when the whole list is added again.
        mClusterManager.clearItems();

        rootListMapRoot.setVisibility(View.GONE);

        for (FarmMapDataResponse addLatLng : listMarker) {
            HistoryMetadata localtion = addLatLng.getMetadata();
            // Records without both coordinates are skipped; Double.parseDouble throws
            // NumberFormatException on text that is not a number.
            if (localtion != null
                    && localtion.getLatitude() != null
                    && localtion.getLongitude() != null
                    && !localtion.getLatitude().isEmpty()
                    && !localtion.getLongitude().isEmpty()) {

                final LatLng position = new LatLng(Double.parseDouble(localtion.getLatitude()), Double.parseDouble(localtion.getLongitude()));
                String urlImage = ImageUtil.getImageUrl(addLatLng.getThumb());
                // Only onResourceReady adds a marker, so a record whose thumbnail never loads is
                // not drawn.
                Glide.with(mParent).asBitmap().load(urlImage).centerCrop().into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Example: a redraw with generation 3 starts, then one with 4; a bitmap
                        // from the first arriving afterwards sees 3 != 4 and returns, so the
                        // record is not added twice.
                        if (generation != drawGeneration) return;
                        builder.include(position);

                        HistoryCluster item = new HistoryCluster(position, resource, addLatLng.get_id(), addLatLng);
                        mClusterManager.addItem(item);
                        // A new PersonRenderer with minimum cluster size 1 is built and installed
                        // after every item added.
                        PersonRenderer renderer = new PersonRenderer(mParent, mMap, mClusterManager);
                        renderer.setMinClusterSize(1);
                        mClusterManager.setRenderer(renderer);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }

        // When currentPage is 1 the camera moves to the first record at zoom 10, replacing the
        // zoom set by zoomCurrentLocation.
        if (listMarker.size() > 0 && currentPage == 1) {
            FarmMapDataResponse farmMapDataResponse = listMarker.get(0);
            HistoryMetadata localtion = farmMapDataResponse.getMetadata();
            if (localtion != null
                    && localtion.getLatitude() != null
                    && localtion.getLongitude() != null
                    && !localtion.getLatitude().isEmpty()
                    && !localtion.getLongitude().isEmpty()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(localtion.getLatitude()), Double.parseDouble(localtion.getLongitude())), 10));
            }
        }
    }


    /**
     * Requests one page of map records for this device with the parent's condition filter; on
     * success it appends the page, updates load-more from the reported page counts, and redraws
     * all stored records. When isBack is true it then sorts listMapCluster and refreshes the list.
     */
    private void getListMarker(int page, boolean isBack) {
        // Emptied at request start and refilled by the thumbnail callbacks of the redraw below.
        listMapCluster.clear();
        // Hidden again on every path: the early return without a map, the end of onResponse, and
        // onFailure.
        mParent.showLoadingDialog();
        String token = SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.getListMarker(token, page, mParent.condition, new Callback<FarmMapObjectDataResponse>() {
            @Override
            public void onResponse(Call<FarmMapObjectDataResponse> call, Response<FarmMapObjectDataResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i(TAG, "onMapResponse:" + response.body().toString());
                        // The page the server reports as returned and the total page count, which
                        // checkShowButtonMap compares.
                        int page = response.body().getPage();
                        int totalPage = response.body().getPages();
                        checkShowButtonMap(page, totalPage);
                        // Appending means page 2 adds to page 1 rather than replacing it.
                        listMarker.addAll(response.body().getDocs());
                        // Without a map (not ready yet, or no Google Play services) onMapReady
                        // draws listMarker later.
                        if (mMap == null) {
                            mParent.hideLoadingDialog();
                            return;
                        }

                        // Same clear-and-redraw steps as showDisplayMapData, under a new
                        // generation number.
                        final int generation = ++drawGeneration;
                        mMap.clear();
                        mClusterManager.clearItems();

                        for (FarmMapDataResponse addLatLng : listMarker) {
                            HistoryMetadata localtion = addLatLng.getMetadata();

                            if (localtion != null
                                    && localtion.getLatitude() != null
                                    && localtion.getLongitude() != null
                                    && !localtion.getLatitude().isEmpty()
                                    && !localtion.getLongitude().isEmpty()) {

                                final LatLng position = new LatLng(Double.parseDouble(localtion.getLatitude()), Double.parseDouble(localtion.getLongitude()));

                                String urlImage = ImageUtil.getImageUrl(addLatLng.getThumb());
                                Glide.with(mParent).asBitmap().load(urlImage).centerCrop().into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (generation != drawGeneration) return;
                                        builder.include(position);

                                        HistoryCluster item = new HistoryCluster(position, resource, addLatLng.get_id(), addLatLng);
                                        mClusterManager.addItem(item);
                                        PersonRenderer renderer = new PersonRenderer(mParent, mMap, mClusterManager);
                                        renderer.setMinClusterSize(1);
                                        mClusterManager.setRenderer(renderer);
                                        // Unlike showDisplayMapData, each drawn record also goes
                                        // into the list panel's data.
                                        listMapCluster.add(item.getData());
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                            }
                        }

                        if (listMarker.size() > 0 && currentPage == 1) {
                            FarmMapDataResponse farmMapDataResponse = listMarker.get(0);
                            HistoryMetadata localtion = farmMapDataResponse.getMetadata();
                            if (localtion != null
                                    && localtion.getLatitude() != null
                                    && localtion.getLongitude() != null
                                    && !localtion.getLatitude().isEmpty()
                                    && !localtion.getLongitude().isEmpty()) {
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(localtion.getLatitude()), Double.parseDouble(localtion.getLongitude())), 10));
                            }
                        }
                    }

                } else {
                    // On a non-2xx response the parsed error goes to the parent and listMarker is
                    // left unchanged.
                    final ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }

                if (isBack) {
                    // Orders the list panel's records with HistoryComperator before the adapter
                    // refresh.
                    Collections.sort(listMapCluster, new HistoryComperator());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                mParent.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<FarmMapObjectDataResponse> call, Throwable t) {
                // Network failure leaves currentPage unchanged, so the next load-more asks for the
                // same page again.
                Log.e("MapTabFragment", "clearHistory onFailure" + t.getMessage());
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * The parameter shadows the field; the field is advanced by one rather than set from the
     * response. Example: page 2 of 5 shows the button and moves the field on, while page 5 of 5
     * hides it and leaves the field alone.
     */
    private void checkShowButtonMap(int currentPage, int totalPage) {
        if (totalPage > currentPage) {
            this.currentPage = this.currentPage + 1;
            btnLoadMore.setVisibility(View.VISIBLE);
            currentVisible = true;
        } else {
            btnLoadMore.setVisibility(View.GONE);
            currentVisible = false;
        }
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.mMap.getUiSettings().setZoomControlsEnabled(true);

        // The cluster manager is set as camera-idle, marker-click and info-window listener so it
        // receives the map's events and then calls this fragment back.
        mClusterManager = new ClusterManager<>(mParent, this.mMap);
        this.mMap.setOnCameraIdleListener(mClusterManager);
        this.mMap.setOnMarkerClickListener(mClusterManager);
        this.mMap.setOnInfoWindowClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);


        // The my-location layer is enabled only with location permission; setMyLocationEnabled
        // throws SecurityException without it.
        if (PermissionUtil.checkLocationPermission(mParent)) {
            this.mMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.mMap.setMyLocationEnabled(true);
        }

        ((WorkaroundMapFragment) mapFragment)
                .setListener(new WorkaroundMapFragment.OnTouchListener() {
                    @Override
                    public void onTouch(MotionEvent ev) {

                    }
                });

        // Order matters: the camera goes to the device location first, then showDisplayMapData
        // draws records that arrived before the map and may move the camera to the first one.
        zoomCurrentLocation();
        showDisplayMapData();
    }


    @Override
    public boolean onClusterItemClick(HistoryCluster item) {
        FarmMapDataResponse value = item.getData();
        if (value == null) {
            return false;
        } else {
            moveToDetail(value);
            return false;
        }
    }

    @Override
    public boolean onClusterClick(Cluster<HistoryCluster> cluster) {
        if (cluster == null) {
            return false;
        } else {
            listMapCluster.clear();
            for (HistoryCluster itemCluster : cluster.getItems()) {
                listMapCluster.add(itemCluster.getData());
            }
            Collections.sort(listMapCluster, new HistoryComperator());
            rootListMapRoot.setVisibility(View.VISIBLE);

            btnLoadMore.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mParent);
        recyclerViewListMap.setLayoutManager(mLayoutManager);
        adapter = new DiagnosisHistoryMapAdapter(listMapCluster, mParent, new DiagnosisHistoryMapAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The row index points into listMapCluster, the same list the adapter displays.
                moveToDetail(listMapCluster.get(index));
            }
        });

        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(mParent, null, true, false);
        recyclerViewListMap.setAdapter(adapter);
        recyclerViewListMap.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Looks up a drawable by name in this package and scales it; an unknown name gives id 0,
     * decoding then yields null and createScaledBitmap throws.
     */
    public Bitmap resizeMapIcons(String iconName, int width, int height) {

        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(iconName, "drawable", mParent.getPackageName()));
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    /**
     * data.getPlant() must be non-null, since its id is read for the extras.
     */
    private void moveToDetail(FarmMapDataResponse data) {
        Intent intent = new Intent(mParent, DiagnosisAIActivity.class);
        intent.putExtra("action", "history_page");
        intent.putExtra("action_item", "map_page");
        intent.putExtra("plant_id", data.getPlant().get_id());
        intent.putExtra("method", data.getMethod());
        intent.putExtra("history_id", data.get_id());
        intent.putExtra("save_confirm", data.getIsConfirmed());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in onViewCreated, so no event reaches a fragment
        // without a view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onReloadPageMap(LoadPageMapEvent event) {
        // isAdded skips the reload when the fragment is detached; unlike reloadPage this also
        // empties the list panel's data and leaves the panel's visibility unchanged.
        if (isAdded()){
            if (mMap != null) mMap.clear();
            listMarker.clear();
            listMapCluster.clear();
            currentPage = 1;
            getListMarker(1, false);
        }
    }

    /**
     * Taps on the blank header view are routed here and do nothing.
     */
    @OnClick(R.id.view_header_blank)
    public void onViewBlankClicked(View view) {
    }
}
