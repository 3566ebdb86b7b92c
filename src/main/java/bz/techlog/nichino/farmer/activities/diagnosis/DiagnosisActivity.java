/*
 * Runs a multi-step diagnosis flow in one activity, swapping fragments into R.id.content. The
 * first screen depends on the launching intent's "action" extra and on diagnosis state saved in
 * SharedPreferences. The public fields (condition, metadata, plant, bitmap and the step labels)
 * hold the diagnosis state across fragment swaps and are open for other code to read and set.
 * Opening a history entry requests gallery permissions through RxPermissions, loads the photo from
 * its URI, rebuilds condition from the history record and shows Diagnosis06Fragment. onBackPressed
 * steps backwards by removing the current fragment and showing a hidden earlier one found by tag,
 * or finishes when none is left.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis01Fragment;
import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis02Fragment;
import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis05Fragment;
import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis06Fragment;
import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis07Fragment;
import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis08Fragment;
import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis09FragmentNew;
import bz.techlog.nichino.farmer.fragments.diagnosis.DiagnosisCropImageFragment;
import bz.techlog.nichino.farmer.fragments.diagnosis.DiagnosisFarmFragment;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.Metadata;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.ImageUtils;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.IOException;

public class DiagnosisActivity extends BaseActivity {

    /**
     * Tag used for most of the log lines written by this activity.
     */
    public static final String TAG = "DIAGNOSIS_ACTIVITY";
    /**
     * Captured once per instance. requestGalleryPermission compares it against the two API-level
     * constants below to pick which permissions to ask for.
     */
    public final int SDK_INT_VERSION = Build.VERSION.SDK_INT;
    public final int VERSION_CODES_TIRAMISU = 0x21; //Build.VERSION_CODES.TIRAMISU 33
    public final int VERSION_CODES_UPSIDE_DOWN_CAKE = 0x22; //Build.VERSION_CODES.UPSIDE_DOWN_CAKE 34
    /**
     * Not read or written by any method of this class.
     */
    public boolean isCamera;
    /**
     * File-system path of the loaded photo, resolved from its content URI by
     * ImageUtils.getPathFromURI.
     */
    public String uriImagePath;
    /**
     * bitmap is the working photo, set either from a content URI or by decoding a base64 image
     * saved in the condition. It is the source for getBitmapResize.
     */
    public Bitmap bitmap, selectedBitmap;
    public boolean isSelectedImageResize = false;
    /**
     * Human-readable labels for the chosen steps. step1 is the plant name, and step2 and step3
     * come from string resources picked by setStep or setClassCondition.
     */
    public String step1, step2, step3;
    public Condition condition;
    public Metadata metadata;
    public Plant plant;
    /**
     * History record from the intent's "data" extra. It feeds initDiagnosis06 when a past
     * diagnosis is reopened.
     */
    private DiagnosisHistory diagnosisHistory;
    /**
     * Built by initDiagnosis02 and committed by setContentFragment, so those two must run in that
     * order.
     */
    private Diagnosis02Fragment diagnosis02Fragment;
    /**
     * When true, back from Diagnosis02Fragment leaves for the home page. It is set when
     * Diagnosis02 is shown as a back target and cleared by the normal back path out of
     * Diagnosis01.
     */
    private boolean isGoHome;
    private Context mContext;
    /**
     * Every assignment in this class uses MODE_01. The value is written to the saved-state bundle
     * under SAVE_FRAGMENT_MODE.
     */
    private int fragmentMode;
    private static final String SAVE_FRAGMENT_MODE = "fragment_mode";

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.tool_bar_map)
    ImageView mImgTicked;

    @BindView(R.id.guide_diagnosis)
    RelativeLayout guideDiagnosis;

    @BindView(R.id.footer)
    RelativeLayout footer;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Plant passed with a history entry. When set, initDiagnosis06 uses it in place of the plant
     * stored in the history record.
     */
    public Plant currentPlant;
    /**
     * Off switch for the 1024-pixel downscale in getBitmapResize. Defaults to on.
     */
    boolean isUseImageResize = true;

    /**
     * Integer mode constants kept inside an annotation type, with values 1001, 1002 and 1003.
     */
    public @interface FragmentMode {
        int MODE_01 = 0x03E9; // 1001
        int MODE_02 = 0x03EA; // 1002
        int MODE_03 = 0x03EB; // 1003
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs ExceptionHandler as the process-wide handler for uncaught exceptions on every
        // thread, and does so again on each onCreate.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_diagnosis);
        mContext = this;
        setSupportActionBar(toolbar);
        // The built-in title is hidden because titles go to the custom toolbar_title view through
        // the setTitle override.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ButterKnife.bind(this);

        // Saved diagnosis state is read up front. Empty values decide which screen opens when
        // there is no action extra.
        String diagnosisPlant = SharedPreferencesUtil.getDiagnosisPlant(this);
        String diagnosisClass = SharedPreferencesUtil.getDiagnosisClass(this);

        String action = getIntent().getStringExtra("action");
        String diagnosis_object = SharedPreferencesUtil.getDiagnosisObject(this);
        String diagnosis_metadata = SharedPreferencesUtil.getDiagnosisMetaData(this);

        // Each branch below tests a different action string, so at most one of them runs even
        // though they are not chained with else.
        if ((getIntent() != null) && (action != null)) {
            diagnosisHistory = (DiagnosisHistory) getIntent().getSerializableExtra("data");
            if (action.equals("history_page") && diagnosisHistory != null) {
                Uri bitmap = getIntent().getParcelableExtra("bitmap");
                currentPlant = (Plant) getIntent().getSerializableExtra("plant_object");
                String farmID = getIntent().getStringExtra("farm_id");

                // The plant from the intent is saved as JSON so later reads of the diagnosis-plant
                // preference see the same plant. A Gson failure is only logged.
                try {
                    Gson gson = new Gson();
                    String str = gson.toJson(currentPlant);
                    SharedPreferencesUtil.saveDiagnosisPlant(this, str);
                } catch (Exception e) {
                    Log.d(TAG, "Gson crate error");
                }

                // checkIfPermissionGranted returns true when no read permission is held yet. In
                // that case the photo is loaded only after the permission result arrives.
                if (checkIfPermissionGranted()) {
                    requestGalleryPermission(bitmap, farmID);
                } else {
                    // Without a URI nothing is loaded and no fragment is committed by this branch.
                    if (bitmap == null) {
                        return;
                    }
                    try {
                        // If decoding throws IOException, the stack trace is printed and the flow
                        // still goes on to initDiagnosis06 with whatever bitmap was there before.
                        this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bitmap);
                        uriImagePath = ImageUtils.getPathFromURI(bitmap, this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    initDiagnosis06(diagnosisHistory, bitmap, farmID);
                }
            }
            if (action.equals("diagnosis_page")) {
                String action_url = getIntent().getStringExtra("action_url");
                String action_image_id = getIntent().getStringExtra("ACTION_IMAGE_ID");

                // Each condition and plant is reset before parsing so that a failed parse leaves
                // an empty object instead of stale state. Condition is parsed before metadata
                // because setMetadataSaveFromLocal reads condition's image.
                fragmentMode = FragmentMode.MODE_01;
                plant = new Plant();
                bitmap = null;
                condition = new Condition();
                setConditionSaveFromLocal(diagnosis_object);
                setMetadataSaveFromLocal(diagnosis_metadata);
                initDiagnosis09New(action_url, action_image_id);
            }
            if (action.equals("diagnosis_page_pest")) {
                String action_url = getIntent().getStringExtra("action_url");
                String action_image_id = getIntent().getStringExtra("ACTION_IMAGE_ID");

                fragmentMode = FragmentMode.MODE_01;
                plant = new Plant();
                bitmap = null;
                condition = new Condition();
                setConditionSaveFromLocal(diagnosis_object);
                setMetadataSaveFromLocal(diagnosis_metadata);

                // Only the pest path restores the saved plant before opening Diagnosis07Fragment.
                setPlantSaveFromLocal(diagnosisPlant);
                initDiagnosis07New(action_url, action_image_id);
            }

        } else {
            // With no saved diagnosis object, the flow starts fresh at Diagnosis02. Otherwise the
            // saved class and plant choose the resume point: no class opens Diagnosis01, a class
            // without a plant opens Diagnosis02, and a class with a plant opens Diagnosis05.
            if (TextUtils.isEmpty(diagnosis_object)) {
                startFragmentNormal(savedInstanceState);
            } else {
                fragmentMode = FragmentMode.MODE_01;
                plant = new Plant();
                bitmap = null;
                condition = new Condition();
                setConditionSaveFromLocal(diagnosis_object);
                if (TextUtils.isEmpty(diagnosisClass)) {
                    Gson gson = new Gson();
                    plant = gson.fromJson(diagnosisPlant, Plant.class);
                    if (!TextUtils.isEmpty(plant.getName())) {
                        step1 = plant.getName();
                    }
                    initDiagnosis01New();
                } else {
                    if (TextUtils.isEmpty(diagnosisPlant)) {
                        // setStep dereferences plant only for class 2. Here plant is still the
                        // empty Plant created a few lines above.
                        setStep(condition);
                        initDiagnosis02New();
                    } else {
                        Gson gson = new Gson();
                        plant = gson.fromJson(diagnosisPlant, Plant.class);
                        setStep(condition);
                        if (!TextUtils.isEmpty(plant.getName())) {
                            step1 = plant.getName();
                        }
                        initDiagnosis05();
                    }
                }
            }
        }
    }

    /**
     * Any parse exception is caught and logged, leaving condition as it was before the call.
     */
    private void setConditionSaveFromLocal(String diagnosis_object) {
        try {
            Gson gson = new Gson();
            condition = gson.fromJson(diagnosis_object, Condition.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
    }

    /**
     * Besides parsing metadata, this decodes the base64 image stored on condition into bitmap. A
     * decode failure is caught and logged together with parse errors.
     */
    private void setMetadataSaveFromLocal(String diagnosis_metadata) {
        try {
            Gson gson = new Gson();
            metadata = gson.fromJson(diagnosis_metadata, Metadata.class);
            String image = condition.getImage();
            if (!TextUtils.isEmpty(image)) {
                bitmap = convert(image);
            }

        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
    }

    public void setIsUseImageResize(Boolean value) {
        isUseImageResize = value;
    }

    /**
     * Scales so the longer side becomes 1024 while keeping the aspect ratio. For example,
     * 2048x1536 gives a ratio of 0.5, which yields 1024x768. Images of 1024 or less on their
     * longest side, or any image when resizing is off, are returned as the same object. Requires
     * bitmap to be non-null.
     */
    public Bitmap getBitmapResize() {
        int maxBitmapSite = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (isUseImageResize && maxBitmapSite > 1024) {
            float ratioBitmap = (float) 1024 / (float) maxBitmapSite;
            int finalWidth = (int) ((float) bitmap.getWidth() * ratioBitmap);
            int finalHeight = (int) ((float) bitmap.getHeight() * ratioBitmap);
            return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, false);
        } else {
            return bitmap;
        }
    }

    public Bitmap convert(String base64Str) throws IllegalArgumentException {
        // Drops everything up to the first comma, such as a data-URI header ending in "base64,".
        // When there is no comma, indexOf gives -1, so the whole string is decoded.
        String realImgBase64 = base64Str.substring(base64Str.indexOf(",") + 1);
        // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw IllegalArgumentException,
        // and bytes that are not an image make decodeByteArray return null.
        byte[] decodedBytes = Base64.decode(realImgBase64, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    // true when none of the gallery read permissions is granted yet
    private boolean checkIfPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission list depends on the API level: media-image permissions from 33, plus the
     * user-selected-visual permission from 34, media location from 29, and external storage
     * read/write below 33.
     */
    private void requestGalleryPermission(Uri bitmap, String farmID) {

        String[] permission;
        if (SDK_INT_VERSION >= VERSION_CODES_UPSIDE_DOWN_CAKE) {   // API level 34 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };
        } else if (SDK_INT_VERSION == VERSION_CODES_TIRAMISU) { // API level 33 -> Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU
            permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
            };
        } else if (SDK_INT_VERSION >= 29) {
            permission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
            };
        } else {
            permission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        RxPermissions rxPermission = new RxPermissions(this);

        // One combined result for the whole array, so Diagnosis06 starts once.
        rxPermission
                .requestEachCombined(permission)
                .subscribe(permission1 -> {
                    // A combined result counts as granted only when every requested permission is
                    // granted.
                    if (permission1.granted) {
                        startDiagnosis06(bitmap, farmID, false);
                    } else {
                        // No rationale after a denial sends the user to system settings through a
                        // dialog. The flow still continues either way.
                        if (!permission1.shouldShowRequestPermissionRationale) {
                            showSettingsDialog(R.string.system_diaglog_photo_title, R.string.system_diaglog_photo_message);
                        }
                        startDiagnosis06(bitmap, farmID, true);
                    }
                });
    }

    /**
     * data is true after a denial. metadata then starts as a new empty Metadata.
     */
    private void startDiagnosis06(Uri bitmap, String farmID, boolean data) {

        // With no URI, no screen is opened. Only the metadata reset on denial still happens.
        if (bitmap == null) {
            if (data) {
                metadata = new Metadata();
            }
            return;
        }
        try {
            this.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Path lookup and initDiagnosis06 run even if the bitmap failed to load.
        uriImagePath = ImageUtils.getPathFromURI(bitmap, this);
        initDiagnosis06(diagnosisHistory, bitmap, farmID);
        // This must come after initDiagnosis06, which assigns metadata from the history record.
        // Placed earlier, the denial reset would be overwritten.
        if (data) {
            metadata = new Metadata();
        }
    }



    private void setPlantSaveFromLocal(String diagnosisPlant) {
        try {
            Gson gson = new Gson();
            plant = gson.fromJson(diagnosisPlant, Plant.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
    }

    /**
     * The fragment is created with the back option off, and isGoHome is set so a back press from
     * it goes home.
     */
    public void startFragmentDiagnosis02() {
        hideBackButton();
        isGoHome = true;
        Diagnosis02Fragment diagnosis01Fragment = Diagnosis02Fragment.newInstancesBack(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis01Fragment, "Diagnosis02Fragment").commit();
    }

    public void startFragmentDiagnosis01() {
        hideBackButton();

        Diagnosis01Fragment diagnosis01Fragment = Diagnosis01Fragment.newInstances(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis01Fragment, "Diagnosis01Fragment").commit();
    }

    public void startFragmentDiagnosisFarm() {
        hideBackButton();
        DiagnosisFarmFragment diagnosisFarmFragment = new DiagnosisFarmFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosisFarmFragment, "DiagnosisFarmFragment").commit();
    }

    private void initDiagnosis05() {
        Diagnosis05Fragment fragment = Diagnosis05Fragment.newInstances(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "Diagnosis05Fragment").commit();
    }

    private void initDiagnosis02New() {
        Diagnosis02Fragment diagnosis02Fragment = Diagnosis02Fragment.newInstances(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis02Fragment, "Diagnosis02Fragment").commit();
    }

    private void initDiagnosis09New(String actionUrl, String actionImage) {
        Diagnosis09FragmentNew diagnosis09Fragment = Diagnosis09FragmentNew.newInstances(true, actionUrl, actionImage);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis09Fragment, "Diagnosis09Fragment").commit();
    }

    private void initDiagnosis07New(String actionUrl, String actionImage) {
        Diagnosis07Fragment diagnosis07Fragment = Diagnosis07Fragment.newInstances(true, actionUrl, actionImage);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis07Fragment, "Diagnosis07Fragment").commit();
    }

    private void initDiagnosis01New() {
        Diagnosis01Fragment diagnosis01Fragment = Diagnosis01Fragment.newInstancesHideBack(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis01Fragment, "Diagnosis01Fragment").commit();
    }

    /**
     * For class 2 (weed), step3 depends on whether the plant is paddy. Any other class is treated
     * as pest, where damage 1 means disease. Both Integers are unboxed, so both must be set on
     * condition.
     */
    private void setStep(Condition condition) {
        Integer diagnosisClass = condition.getDiagonisclass();
        Integer damage = condition.getDamage();
        if (diagnosisClass == 2) {
            step2 = getString(R.string.diagnosis_01_button_weed);
            if (plant.is_paddy()) {
                step3 = getString(R.string.diagnosis_04_button_paddy_weed);
            } else {
                step3 = getString(R.string.diagnosis_04_button_paddy_upland_weed);
            }

        } else {
            step2 = getString(R.string.diagnosis_01_button_pest);
            if (damage == 1) {
                step3 = getString(R.string.diagnosis_03_button_disease);
            } else {
                step3 = getString(R.string.diagnosis_03_button_pest);
            }
        }
    }

    /**
     * Maps an action id to class and damage codes. "PEST1" gives class 1 with damage 1, "PEST2"
     * gives class 1 with damage 2, and anything else gives class 2 with damage 3 for paddy plants
     * or 4 otherwise.
     */
    private void setClassCondition(String action_id) {
        switch (action_id) {
            case "PEST1":
                condition.setDiagonisclass(1);
                condition.setDamage(1);
                step2 = getString(R.string.diagnosis_01_button_pest);
                step3 = getString(R.string.diagnosis_03_button_disease);
                break;
            case "PEST2":
                condition.setDiagonisclass(1);
                condition.setDamage(2);
                step2 = getString(R.string.diagnosis_01_button_pest);
                step3 = getString(R.string.diagnosis_03_button_pest);
                break;
            default:
                condition.setDiagonisclass(2);
                step2 = getString(R.string.diagnosis_01_button_weed);
                if (!condition.getDiagonisclass().equals(1)) {
                    if (plant.is_paddy()) {
                        condition.setDamage(3);
                        step3 = getString(R.string.diagnosis_04_button_paddy_weed);
                    } else {
                        condition.setDamage(4);
                        step3 = getString(R.string.diagnosis_04_button_paddy_upland_weed);
                    }
                }
                break;
        }
    }

    /**
     * Both branches build and show Diagnosis02. Only a fresh start, with no saved state, resets
     * fragmentMode.
     */
    private void startFragmentNormal(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            fragmentMode = FragmentMode.MODE_01;
            initDiagnosis02();
            setContentFragment();
        } else {
            initDiagnosis02();
            setContentFragment();
        }
    }

    /**
     * Rebuilds condition entirely from the history record, adding the farm only when farmID is
     * non-empty. diagnosisHistory and its plant must be non-null.
     */
    private void initDiagnosis06(DiagnosisHistory diagnosisHistory, Uri bitmap, String farmID) {
        Log.d("TAG11", "initDiagnosis06 = " + farmID);
        // The loading dialog opened here is closed in FinalImageProcessing.onPostExecute, right
        // before Diagnosis06Fragment is committed.
        showLoadingDialog();
        condition = new Condition();
        condition.setPlant(diagnosisHistory.getPlant().getId());
        condition.setMethod(diagnosisHistory.getMethod());
        condition.setDamage(diagnosisHistory.getDamage());
        condition.setDiagonisclass(diagnosisHistory.getDiagnosisClass());
        condition.setPicture(diagnosisHistory.getPicture());
        this.metadata = diagnosisHistory.getMetadata();
        if (farmID != null && !farmID.isEmpty()) {
            condition.setFarm(farmID);
        }

        plant = new Plant();

        // A plant passed with the intent takes priority over the plant saved in the history
        // record.
        if (this.currentPlant != null) {
            plant = this.currentPlant;
        } else {
            plant = diagnosisHistory.getPlant();
        }
        new FinalImageProcessing(diagnosisHistory).execute(bitmap);
    }

    private void initDiagnosis02() {
        diagnosis02Fragment = new Diagnosis02Fragment();
        condition = new Condition();
        plant = new Plant();
        bitmap = null;
    }

    /**
     * The guide overlay appears only while the stored guide flag is "0". onCloseGuide sets it to
     * "1" so the overlay is not shown again.
     */
    public void showGuideDiagnosis() {
        if (SharedPreferencesUtil.getGuideDiagnosis(this).equals("0")) {
            guideDiagnosis.setVisibility(View.VISIBLE);
        }
    }

    @Optional
    @OnClick(R.id.guide_diagnosis)
    public void onGuideDiagnosis() {
    }

    @Optional
    @OnClick(R.id.closeGuide)
    public void onCloseGuide() {
        SharedPreferencesUtil.saveGuideDiagnosis(this, "1");
        // When the use-app flag is "1", closing this guide also turns off the general guide
        // setting.
        if (SharedPreferencesUtil.getUseApp(this).equals("1")) {
            SharedPreferencesUtil.saveEnableGuide(this, "0");
        }
        guideDiagnosis.setVisibility(View.GONE);
    }

    @OnClick(R.id.tool_bar_map)
    public void onTickedClick(View v) {
        // Only Diagnosis09FragmentNew responds to the tick button. Taps on any other screen do
        // nothing.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
        if (f instanceof Diagnosis09FragmentNew) {
            ((Diagnosis09FragmentNew) f).handlePostImage();
        }
    }

    private void setContentFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis02Fragment, "Diagnosis02Fragment").commit();
    }

    /**
     * Titles go to the custom TextView rather than the action bar, whose built-in title is hidden
     * in onCreate.
     */
    @Override
    public void setTitle(int resId) {
        toolbar_title.setText(resId);
    }

    public void showTicked() {
        mImgTicked.setVisibility(View.VISIBLE);
        mImgTicked.setImageResource(R.drawable.ic_tick);
    }

    public void hideToolbar() {
        footer.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        footer.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hideTicked() {
        mImgTicked.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Each branch below handles one fragment type and returns. Only Diagnosis01 without the
        // clear-class flag, Diagnosis02 without isGoHome, and fragments of other types reach the
        // default back handling.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragment instanceof Diagnosis01Fragment) {
            // The clear-class flag makes back from Diagnosis01 go to Diagnosis02 instead of the
            // default. The flag is reset on both paths so it applies to one back press only.
            if (SharedPreferencesUtil.getDiagnosisClearClass(this)) {
                Diagnosis02Fragment diagnosis02Fragment;
                diagnosis02Fragment = Diagnosis02Fragment.newInstancesBack(false);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis02Fragment, "Diagnosis02Fragment").commit();
                SharedPreferencesUtil.saveDiagnosisClearClass(this, false);
                isGoHome = true;
                return;
            } else {
                isGoHome = false;
                SharedPreferencesUtil.saveDiagnosisClearClass(this, false);
            }
        }
        if (fragment instanceof Diagnosis02Fragment) {
            if (isGoHome) {
                goHomePage();
                return;
            }
        }
        if (fragment instanceof Diagnosis06Fragment) {
            // Diagnosis06 lies over a hidden crop fragment. Removing it and showing that fragment
            // steps back, and when there is no crop fragment the activity finishes with no exit
            // animation.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(fragment);
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("DiagnosisCropImageFragment");

            if (fragment2 != null) {
                transaction.show(fragment2);
            } else {
                finish();
                overridePendingTransition(0, 0);
            }

            // Committed now with state loss allowed so the removal applies at once even while
            // finishing.
            transaction.commitNowAllowingStateLoss();
            hideToolbar();
            return;
        }
        if (fragment instanceof Diagnosis07Fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(fragment);
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("Diagnosis06Fragment");

            if (fragment2 != null) {
                transaction.show(fragment2);
            } else {
                finish();
                overridePendingTransition(0, 0);
            }

            transaction.commitNowAllowingStateLoss();
            return;
        }
        // Unlike the other branches, this one does not finish when Diagnosis06 is absent. It only
        // removes the current fragment.
        if (fragment instanceof Diagnosis08Fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(fragment);
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("Diagnosis06Fragment");

            if (fragment2 != null) {
                transaction.show(fragment2);
            }

            transaction.commitNowAllowingStateLoss();
            return;
        }
        if (fragment instanceof Diagnosis09FragmentNew) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(fragment);
            Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("Diagnosis06Fragment");
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("Diagnosis07Fragment");
            Fragment fragment3 = getSupportFragmentManager().findFragmentByTag("Diagnosis08Fragment");

            // Back from Diagnosis09 reveals Diagnosis07 or Diagnosis08 (both if both exist),
            // otherwise Diagnosis06, and finishes only when none of the three is found.
            if ((fragment2 != null) || (fragment3 != null)) {
                if (fragment2 != null) {
                    transaction.show(fragment2);
                }
                if (fragment3 != null) {
                    transaction.show(fragment3);
                }
            } else {
                if (fragment1 != null) {
                    transaction.show(fragment1);
                } else {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            transaction.commitNowAllowingStateLoss();
            return;
        }

        // The crop fragment reports which toolbar state should follow its removal.
        if (fragment instanceof DiagnosisCropImageFragment) {
            if (((DiagnosisCropImageFragment) fragment).isHideToolbar()) {
                showToolbar();
            } else {
                hideToolbar();
            }
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            return;
        }

        // Default handling pops the back stack or finishes. The tick icon is then hidden unless a
        // Diagnosis09 screen asks for it.
        super.onBackPressed();

        if (fragment instanceof Diagnosis09FragmentNew) {
            if (((Diagnosis09FragmentNew) fragment).isShowTickedView()) {
                showTicked();
            } else {
                hideTicked();
            }
        } else {
            hideTicked();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // fragmentMode is kept under SAVE_FRAGMENT_MODE in the saved-state bundle.
        outState.putInt(SAVE_FRAGMENT_MODE, fragmentMode);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    /**
     * Runs ImageUtils.getPathFromURI on a background thread and ignores its result and any
     * exception. The task always returns null, and onPostExecute then opens Diagnosis06 from the
     * history record's image and damage.
     */
    private class FinalImageProcessing extends AsyncTask<Uri, Void, Bitmap> {
        DiagnosisHistory diagnosisHistory1;

        public FinalImageProcessing(DiagnosisHistory diagnosisHistory) {
            this.diagnosisHistory1 = diagnosisHistory;
        }

        @Override
        protected Bitmap doInBackground(Uri... uri) {
            try {
                ImageUtils.getPathFromURI(uri[0], DiagnosisActivity.this);
            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            hideLoadingDialog();
            Diagnosis06Fragment diagnosis06Fragment = Diagnosis06Fragment.newInstances(diagnosisHistory1.getImage(), diagnosisHistory1.getDamage());
            // commitAllowingStateLoss lets the commit go through even if the activity's state was
            // saved while the task was running.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, diagnosis06Fragment, "Diagnosis06Fragment").commitAllowingStateLoss();
        }
    }
}
