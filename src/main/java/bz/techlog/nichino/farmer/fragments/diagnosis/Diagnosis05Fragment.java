/*
 * Lets the user choose a diagnosis photo, either one or more images from the gallery or a picture
 * from the camera, and passes it to a crop screen or a grid screen, while also showing a timed,
 * rotating ad banner. onCreate builds the image helper and reads user, area and region values from
 * SharedPreferencesUtil through initData; onCreateView and onViewCreated then set up the step
 * labels, the re-selection buttons and the first ad fetch. Picked images reach the crop screen
 * through the static DiagnosisCropImageFragment.source together with mParent.isCamera and
 * mParent.metadata, so those must be set before the crop fragment is added. The ad loop is shared
 * state between getAds and timedTask: the first successful ad response for a view starts
 * timedTask, each later run refetches, and onDestroyView stops the loop and re-arms it for the
 * next view.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.libmulti.activity.ImageSelectActivity;
import bz.techlog.nichino.farmer.libmulti.model.Image;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.GlideUtil;
import bz.techlog.nichino.farmer.utils.ImageInputHelper;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives single-image, multi-image and camera results from ImageInputHelper through the listener
 * methods below, and receives multi-select results from ImageSelectActivity through
 * onActivityResult with request code 2000.
 */
public class Diagnosis05Fragment extends BaseFragment implements ImageInputHelper.ImageActionListener {

    public static final String TAG = "KTCC-Diagnosis05";
    public static final String DATA_RESULT_LIST_IMAGE = "DATA_RESULT_LIST_IMAGE";
    public static final int REQUEST_PICTURE_FROM_GALLERY = 23;
    public static final int RESULT_PICTURE_FROM_GALLERY = 333;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.tvStep2)
    TextView tvStep2;
    @BindView(R.id.tvStep3)
    TextView tvStep3;
    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.btn_plant)
    Button btn_plant;

    @BindView(R.id.btn_class)
    Button btn_class;

    @BindView(R.id.llFarm)
    LinearLayout llFarm;

    @BindView(R.id.ivAds)
    ImageView ivAds;

    private ImageInputHelper imageInputHelper;
    public static final String SCOPE_DIAGNOSIS_SCREEN = "DiagnosisPhoto";

    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_STORAGE_PERMISSION = 2;
    public final int SDK_INT_VERSION = Build.VERSION.SDK_INT;
    public final int VERSION_CODES_TIRAMISU = android.os.Build.VERSION_CODES.TIRAMISU;

    public final int VERSION_CODES_UPSIDE_DOWN_CAKE = android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

    Uri source;
    Context mContext;

    Dialog alertDialog;
    Ads ads;

    /**
     * Delay in milliseconds between ad refreshes, taken from the last ad's time in seconds times
     * 1000; while it is zero, timedTask reposts itself with no delay.
     */
    private Double timespan = 0.0;
    /**
     * True until timedTask has run once for the current view, which lets the first run skip a
     * fetch; it is also reset in onDestroyView so the next view's first ad response restarts the
     * loop.
     */
    private boolean firstLoadAds = true;
    private String mPrefecture, mOccupation, mOccupationName, mUserId;

    private String mRegion = "";
    private String mRegionID = "";
    private Integer mAreaType;
    private String mAreaLevel1 = "", mAreaLevel2 = "";

    Handler handler = new Handler();
    /**
     * The first run does not fetch, because onCreateView has already called getAds and that
     * response is what posted this task. Each later run fetches a new ad and reschedules itself.
     * For example, an ad time of 30 gives a timespan of 30000.0, so the task runs again every
     * 30000 ms.
     */
    Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            if (!firstLoadAds) {
                getAds();
            }
            Log.i(TAG, String.valueOf(timespan));
            // intValue truncates the fraction, and a timespan of zero or less is posted with a 0
            // ms delay.
            handler.postDelayed(timedTask,
                    timespan > 0d ? timespan.intValue() : 0);
            firstLoadAds = false;
        }
    };

    Unbinder unbinder;

    DiagnosisActivity mParent;

    public static final String START_FROM_ACTIVITY = "START_FROM_ACTIVITY";

    /**
     * The flag is stored in the arguments so that it survives re-creation; onViewCreated reads it
     * to hide the back button, and onResume reads it to decide whether to show the back button.
     */
    public static Diagnosis05Fragment newInstances(boolean isStartFromActivity) {
        Diagnosis05Fragment diagnosis05Fragment = new Diagnosis05Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_FROM_ACTIVITY, isStartFromActivity);
        diagnosis05Fragment.setArguments(bundle);
        return diagnosis05Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is given this fragment as its owner and its listener, so its results come
        // back to onImageSelectedFromGallery, onMultiImageSelectedFromGallery and
        // onImageTakenFromCamera.
        imageInputHelper = new ImageInputHelper(this);
        imageInputHelper.setImageActionListener(this);
        // Runs before onCreateView, which depends on mParent having been assigned here.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_05, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        // Requires mParent and its condition to be non-null, because toString is called on the
        // condition directly.
        Log.d("KTCC-Diagnosis05", mParent.condition.toString());
        initView();
        // Starts the first ad fetch; the refresh timer is only started once this fetch gets a
        // successful response.
        getAds();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getArguments().getBoolean(START_FROM_ACTIVITY)) {
            mParent.hideBackButton();
        }
        String diagnosisObject = SharedPreferencesUtil.getDiagnosisObject(mParent);

        // An empty stored diagnosis object hides the plant, class and farm controls. Otherwise the
        // object is parsed as a Condition and the farm row is made visible only when parsing works
        // and the farm is non-null; in any other case llFarm keeps the visibility set by the
        // layout.
        if (TextUtils.isEmpty(diagnosisObject)) {
            btn_plant.setVisibility(View.GONE);
            btn_class.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            llFarm.setVisibility(View.GONE);
        } else {
            btn_plant.setVisibility(View.VISIBLE);
            btn_class.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            Condition condition = null;
            try {
                condition = new Gson().fromJson(diagnosisObject, Condition.class);
            } catch (Exception e) {
                Log.d(TAG, "Condition From Server Error");
            }
            if (condition != null) {
                if (condition.getFarm() != null) {
                    llFarm.setVisibility(View.VISIBLE);
                }
            }
        }
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    private void initView() {
        mParent.setTitle(R.string.title_fragment_diagnosis_05);
        mParent.showBackButton();
        tvStep1.setText(mParent.step1);
        tvStep2.setText(mParent.step2);
        tvStep3.setText(mParent.step3);

        // The dialog is rebuilt for each view with a transparent window background and no title
        // bar.
        alertDialog = new Dialog(getContext());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ad refresh loop with the view, so that getAds is not called for a destroyed
        // layout.
        handler.removeCallbacks(timedTask);
        firstLoadAds = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("DEBUG", "onDetach of Diagnosis05Fragment");
        // The view bindings are released here in onDetach, not in onDestroyView, so the bound view
        // fields stay set between those two callbacks.
        unbinder.unbind();
        handler.removeCallbacks(timedTask);
    }

    @OnClick(R.id.btn_gallery)
    public void onGalleryTouch() {
        requestGalleryPermission();
    }

    @OnClick(R.id.btn_camera)
    public void onCameraTouch() {
        try {
            requestCameraPermission();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Clears the stored plant and the diagnosis object, resets both flags to false and returns to
     * step 02; onBtnClass differs in that it clears the class and sets the clear-class flag to
     * true before going to step 01.
     */
    @OnClick(R.id.btn_plant)
    public void onBtnPlant() {
        SharedPreferencesUtil.saveDiagnosisPlant(mParent, "");
        SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
        SharedPreferencesUtil.saveDiagnosisPlantClick(mParent, false);
        SharedPreferencesUtil.saveDiagnosisClearClass(mParent, false);
        mParent.startFragmentDiagnosis02();
    }

    @OnClick(R.id.btn_class)
    public void onBtnClass() {
        SharedPreferencesUtil.saveDiagnosisClass(mParent, "");
        SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
        SharedPreferencesUtil.saveDiagnosisPlantClick(mParent, false);
        SharedPreferencesUtil.saveDiagnosisClearClass(mParent, true);
        mParent.startFragmentDiagnosis01();
    }

    @OnClick(R.id.btn_farm)
    public void onBtnFarm() {
        // Only the diagnosis object is cleared here; the stored plant and class are kept.
        SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
        mParent.startFragmentDiagnosisFarm();
    }

    @OnClick(R.id.ivAds)
    public void onClickAds(View view) {
        // A click made before any ad has loaded does nothing.
        if (ads == null) {
            return;
        }
        FirebaseTrackingUtil.trackingEventAdsClick(mParent,ads.get_id(),mUserId,mPrefecture,mOccupationName,mRegion,mRegionID);
        String deviceCode = SharedPreferencesUtil.getDeviceId(mContext);
        LocationData locationData = getCurrentLocation();
        // When no last known location is available, latitude and longitude are sent to the server
        // as empty strings.
        String lat = "", lon = "";
        if (locationData != null) {
            lat = String.valueOf(locationData.getLatitude());
            lon = String.valueOf(locationData.getLongitude());
        }
        ApiRequest.selectAds(ads.get_id(), deviceCode, lon, lat, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 201 response is a 2xx code, so it would also pass isSuccessful; it is
                // therefore checked first and handled as an update prompt instead of opening the
                // ad.
                if (response.code() == 201) {
                    getBaseActivity().showDialogUpdate(response);
                } else {
                    if (response.isSuccessful()) {
                        // The ad URL is opened only after the selection request succeeds with a
                        // code other than 201.
                        showWebView(ads.getUrl());
                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        getBaseActivity().handleAPIError(getContext(), error, response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                getBaseActivity().showErrorAlert();
            }
        });
    }

    private void initData() {
        // The hosting activity must be a DiagnosisActivity, otherwise this cast throws.
        mParent = (DiagnosisActivity) getActivity();
        mContext = getContext();
        mPrefecture = SharedPreferencesUtil.getAreaLevel1(mParent);
        mOccupation = SharedPreferencesUtil.getOccupation(mParent);
        mOccupationName = SharedPreferencesUtil.getOccupationName(mParent);
        mUserId = SharedPreferencesUtil.getUserId(mParent);
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(mParent);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(mParent);
        mAreaType = SharedPreferencesUtil.getAreaType(mParent);

        String region = SharedPreferencesUtil.getRegion(mParent);
        RegionResponse region1 = null;
        try {
            region1 = new Gson().fromJson(region, RegionResponse.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
        // When parsing fails or returns null, mRegionID keeps its empty default.
        if(region1 != null) {
            mRegionID =  region1.getRegionId();
        }
        // mAreaType must be non-null, because it is unboxed for this comparison. For area type 1,
        // area level 1 is the prefecture and there is no region. For any other type, level 1 is
        // the region and level 2 is the prefecture; for example, type 2 with levels "A" and "B"
        // gives a region of "A" and a prefecture of "B".
        if (mAreaType == 1) {
            mPrefecture = mAreaLevel1;
            mRegion = "";
        } else {
            mRegion = mAreaLevel1;
            mPrefecture = mAreaLevel2;
        }
    }

    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext);
    }

    private void getAds() {
        String deviceCode = SharedPreferencesUtil.getDeviceId(this.getContext());
        Log.i(TAG, deviceCode);
        ApiRequest.getAds(deviceCode, SCOPE_DIAGNOSIS_SCREEN, new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                // Like the ad-click request, a 201 response triggers the upgrade dialog; this path
                // casts mContext to BaseActivity and reads the message, link and required flag
                // from the response body.
                if (response.code() == 201) {
                    ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse:" + response.body());
                        ads = response.body();
                        if (ads != null) {
                            // An ad without a time leaves the previous timespan in place.
                            if (ads.getTime() != null) {
                                timespan = ads.getTime() * 1000.0;
                            }
                            if (GlideUtil.isValidContextForGlide(mContext)) {
                                Glide.with(mContext).load(ImageUtil.getImageUrl(response.body().getImage())).into(ivAds);
                            }
                            // Only the first ad response for the current view starts the timed
                            // task; later responses just replace ads and the image.
                            if (firstLoadAds && getView() != null) {
                                // Removing the task before posting it keeps at most one copy of
                                // timedTask queued on the handler.
                                handler.removeCallbacks(timedTask);
                                handler.post(timedTask);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<Ads> call, Throwable t) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code except 999 is passed to the helper first, including 2000, and any
        // exception the helper throws is logged so that the 2000 handling below still runs.
        if (requestCode != 999) {
            try {
                imageInputHelper.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        //Check if the activity that is returning result
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
                // Sorts the images in ascending order of each Image's number, which fixes the
                // order of the paths given to the grid screen.
                Collections.sort(imageList, new Comparator<Image>() {
                    @Override
                    public int compare(Image o1, Image o2) {
                        return o1.number.compareTo(o2.number);
                    }
                });
                ArrayList<String> listPath = new ArrayList<>();
                // Two or more images go to the grid fragment as a list of paths, added to the back
                // stack; a single image goes to the crop screen.
                if (imageList.size() > 1) {
                    mParent.isCamera = false;
                    for (int i = 0; i < imageList.size(); i++) {
                        listPath.add(imageList.get(i).path);
                    }

                    onReplaceTransactionWithBackStack(R.id.content,
                            Diagnosis05GridFragment.newInstance(listPath));
                } else {
                    mParent.isCamera = false;
                    int count = imageList.size();
                    String path = imageList.get(0).path;
                    // The image metadata is read from the original path before the crop screen
                    // takes over.
                    mParent.metadata = StringUtil.getImageMetadata(path);
                    File file = new File(path);
                    DiagnosisCropImageFragment.source = Uri.fromFile(file);
                    if(file.exists()) {
                        // Context.deleteFile removes an app-private file with the same name as the
                        // selected file; it does not delete the file at path itself.
                        mParent.deleteFile(file.getName());
                    }
                    onAddTransaction(
                            R.id.content,
                            new DiagnosisCropImageFragment(),
                            "DiagnosisCropImageFragment");
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation stored in the file at uri and turns the bitmap to match it. Only
     * the 90, 180 and 270 degree tags cause a rotation; flipped, normal and undefined orientations
     * return the same bitmap unchanged.
     */
    private Bitmap getRotatedImage(String uri, Bitmap bitmap) throws IOException {
        ExifInterface ei = new ExifInterface(uri);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(bitmap, 270);
            default:
                return bitmap;
        }

    }

    /**
     * Converts bytes to mebibytes; for example, 2097152 bytes gives 2.0. The zero check returns
     * the same 0 that the division would give.
     */
    private Double getFileSize(long imageSize) {
        if (imageSize == 0L) {
            return 0d;
        }
        return (double) imageSize / 1024d / 1024d;
    }

    /**
     * Returns a new filtered bitmap sized to the rotated bounds, so that rotating a 400x300 bitmap
     * by 90 degrees gives a 300x400 bitmap.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    @Override
    public void onImageSelectedFromGallery(Uri uri, File imageFile) {
        // isCamera tells the later diagnosis steps where the image came from; the gallery paths
        // set it to false and the camera path sets it to true.
        mParent.isCamera = false;
        source = uri;
        // The crop fragment reads this static field, so it must be assigned before the fragment is
        // added.
        DiagnosisCropImageFragment.source = source;
        onAddTransaction(R.id.content,
                new DiagnosisCropImageFragment(),
                "DiagnosisCropImageFragment");
    }

    @Override
    public void onMultiImageSelectedFromGallery(ArrayList<Uri> uris, File imageFile) {
        // A multi-image result from the helper only records the source; there is no navigation
        // from this path.
        mParent.isCamera = false;
    }

    @Override
    public void onImageTakenFromCamera(File imageFile) {
        mParent.isCamera = true;
        source = Uri.fromFile(imageFile);
        DiagnosisCropImageFragment.source = source;
        onAddTransaction(R.id.content,
                new DiagnosisCropImageFragment(),
                "DiagnosisCropImageFragment");
    }

    private void requestCameraPermission() {
        // requestEachCombined emits a single combined result. If the permission is granted, the
        // camera opens. If it is denied and no rationale is due, which means the user chose not to
        // be asked again, the settings dialog is shown. A plain denial shows nothing.
        new RxPermissions(mParent).requestEachCombined(Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                imageInputHelper.takePhotoWithCamera();
            } else if (!permission.shouldShowRequestPermissionRationale) {
                showSettingsDialog(R.string.system_diaglog_camera_title, R.string.system_diaglog_camera_message);
            }
        });
    }

    private void requestGalleryPermission() {
        String[] permission;
        // Chooses the permissions by SDK level: 34 and above add partial-photo access, 33 uses the
        // media permissions, 29 to 32 use the storage permissions plus media location, and lower
        // levels use the storage permissions only. Because 34 and above are handled first, the
        // equality test for 33 covers every remaining level from 33 upward.
        if (SDK_INT_VERSION >= VERSION_CODES_UPSIDE_DOWN_CAKE) {
            permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };

        } else if (SDK_INT_VERSION == VERSION_CODES_TIRAMISU) {
            permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION};
        } else if (SDK_INT_VERSION >= Build.VERSION_CODES.Q) {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION};
        } else {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        new RxPermissions(mParent).requestEachCombined(permission)
                .subscribe(permission1 -> {
                    // The picker also opens when only partial-photo access is held, which covers
                    // the case where the combined result is not fully granted because the user
                    // allowed only some photos.
                    if (permission1.granted || (ContextCompat.checkSelfPermission(mParent, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED)) {
                        Intent intent = new Intent(mParent, ImageSelectActivity.class);
                        // The picker is started with a limit extra of 5, and its result returns to
                        // onActivityResult under request code 2000.
                        intent.putExtra("limit", 5);
                        startActivityForResult(intent, 2000);
                        Log.e("Ff", "Fffff");
                    } else {
                        if (!permission1.shouldShowRequestPermissionRationale) {
                            showSettingsDialog(R.string.system_diaglog_photo_title, R.string.system_diaglog_photo_message);
                        }
                    }
                });

    }

    /**
     * Checks the camera permission directly. If it is missing, a toast is shown first when a
     * rationale is due and then the permission is requested with REQUEST_CAMERA_PERMISSION; if it
     * is already held, the camera opens at once.
     */
    private void initCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Toast.makeText(getActivity(), "Permission to use Camera", Toast.LENGTH_SHORT).show();
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        } else {
            imageInputHelper.takePhotoWithCamera();
        }
    }

    /**
     * Follows the same pattern as initCameraPermission, using READ_EXTERNAL_STORAGE and the
     * helper's single-image gallery picker.
     */
    private void initGalleryPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "Permission to read Storage", Toast.LENGTH_SHORT).show();
            }
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            imageInputHelper.selectImageFromGallery();
        }
    }

    /**
     * Shows a dialog with a Settings button and a Cancel button; both close the dialog first, and
     * only Settings goes on to open the app's settings page.
     */
    private void showSettingsDialog(int title, int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.system_button_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton(R.string.system_button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // Navigating user to app settings
    private void openSettings() {
        // Opens the system details page for this app's own package, where the user can grant the
        // permissions that were refused.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mParent.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, Constants.OPEN_SETTING_PERMISSION);
    }

    private void showWebView(String webUrl) {
        try {
            // Any exception here, such as having no app to handle the URL, is printed and
            // otherwise ignored.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
            startActivity(viewIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of Diagnosis05Fragment");

        super.onResume();
        getBaseActivity().hideLogoBottom();
        // Mirrors onViewCreated: on resume the back button is shown unless the fragment was
        // started with the activity flag.
        if (getArguments() == null || !getArguments().getBoolean(START_FROM_ACTIVITY)) {
            getBaseActivity().showBackButton();
        }

    }

    @Override
    public void onPause() {
        Log.e("DEBUG", "OnPause of Diagnosis05Fragment");
        super.onPause();

    }

    @Override
    public void onDestroy() {
        Log.e("DEBUG", "onDestroy of Diagnosis05Fragment");
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Log.e("DEBUG", "onStop of Diagnosis05Fragment");
        super.onStop();
    }
}
