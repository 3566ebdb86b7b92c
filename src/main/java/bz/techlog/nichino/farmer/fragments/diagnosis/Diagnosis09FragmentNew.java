/*
 * Shows the photographed damage, fetches candidate reference pictures from the API and lets the
 * user pick one to run a diagnosis. The picture list from the API is held in mDiagnosisPictures
 * and shown two ways: grid pages of four in mViewPagerGrid, and one picture per page in mPager;
 * showDetail switches between them. Choosing a picture (tapping a full-size page or calling
 * handlePostImage) stores its id in the host activity's shared condition. handleProcess then
 * Base64-encodes the resized bitmap in the background, and diagnosisRequest sends it and opens
 * DiagnosisAIActivity when results come back. The host must be a DiagnosisActivity, because it
 * supplies the condition, metadata, bitmaps and toolbar helpers used throughout.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.adapters.Diagnosis09GridPaperAdapter;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.Diagnosis;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.DiagnosisPager;
import bz.techlog.nichino.farmer.models.DiagnosisPicture;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the grid adapter's page click callback so that taps on grid cells arrive at
 * onPageClickItem, which opens the full-size view at that picture.
 */
public class Diagnosis09FragmentNew extends BaseFragment implements Diagnosis09GridPaperAdapter.PageClickListener {
    public static final String TAG = "Diagnosis09FragmentNew";
    /**
     * Argument keys written by newInstances and read back in initView to choose the image source,
     * the request endpoint and the diagnosis id.
     */
    public static final String START_FROM_ACTIVITY_URL = "START_FROM_ACTIVITY_URL";
    public static final String START_FROM_ACTIVITY_AI = "START_FROM_ACTIVITY_AI";
    public static final String START_FROM_ACTIVITY_ID = "START_FROM_ACTIVITY_ID";

    /**
     * Set in onCreateView and released in onDetach.
     */
    Unbinder unbinder;
    /**
     * Full-size pager adapter; onGetDiagnosisPictureSuccess creates a new one each time a
     * non-empty list arrives.
     */
    private GalleryPagerAdapter mAdapter;

    @BindView(R.id.iv_damage)
    ImageView iv_damage;

    @BindView(R.id.frDiagnosisPictures)
    RelativeLayout mFrDiagnosisPictures;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.viewPagerGrid)
    ViewPager mViewPagerGrid;

    @BindView(R.id.rlImageDetail)
    RelativeLayout mRlImageDetail;

    @BindView(R.id.llButtonControl)
    LinearLayout mLlButtonControl;

    /**
     * Cast from getActivity in onCreateView; holds the shared condition, metadata and bitmaps that
     * every request here reads or writes.
     */
    DiagnosisActivity mParent;
    Context mContext;
    /**
     * Read live by both pagers and all navigation handlers. It is replaced as a whole only when a
     * non-empty list arrives, so an empty response keeps the previous pictures.
     */
    List<DiagnosisPicture> mDiagnosisPictures = new ArrayList<>();

    /**
     * Grid page index recorded by the grid pager's page listener.
     */
    private int mCurrentPositionPage = 0;

    private int indexPage = 0;
    /**
     * True while the full-size detail view is visible; returned by isShowTickedView and used by
     * onResume to restore the counter and tick.
     */
    private boolean mIsShowMenuDetail = false;
    Diagnosis09GridPaperAdapter adapterPager;
    /**
     * Set only in the AI start path; after a successful diagnosis it makes diagnosisRequest
     * increment the stored diagnosis count.
     */
    private boolean isDiangosi9A;
    private String diagnosisId = "";

    public Diagnosis09FragmentNew() {
    }

    /**
     * Bundles the three arguments; initView loads portionImage from the network when it is
     * non-empty and otherwise falls back to the activity's bitmaps.
     */
    public static Diagnosis09FragmentNew newInstances(boolean isFragmentDiagnosisAI, String portionImage, String diagnosisId) {
        Diagnosis09FragmentNew fragment = new Diagnosis09FragmentNew();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_FROM_ACTIVITY_AI, isFragmentDiagnosisAI);
        bundle.putString(START_FROM_ACTIVITY_URL, portionImage);
        bundle.putString(START_FROM_ACTIVITY_ID, diagnosisId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_09_new, container, false);
        // Views must be bound before initView, because initView writes into iv_damage and the
        // request callbacks toggle mLlButtonControl.
        unbinder = ButterKnife.bind(this, view);
        // A host that is not a DiagnosisActivity fails here with a ClassCastException.
        mParent = (DiagnosisActivity) getActivity();
        mContext = getContext();

        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    /**
     * Picks the displayed image in priority order: the argument URL, then selectedBitmap or
     * bitmap, then a placeholder. Then it picks the picture request: the AI path sets method 2 and
     * uses the V2 endpoint unless the 9B preference flag is set; every other start uses
     * getDiagnosisImage.
     */
    private void initView() {
        mParent.showGuideDiagnosis();
        mParent.setTitle(R.string.title_fragment_diagnosis_09);
        mParent.showImageSize();
        if (getArguments() != null && !getArguments().getString(START_FROM_ACTIVITY_URL).isEmpty()) {
            String url = getArguments().getString(START_FROM_ACTIVITY_URL);
            Glide.with(mParent)
                    .load(ImageUtil.getImageUrl(url))
                    .fitCenter().into(iv_damage);
            // Glide fetches the same URL a second time as a raw Bitmap so that saveBitmap can fill
            // mParent.bitmap; the display request above only fills the ImageView.
            downloadImage(ImageUtil.getImageUrl(url));
        } else if (mParent.bitmap != null) {
            iv_damage.setImageBitmap(mParent.selectedBitmap != null ? mParent.selectedBitmap : mParent.bitmap);
        } else {
            iv_damage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_placeholder));
        }
        if (getArguments() != null && getArguments().getBoolean(START_FROM_ACTIVITY_AI)) {
            isDiangosi9A = true;
            diagnosisId = getArguments().getString(START_FROM_ACTIVITY_ID);
            // Method 2 travels in the condition to the server and is later passed as the "method"
            // extra to DiagnosisAIActivity.
            mParent.condition.setMethod(2);
            if (SharedPreferencesUtil.getDiagnosisConditionPlant9B(mParent)) {
                getDiagnosisImage(mParent.condition);
            } else {
                // Only the V2 request carries the diagnosis id inside the condition.
                mParent.condition.setDiagnoseId(diagnosisId);
                getDiagnosisImageV2(mParent.condition);
            }
        } else
            getDiagnosisImage(mParent.condition);
    }

    /**
     * Loads the image with the memory and disk caches bypassed, so each call goes back to the
     * source. A failure only raises the error alert; a success hands the bitmap to saveBitmap.
     */
    private void downloadImage(String url) {
        Glide.with(mContext).asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Runs when Glide clears the target; nothing is held here to release.
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mParent.showErrorAlert();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveBitmap(resource);
                    }
                });
    }

    /**
     * Tries to remove the file in up to three stages: the plain path, then the canonical path, and
     * if both fail the content resolver entry plus an app-private file with the same name. An
     * IOException from resolving the canonical path is only logged.
     */
    private void deleteFile(Uri uri) {
        if (!TextUtils.isEmpty(uri.getPath())) {
            File splashScreenImage = new File(uri.getPath());
            boolean deleted = splashScreenImage.delete();
            if (!deleted) {
                try {
                    deleted = splashScreenImage.getCanonicalFile().delete();
                    if (!deleted) {
                        mParent.getApplicationContext().getContentResolver().delete(uri, null, null);
                        mParent.getApplicationContext().deleteFile(splashScreenImage.getName());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Round-trips the bitmap through MediaStore: inserts it, reads it back into mParent.bitmap and
     * then deletes the inserted entry. If the insert returns null, the loading dialog is hidden,
     * an error is shown and mParent.bitmap is left unchanged.
     */
    private void saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The title is built from the current time's toString, so two saves in the same second get
        // the same title.
        String path = MediaStore.Images.Media.insertImage(mParent.getContentResolver(), bitmap, "IMG_" + Calendar.getInstance().getTime(), null);
        if (path == null) {
            mParent.hideLoadingDialog();
            mParent.showErrorAlert();
            return;
        }
        Uri uriImage = Uri.parse(path);
        try {
            // If this read fails, the exception is only logged, the previous mParent.bitmap stays
            // and the inserted entry is still deleted below.
            mParent.bitmap = MediaStore.Images.Media.getBitmap(mParent.getContentResolver(), uriImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParent.hideLoadingDialog();
        deleteFile(uriImage);
    }

    /**
     * Same flow as getDiagnosisImage but against the similar-images endpoint. Without a network it
     * only shows the alert, without a loading dialog. A null success body changes nothing apart
     * from hiding the dialog, and an empty body hides the controls.
     */
    private void getDiagnosisImageV2(Condition condition) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            getBaseActivity().showNoNetWorkAlert();
            return;
        }

        getBaseActivity().showLoadingDialog();
        ApiRequest.getSimilarsImage(condition, SharedPreferencesUtil.getDeviceId(getContext()), new Callback<List<DiagnosisPicture>>() {
            @Override
            public void onResponse(@NonNull Call<List<DiagnosisPicture>> call, @NonNull Response<List<DiagnosisPicture>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // hide the controls if response return empty list
                        if (response.body().isEmpty()) {
                            mLlButtonControl.setVisibility(View.GONE);
                        } else {
                            mLlButtonControl.setVisibility(View.VISIBLE);
                            onGetDiagnosisPictureSuccess(response.body());
                        }
                    }
                } else {
                    // On an HTTP error the parsed body goes to the activity's shared handler, and
                    // the picture controls are hidden because no list was loaded.
                    ApiError apiError = ErrorUtils.parseError(response);
                    getBaseActivity().handleAPIError(mContext, apiError, response.code());
                    mLlButtonControl.setVisibility(View.GONE);
                }
                getBaseActivity().hideLoadingDialog();
            }

            @Override
            public void onFailure(@NonNull Call<List<DiagnosisPicture>> call, @NonNull Throwable t) {
                Log.e(TAG, "fail:" + t.getMessage());
                mLlButtonControl.setVisibility(View.GONE);
                getBaseActivity().hideLoadingDialog();
                getBaseActivity().showErrorAlert();
            }
        });
    }

    /**
     * Requests reference pictures for the current condition with the device id. The response
     * handling matches getDiagnosisImageV2, so both paths end in onGetDiagnosisPictureSuccess for
     * a non-empty list.
     */
    private void getDiagnosisImage(Condition condition) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            getBaseActivity().showNoNetWorkAlert();
            return;
        }

        getBaseActivity().showLoadingDialog();
        ApiRequest.getDiagnosisImage(condition, SharedPreferencesUtil.getDeviceId(getContext()), new Callback<List<DiagnosisPicture>>() {
            @Override
            public void onResponse(@NonNull Call<List<DiagnosisPicture>> call, @NonNull Response<List<DiagnosisPicture>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // hide the controls if response return empty list
                        if (response.body().isEmpty()) {
                            mLlButtonControl.setVisibility(View.GONE);
                        } else {
                            mLlButtonControl.setVisibility(View.VISIBLE);
                            onGetDiagnosisPictureSuccess(response.body());
                        }
                    }
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    getBaseActivity().handleAPIError(mContext, apiError, response.code());
                    mLlButtonControl.setVisibility(View.GONE);
                }
                getBaseActivity().hideLoadingDialog();
            }

            @Override
            public void onFailure(@NonNull Call<List<DiagnosisPicture>> call, @NonNull Throwable t) {
                Log.e(TAG, "fail:" + t.getMessage());
                mLlButtonControl.setVisibility(View.GONE);
                getBaseActivity().hideLoadingDialog();
                getBaseActivity().showErrorAlert();
            }
        });
    }

    /**
     * Formats a 1-based counter label; for example, current 3 and total 10 give "3/10".
     */
    @SuppressLint("DefaultLocale")
    private String sizeFormat(int current, int total) {
        return String.valueOf(current) + "/" + String.valueOf(total);
    }

    /**
     * Offsets from the full pager's current index. With current index 2, getItem(1) is 3, used as
     * the 1-based label or the next page, and getItem(-1) is 1, the previous page.
     */
    private int getItem(int i) {
        return mPager.getCurrentItem() + i;
    }

    /**
     * Stores the new list, shows the grid and rebuilds both pagers. Each picture's position is set
     * to its list index and its selection is cleared, so grid cells and full pages share one index
     * space.
     */
    private void onGetDiagnosisPictureSuccess(List<DiagnosisPicture> diagnosisPictures) {
        Log.i(TAG, "onResponse:" + diagnosisPictures.toString());
        Log.i(TAG, "onResponse:size" + diagnosisPictures.size());
        mDiagnosisPictures = diagnosisPictures;

        // Results always open in grid mode, which also hides the counter and tick.
        showDetail(false);

        mAdapter = new GalleryPagerAdapter(getContext());
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(0);
        // Keeps the counter label in step with swipes, for example "4/10" on index 3. A listener
        // is added on every call, so a refresh leaves earlier listeners attached as well.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getBaseActivity().setImageSize(sizeFormat(getItem(1), mDiagnosisPictures.size()));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Shows "1/n" at once, since setCurrentItem(0) on a fresh pager does not raise
        // onPageSelected.
        if (mDiagnosisPictures.size() > 0)
            getBaseActivity().setImageSize(sizeFormat(getItem(1), mDiagnosisPictures.size()));

        if (diagnosisPictures != null && diagnosisPictures.size() > 0) {
            // split the pictures into grid pages
            List<DiagnosisPager> pagers = new ArrayList<>();
            int count = 0, first = 0;
            // Cuts the list into pages of four. Trace with 10 pictures: at i = 4 count is 4, so
            // [0..3] closes; at i = 8, [4..7] closes; at the last index the rest [8,9] closes,
            // giving pages of 4, 4 and 2. Page tags are TAG plus the closing index, here TAG4,
            // TAG8 and TAG9.
            for (int i = 0; i < diagnosisPictures.size(); i++) {
                diagnosisPictures.get(i).setPosition(i);
                diagnosisPictures.get(i).setSelected(false);
                // count reaching 4 means the current page is full; the last index always goes to
                // the else branch so that the tail page is closed.
                if (count != 4 && i != diagnosisPictures.size() - 1) {
                    count++;
                } else {
                    // Handles a full page landing exactly on the last index. With 5 pictures, i =
                    // 4 first closes [0..3] under tag TAG3, then the tail [4] under TAG4. Without
                    // this step the last page would hold five pictures.
                    if (count == 4 && i == diagnosisPictures.size() - 1) {
                        pagers.add(new DiagnosisPager(TAG + (i - 1), new ArrayList<>(diagnosisPictures.subList(first, i))));
                        first = i;
                    }
                    // On the last index the page runs to the end of the list, taking in i itself;
                    // otherwise it stops before i, which starts the next page.
                    ArrayList<DiagnosisPicture> sub = i == diagnosisPictures.size() - 1 ? new ArrayList<>(diagnosisPictures.subList(first, diagnosisPictures.size())) : new ArrayList<>(diagnosisPictures.subList(first, i));
                    pagers.add(new DiagnosisPager(TAG + i, sub));
                    first = i;
                    // count restarts at 1 because picture i already belongs to the new page.
                    count = 1;
                }
            }
            // Grid pages are built from the support fragment manager and report clicks back to
            // this fragment.
            adapterPager = new Diagnosis09GridPaperAdapter(getActivitySupportFragmentManager(), pagers, this);
            mViewPagerGrid.setAdapter(adapterPager);
            mViewPagerGrid.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentPositionPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {
            // show error if response return empty list
            Toast.makeText(mContext, R.string.diagnosis_09_no_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the network before showing the image loading dialog, then encodes in the background;
     * diagnosisRequest runs only after the encoding has finished.
     */
    private void handleProcess() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            getBaseActivity().showNoNetWorkAlert();
            return;
        }
        getBaseActivity().showImageLoadingDialog();
        new handleCallDiagnosisRequest().execute(mParent.getBitmapResize());
    }

    /**
     * Opens the detail view at the tapped picture. index is used directly as the full pager's
     * position and counter value, while page is only logged. All selection flags are cleared so
     * that the grid shows no highlight afterwards.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onPageClickItem(int page, int index) {
        showDetail(true);
        Log.d(TAG, "onPageClickItem = " + page + " index = " + index);
        mPager.setCurrentItem(index, true);
        getBaseActivity().setImageSize(sizeFormat((index + 1), mDiagnosisPictures.size()));
        mParent.showImageSize();

        for (DiagnosisPicture diagnosisPicture : mDiagnosisPictures) {
            diagnosisPicture.setSelected(false);
        }
        adapterPager.notifyDataSetChanged();
    }

    /**
     * Does the Base64 encoding off the main thread and writes the result into the shared
     * condition. onPostExecute runs on the main thread, retitles the dialog that is already
     * showing and only then sends the request, so the image is always set before diagnosisRequest
     * reads the condition.
     */
    private class handleCallDiagnosisRequest extends AsyncTask<Bitmap, Void, Void> {
        @Override
        protected Void doInBackground(Bitmap... params) {
            String encodeImage = StringUtil.getBase64FromBitmap(params[0]);
            mParent.condition.setImage(encodeImage);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            getBaseActivity().setDialogText(getString(R.string.system_dialog_diagnosis_title), getString(R.string.system_dialog_diagnosis_message));
            diagnosisRequest();
        }
    }

    /**
     * Sends the condition, metadata and optional location with the device id. A 201 shows the
     * upgrade dialog. A success with results saves state and opens DiagnosisAIActivity, and a
     * success with no results shows a no-data alert. A 400 goes to handleAPIError; other errors
     * show the server message or, without one, a generic error.
     */
    private void diagnosisRequest() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            // Show error:
            getBaseActivity().hideLoadingDialog();
            getBaseActivity().showNoNetWorkAlert();
            return;
        }
        String deviceId = SharedPreferencesUtil.getDeviceId(mContext);
        LocationData mCurrentLocation = getCurrentLocation();
        // Without a known location, both coordinates are sent as empty strings.
        String latitude = mCurrentLocation != null ? String.valueOf(mCurrentLocation.getLatitude()) : "";
        String longitude = mCurrentLocation != null ? String.valueOf(mCurrentLocation.getLongitude()) : "";

        try {
            ApiRequest.requestV2Diagnosis(deviceId, mParent.condition, mParent.metadata, longitude, latitude, new Callback<DiagnosisHistory>() {
                @Override
                public void onResponse(@NonNull Call<DiagnosisHistory> call, @NonNull Response<DiagnosisHistory> response) {
                    // Tested before isSuccessful because a 201 also falls in the 2xx range that
                    // isSuccessful accepts.
                    if (response.code() == 201) {
                        ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                        getBaseActivity().hideLoadingDialog();
                        return;
                    }

                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse:" + response.body());
                        if (response.body() != null && response.body().getResults() != null && response.body().getResults().size() > 0) {
                            DiagnosisHistory data = response.body();
                            // Failures to save the condition or metadata are only logged, so
                            // navigation to the results still goes ahead.
                            try {
                                String json = new Gson().toJson(mParent.condition);
                                SharedPreferencesUtil.saveDiagnosisObject(mParent, json);
                            } catch (Exception e) {
                                Log.d(TAG, "save condition Error");
                            }

                            try {
                                String json = new Gson().toJson(mParent.metadata);
                                SharedPreferencesUtil.saveDiagnosisMetaData(mParent, json);
                            } catch (Exception e) {
                                Log.d(TAG, "save condition Error");
                            }
                            // counter diagnosis 9 B
                            if (isDiangosi9A) {
                                int diagnosisCountCondition = SharedPreferencesUtil.getDiagnosisCountCondition(mParent);
                                SharedPreferencesUtil.saveDiagnosisCountCondition(getBaseActivity(), diagnosisCountCondition + 1);
                            }
                            // The resize choice is kept so that later diagnoses can reuse it.
                            SharedPreferencesUtil.saveImageResizeState(mContext, mParent.isSelectedImageResize);
                            Intent mIntent = new Intent(getActivity(), DiagnosisAIActivity.class);
                            mIntent.putExtra("action", "diagnosis_page");
                            mIntent.putExtra("data", data);
                            mIntent.putExtra("plant_id", mParent.condition.getPlant());
                            mIntent.putExtra("method", mParent.condition.getMethod());
                            startActivity(mIntent);
                        } else {
                            getBaseActivity().showAlert(R.string.diagnosis_result_no_data, R.string.system_button_yes);
                        }
                    } else if (response.code() == 400) {
                        ApiError apiError = ErrorUtils.parseError(response);
                        getBaseActivity().handleAPIError(mContext, apiError, response.code());
                    } else {
                        ApiError apiError = ErrorUtils.parseError(response);
                        if (apiError != null && apiError.message() != null) {
                            // A 403 gets a close button; every other status with a message gets a
                            // yes button.
                            getBaseActivity().showAlert(apiError.message(), response.code() == 403 ? R.string.system_button_close : R.string.system_button_yes);
                        } else {
                            getBaseActivity().hideLoadingDialog();
                            getBaseActivity().showErrorAlert();
                            // Returns early because the dialog was already hidden here; every
                            // other branch except 201 falls through to the hide below.
                            return;
                        }
                    }
                    getBaseActivity().hideLoadingDialog();
                }

                @Override
                public void onFailure(@NonNull Call<DiagnosisHistory> call, @NonNull Throwable t) {
                    Log.e(TAG, "fail:" + t.getMessage());
                    getBaseActivity().hideLoadingDialog();
                    getBaseActivity().showErrorAlert();
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext);
    }

    /**
     * Full-size pager whose page count follows the live size of mDiagnosisPictures. Each page
     * shows the picture's image and, when present, its diagnosis name.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        Context _context;
        LayoutInflater _inflater;
        String diagnosisName = "";

        public GalleryPagerAdapter(Context context) {
            this._context = context;
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mDiagnosisPictures.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView;
            itemView = _inflater.inflate(R.layout.paper_gallery_item, container, false);
            container.addView(itemView);
            // The position is captured per page, so tapping a page selects exactly that picture
            // and starts the diagnosis at once.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiagnosisPicture data = mDiagnosisPictures.get(position);
                    mParent.condition.setPicture(data.getId());
                    handleProcess();
                }
            });

            ((CustomLoadingImageView) itemView.findViewById(R.id.image)).loadImage(mDiagnosisPictures.get(position).getImage());
            Diagnosis diagnosis = mDiagnosisPictures.get(position).getDiagnosis();

            // Without a diagnosis, the name view keeps whatever text the layout gives it.
            if (diagnosis != null) {
                ((TextView) itemView.findViewById(R.id.tvDiagnosisName)).setText(diagnosis.getName());
            }

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((FrameLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Switches between the grid container and the detail container and shows or hides the counter
     * and tick to match. It records the mode for isShowTickedView, then invalidateOptionsMenu
     * makes the activity rebuild its options menu.
     */
    private void showDetail(boolean isShow) {
        if (isShow) {
            mFrDiagnosisPictures.setVisibility(View.GONE);
            mRlImageDetail.setVisibility(View.VISIBLE);
            mParent.showImageSize();
            mParent.showTicked();
        } else {
            mFrDiagnosisPictures.setVisibility(View.VISIBLE);
            mRlImageDetail.setVisibility(View.GONE);
            mParent.hideImageSize();
            mParent.hideTicked();
        }
        mIsShowMenuDetail = isShow;
        if (mParent != null) {
            mParent.invalidateOptionsMenu();
        }

    }

    @OnClick(R.id.btnBack)
    public void onBackClicked() {
        // Moves the grid back one page and stops at the first.
        int currentPage = mViewPagerGrid.getCurrentItem();
        if (currentPage > 0) {
            mViewPagerGrid.setCurrentItem(currentPage - 1, true);
        }
    }

    @OnClick(R.id.btnNext)
    public void onNextClicked() {
        // Advances the grid by one page; the bound is the number of pictures rather than pages,
        // and ViewPager clamps any target past its last page.
        int currentItem = mViewPagerGrid.getCurrentItem();
        if (currentItem < mDiagnosisPictures.size()) {
            mViewPagerGrid.setCurrentItem(currentItem + 1, true);
        }
    }

    /**
     * Moves the full pager back one picture and refreshes the label from the new index. For
     * example, leaving index 3 lands on 2 and shows "3/n"; at index 0 it stays and shows "1/n".
     * Exceptions are only logged.
     */
    @OnClick(R.id.ln_prev)
    public void onPrevClick(View view) {
        try {
            mPager.setCurrentItem(getItem(-1), true);
            getBaseActivity().setImageSize(sizeFormat((getItem(1)), mDiagnosisPictures.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ln_next)
    public void onNextClick(View view) {
        // Moves forward one picture; the label is read after the move, so leaving index 2 shows
        // "4/n".
        try {
            mPager.setCurrentItem(getItem(1), true);
            getBaseActivity().setImageSize(sizeFormat(getItem(1), mDiagnosisPictures.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnBackDetail)
    public void onBackFromDetail() {
        showDetail(false);
        int currentItem = mPager.getCurrentItem();

        int gridPage = currentItem / 4;
        Log.d(TAG, "onBackFromDetail == " + currentItem + " gridPage =" + gridPage + "iii = " + currentItem % 4);
        mViewPagerGrid.setCurrentItem(gridPage, true);

        for (DiagnosisPicture diagnosisPicture : mDiagnosisPictures) {
            diagnosisPicture.setSelected(false);
        }
        mDiagnosisPictures.get(currentItem).setSelected(true);
        adapterPager.notifyDataSetChanged();
    }

    /**
     * Lets the activity know whether the detail view, with its tick, is showing.
     */
    public boolean isShowTickedView() {
        return mIsShowMenuDetail;
    }

    /**
     * Starts a diagnosis with the picture showing in the full pager. The list must hold that
     * index, so it must not be called before pictures have loaded.
     */
    public void handlePostImage() {
        int currentItem = mPager.getCurrentItem();
        DiagnosisPicture data = mDiagnosisPictures.get(currentItem);
        mParent.condition.setPicture(data.getId());
        handleProcess();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        Log.e("DEBUG", "onDestroy of Diagnosis09Fragment");
        // Clears the counter so that it does not stay on the activity once this fragment is gone.
        getBaseActivity().hideImageSize();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Log.e("DEBUG", "onStop of Diagnosis09Fragment");
        super.onStop();
    }

    @SuppressWarnings("DefaultLocale")
    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of Diagnosis09Fragment");
        getBaseActivity().hideImageSize();
        mParent.hideTicked();

        if (mIsShowMenuDetail) {
            getBaseActivity().showImageSize();
            getBaseActivity().setImageSize(sizeFormat((mPager.getCurrentItem() + 1), mDiagnosisPictures.size()));

            mParent.showTicked();
        }
        getBaseActivity().hideLogoBottom();

        super.onResume();
    }
}
