/*
 * Loads the image paths passed as arguments into bitmaps corrected for EXIF orientation, shows
 * them in a two-column grid, and sends them one at a time to the diagnosis API. Tapping an image
 * opens a crop screen, and a long press offers deletion. The AI button starts a sequential loop:
 * currentIndex picks the image, an AsyncTask writes its Base64 into the parent's condition, and
 * the request callback advances currentIndex and either calls handleAI again or ends the batch.
 * Results are collected in listDiagnosisHistory and saved as JSON before the list screen opens.
 * The fragment shares condition, bitmap, metadata and the resize flag with DiagnosisActivity, so
 * mParent must be set in onCreate before anything else runs.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.CropImageActivity;
import bz.techlog.nichino.farmer.activities.ListImageActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.adapters.ImageGridAdapter;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.GalleryItem;
import bz.techlog.nichino.farmer.models.ImageListObject;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.Metadata;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.BitmapRotateUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;
import bz.techlog.nichino.farmer.views.CustomDividerGridItemDecoration;
import bz.techlog.nichino.farmer.views.ProgressLoadingDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Diagnosis05GridFragment extends BaseFragment {


    public static final String TAG = "Diagnosis05GridFragment";
    /**
     * Bundle key under which newInstance stores the path list and loadImageFromArgument reads it
     * back.
     */
    private static final String DIAGNOSIS_KEY_LIST_URI = "diagnosis_key_list_uri";

    @BindView(R.id.btnAISubmit)
    Button btnAISubmit;
    @BindView(R.id.btn_resize_image)
    SwitchCompat btn_resize_image;
    @BindView(R.id.viewDisable)
    View viewDisable;

    @BindView(R.id.rvImageGridLayout)
    RecyclerView mRvImageGridLayout;

    private ImageGridAdapter mImgGridAdapter;
    private DiagnosisActivity mParent;
    /**
     * galleryItems and uriArrayList stay index-aligned: item i was built from path i, and a
     * deletion removes the same position from both. The end of a batch is detected by comparing
     * currentIndex with uriArrayList.size().
     */
    private ArrayList<GalleryItem> galleryItems = new ArrayList<>();
    private Unbinder unbinder;
    private ArrayList<String> uriArrayList = new ArrayList<>();
    /**
     * Index of the image being diagnosed. It grows by one for each finished step, whether that
     * step succeeded, returned an error, failed or found no network. startListImageScreen and
     * resetListImage set it back to 0.
     */
    private int currentIndex = 0;
    /**
     * Grid position of the last tapped image, so the crop result can replace the right bitmap.
     */
    private int currentPst = 0;
    /**
     * Number of failed images in the current batch. A nonzero value at the end routes to
     * confirmDialogShowError instead of opening the list screen directly.
     */
    private int errorCount = 0;
    /**
     * Blocks a second tap from opening another crop screen. onResume clears it, and a failed
     * MediaStore insert also clears it.
     */
    private boolean isSingleClicked = false;
    private ArrayList<DiagnosisHistory> listDiagnosisHistory = new ArrayList<>();
    ProgressLoadingDialog loadingDialog;
    boolean isFirstDialog = false;
    /**
     * After the first no-network alert in a run, later offline steps skip the alert and continue
     * directly. It is cleared as soon as a request is actually sent.
     */
    boolean isShowAlertNoInterNet = false;

    public static Diagnosis05GridFragment newInstance(ArrayList<String> list) {
        Diagnosis05GridFragment fragment = new Diagnosis05GridFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(DIAGNOSIS_KEY_LIST_URI, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so galleryItems is filled before initView in onCreateView builds the
        // adapter.
        loadImageFromArgument();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_05_grid, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // check sharePref
        boolean isSelected = SharedPreferencesUtil.getImageResizeState(requireContext());
        // The saved choice is applied before the listener is registered, so setChecked here does
        // not call setIsUseImageResize. The choice is written back to preferences only when a
        // batch finishes with no errors.
        mParent.isSelectedImageResize = isSelected;
        btn_resize_image.setChecked(isSelected);

        //Xac nhan xem co resize anh hay ko
        btn_resize_image.setOnCheckedChangeListener((compoundButton, b) -> {
            mParent.isSelectedImageResize = b;
            mParent.setIsUseImageResize(b);
        });
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void loadImageFromArgument() {
        // The host must be a DiagnosisActivity; any other host makes this cast throw.
        mParent = (DiagnosisActivity) getActivity();
        mParent.showLoadingDialog();
        if (getArguments() != null) {
            // Replaces the initial empty list with the argument list, so deletions made in
            // showBottomSheet edit this list.
            uriArrayList = getArguments().getStringArrayList(DIAGNOSIS_KEY_LIST_URI);
            galleryItems.clear();


            for (String uri : uriArrayList) {
                // Each path is decoded in full. If reading EXIF throws an IOException, it is
                // logged and the unrotated bitmap is kept.
                Bitmap bitmap = BitmapFactory.decodeFile(uri);
                try {
                    ExifInterface ei = new ExifInterface(uri);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    // Any tag other than normal triggers a rotation or flip. A normal tag keeps the
                    // bitmap as decoded.
                    if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                        bitmap = BitmapRotateUtil.modifyOrientation(bitmap, uri);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Metadata read from the file travels with the item and is later copied to
                // mParent.metadata for the request.
                Metadata metadata = StringUtil.getImageMetadata(uri);
                GalleryItem item = new GalleryItem(uri, -1, true, bitmap, metadata);
                galleryItems.add(item);
            }
        }
        mParent.hideLoadingDialog();

    }

    /**
     * Writes the bitmap into MediaStore as a new gallery image titled "IMG_" plus the current
     * time, then returns its content Uri, or null when the image cannot be stored.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, ("IMG_" + Calendar.getInstance().getTime()), null);
        return path == null ? null : Uri.parse(path);
    }


    private void initView() {
        mParent.setTitle(R.string.diagnosis_list_photo);


        // With no images the adapter is never created, so the grid stays empty.
        if (galleryItems.size() > 0) {
            mImgGridAdapter = new ImageGridAdapter(mParent, galleryItems, new ImageGridAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (!isSingleClicked) {
                        isSingleClicked = true;
                        currentPst = position;
                        // The crop screen receives its input through the static
                        // CropImageActivity.source and parent fields rather than the intent, so
                        // both must be set before it starts.
                        CropImageActivity.source = getImageUri(mParent, galleryItems.get(position).getBitmap());
                        if (CropImageActivity.source == null) {
                            isSingleClicked = false;
                            mParent.showErrorAlert();
                            return;
                        }
                        CropImageActivity.parent = mParent;
                        Intent intent = new Intent(getContext(), CropImageActivity.class);
                        intent.putExtra("action_delete_image", true);
                        // Request code 999 is matched in onActivityResult. There, result code 1
                        // replaces the tapped item's bitmap with mParent.bitmap.
                        startActivityForResult(intent, 999);
                    }
                }

                @Override
                public void onLongItemClick(View myView, int position) {
                    showBottomSheet(position);


                }
            });

            GridLayoutManager mLayoutManager = new GridLayoutManager(mParent, 2);
            mRvImageGridLayout.setLayoutManager(mLayoutManager);

            CustomDividerGridItemDecoration mDecoration = new CustomDividerGridItemDecoration(mParent, 15, 2);
            mRvImageGridLayout.addItemDecoration(mDecoration);
            mRvImageGridLayout.setAdapter(mImgGridAdapter);
        }

        // The AI button is enabled only when the plant has types and canAI accepts them with the
        // current condition. Otherwise viewDisable is shown and the button is disabled. If plant
        // is null, the layout's default state is left as it is.
        if (mParent.plant != null) {

            List<String> result = mParent.plant.getType();
            if (result.isEmpty()) {
                viewDisable.setVisibility(View.VISIBLE);
                btnAISubmit.setEnabled(false);
                btnAISubmit.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));
            } else if (mParent.canAI(result, mParent.condition)) {
                viewDisable.setVisibility(View.GONE);

                btnAISubmit.setEnabled(true);
                btnAISubmit.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_ai_shape));
            } else {
                viewDisable.setVisibility(View.VISIBLE);

                btnAISubmit.setEnabled(false);
                btnAISubmit.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));
            }
        }
    }


    /**
     * The position is captured at long-press time and used when Delete is pressed.
     */
    private void showBottomSheet(int position) {
        View view = getLayoutInflater().inflate(R.layout.delete_bottom_sheet_dialog, null);

        final BottomSheetDialog dialog = new BottomSheetDialog(mParent);
        dialog.setContentView(view);
        dialog.show();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button btnDeleted = view.findViewById(R.id.btnDeleted);
        btnDeleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The same position is removed from both lists to keep them aligned. The whole
                // grid is refreshed because the positions after it shift.
                uriArrayList.remove(position);
                galleryItems.remove( position);
                mImgGridAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btnAISubmit})
    public void onAITouch() {
        // With nothing to send, no loading dialog is shown and no request is made.
        if (galleryItems.isEmpty()) {
            return;
        }
        handleAI();
    }

    private void handleAI() {
        getBaseActivity().showImageLoadingDialog();
        // The shared condition's method is set to 1 again on each step, because handleAI is
        // re-entered for every image.
        mParent.condition.setMethod(1);
        getBitmapFromUri();
    }

    private void getBitmapFromUri() {

        // The current item's bitmap and metadata are copied into the parent, since the request
        // reads mParent.metadata and the encoded image comes from mParent.getBitmapResize().
        mParent.bitmap = galleryItems.get(currentIndex).getBitmap();
        mParent.metadata = galleryItems.get(currentIndex).getMeta();


        // The encoding runs in the background, and diagnosisRequest starts from onPostExecute on
        // the main thread. The request therefore always sees the new image in condition.
        new handleCallDiagnosisRequest().execute(mParent.getBitmapResize());
    }


    // Encodes the image to Base64 off the main thread, then sends the diagnosis request
    private class handleCallDiagnosisRequest extends AsyncTask<Bitmap, Void, Void> {
        @Override
        protected Void doInBackground(Bitmap...params) {

            Bitmap bmp=params[0];
            String base64Image = StringUtil.getBase64FromBitmap(bmp);
            mParent.condition.setImage(base64Image);

            return null;
        }


        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            diagnosisRequest();
        }
    }


    /**
     * On the first offline step it shows a non-cancelable alert whose button continues the batch.
     * Later offline steps continue immediately without an alert.
     */
    public void showAlertNoInterNet(int message) {
        if (!isShowAlertNoInterNet) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.system_button_end,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The current image was already counted as done and failed. If it was
                            // the last one the batch ends; otherwise the next image is started.
                            if (currentIndex == uriArrayList.size()) {
                                checkShowDialogFail();
                            } else {
                                showCurrentProgress();
                                handleAI();
                            }
                            dialog.dismiss();
                        }
                    });
            if (!mParent.isFinishing()) {
                builder.show();
            }
        } else {
            if (currentIndex == uriArrayList.size()) {
                checkShowDialogFail();
            } else {
                showCurrentProgress();
                handleAI();
            }
        }
    }

    /**
     * Hides the parent's loading dialog, keeps the progress dialog visible and calls its
     * no-argument updateTitle.
     */
    private void showDialogFinish() {
        mParent.hideLoadingDialog();
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            loadingDialog.updateTitle();
        }
    }

    private void diagnosisRequest() {
        // Created once and shown at the start of each batch with the title "1/N", e.g. "1/3" for
        // three images. Later steps only update it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressLoadingDialog(mParent);
        }
        if (currentIndex == 0) {
            showCurrentProgress();
        }

        // Offline: the image counts as done and failed without being sent. The alert flag is set
        // only after showAlertNoInterNet has read it, so the first offline step still shows the
        // alert.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            currentIndex += 1;
            errorCount += 1;
            showAlertNoInterNet(R.string.system_no_internet_connection);
            isShowAlertNoInterNet = true;
            return;
        }
        LocationData locationData = getCurrentLocation();
        // Without a known location, empty strings are sent for both coordinates.
        String latitude = locationData != null ? String.valueOf(locationData.getLatitude()) : "";
        String longitude = locationData != null ? String.valueOf(locationData.getLongitude()) : "";
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        isShowAlertNoInterNet = false;
        try {
            ApiRequest.requestV2Diagnosis(deviceId, mParent.condition, mParent.metadata, longitude, latitude, new Callback<DiagnosisHistory>() {
                @Override
                public void onResponse(Call<DiagnosisHistory> call, Response<DiagnosisHistory> response) {
                    currentIndex += 1;
                    // Status 201 shows the upgrade dialog and stops the loop. currentIndex has
                    // advanced, but handleAI is not called again.
                    if (response.code() == 201) {
                        getBaseActivity().hideLoadingDialog();
                        mParent.showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                        return;
                    } else if (response.isSuccessful()) {
                        // The next image is started before this response is recorded. Its request
                        // is asynchronous, so its callback runs only after this one returns.
                        if (currentIndex < uriArrayList.size()) {
                            showCurrentProgress();
                            handleAI();
                        }
                        // Only responses with at least one result are kept. An empty result shows
                        // an alert and clears the saved diagnosis object, but it does not count as
                        // an error.
                        if (response.body() != null && response.body().getResults() != null && response.body().getResults().size() > 0) {
                            DiagnosisHistory value = response.body();
                            listDiagnosisHistory.add(value);
                        } else {
                            getBaseActivity().showAlert(R.string.diagnosis_result_no_data, R.string.system_button_yes);
                            SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                        }
                        // Example: with three images, the third response makes currentIndex 3,
                        // which equals the size. If errorCount is 0, the resize choice is saved
                        // and the list opens; if it is 1, the summary dialog is shown.
                        if (currentIndex == uriArrayList.size()) {
                            showDialogFinish();
                            if (errorCount > 0) {
                                checkShowDialogFail();
                            } else {
                                SharedPreferencesUtil.saveImageResizeState(mParent, mParent.isSelectedImageResize);
                                startListImageScreen();
                            }
                        }
                    } else {
                        // An HTTP error counts as a failure, and the batch continues only when the
                        // dialog's button is pressed. With a parsed message, status 403 labels the
                        // button close and other codes label it yes. Without a message, a generic
                        // text is shown and the method returns early, skipping the preference
                        // reset and hideLoadingDialog.
                        errorCount += 1;
                        ApiError apiError = ErrorUtils.parseError(response);
                        if (apiError != null && apiError.message() != null) {
                            showErrorConfirm(apiError.message(), response.code() == 403 ? mParent.getString(R.string.system_button_close) : mParent.getString(R.string.system_button_yes));
                        } else {
                            showErrorConfirm(mParent.getString(R.string.system_server_interval_error), mParent.getString(R.string.system_button_close));
                            return;
                        }
                        SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                    }
                    getBaseActivity().hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<DiagnosisHistory> call, Throwable t) {
                    Log.e(TAG, "fail:" + t.getMessage());
                    getBaseActivity().hideLoadingDialog();
                    getBaseActivity().showErrorAlert();
                    currentIndex += 1;
                    errorCount += 1;
                    if (currentIndex == uriArrayList.size()) {
                        checkShowDialogFail();
                    } else {
                        showCurrentProgress();
                        handleAI();
                    }
                    SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The batch pauses here until the button is pressed: the next image starts if any remain,
     * otherwise the batch ends.
     */
    private void showErrorConfirm(String message, String btn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (currentIndex < uriArrayList.size()) {
                            showCurrentProgress();
                            handleAI();
                        } else {
                            checkShowDialogFail();
                        }
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void checkShowDialogFail() {
        // loadingDialog is created in diagnosisRequest before any path that reaches here.
        loadingDialog.dismiss();
        if (errorCount > 0) {
            confirmDialogShowError();
        }

    }


    /**
     * Resets the counters, clears the saved image list, then saves the condition JSON and the
     * collected histories wrapped in an ImageListObject. A serialization error is only logged, and
     * the list screen still opens. listDiagnosisHistory is kept until the list screen returns
     * RESULT_OK.
     */
    private void startListImageScreen() {
        isFirstDialog = false;
        errorCount = 0;
        currentIndex = 0;
        // reset the saved image list
        SharedPreferencesUtil.saveDiagnosisListImageObject(mParent, "");
        try {
            Gson gson = new Gson();
            String conditionJson = gson.toJson(mParent.condition);
            SharedPreferencesUtil.saveDiagnosisObject(mParent, conditionJson);
            ImageListObject obj = new ImageListObject();
            obj.setData(listDiagnosisHistory);
            String json = new Gson().toJson(obj);
            SharedPreferencesUtil.saveDiagnosisListImageObject(mParent, json);
        } catch (Exception e) {
            Log.d(TAG, "save condition Error");
        }
        Intent intent = new Intent(getActivity(), ListImageActivity.class);
        intent.putExtra("action", "diagnosis_page");
        intent.putExtra("plant_id", mParent.condition.getPlant());
        intent.putExtra("method", mParent.condition.getMethod());
        startActivityForResult(intent, Constants.START_LIST_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the list with RESULT_OK clears the results, so the next batch starts
        // fresh.
        if (requestCode == Constants.START_LIST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resetListImage();
        }
        if (requestCode == 999 && resultCode == 1) {
            galleryItems.get(currentPst).setBitmap(mParent.bitmap);
            mImgGridAdapter.notifyItemChanged(currentPst);
        }
    }


    private void resetListImage() {
        errorCount = 0;
        currentIndex = 0;
        if (listDiagnosisHistory.size() > 0) {
            listDiagnosisHistory.clear();
        }
    }

    /**
     * The message gets the total image count and the failure count; three images with one failure
     * give (3, 1). Yes opens the list with the successful results. No discards them and stays on
     * the grid.
     */
    private void confirmDialogShowError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
        builder.setMessage(getString(R.string.diagnosis_05_dialog_upload_result, uriArrayList.size(), errorCount));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        startListImageScreen();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.system_button_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        resetListImage();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * currentIndex is 0-based and the title is 1-based. When currentIndex is 1 of three images, it
     * calls updateTitle(2, 3).
     */
    private void showCurrentProgress() {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            loadingDialog.updateTitle((currentIndex + 1), uriArrayList.size());
        }
    }

    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(mParent).getCurrentLocation(mParent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("DEBUG", "onDetach of Diagnosis05Fragment");
        // The ButterKnife binding made in onCreateView is released here.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of Diagnosis05Fragment");
        super.onResume();
        getBaseActivity().hideLogoBottom();
        // Returning from the crop or list screen allows another tap, and any progress dialog still
        // showing is dismissed.
        isSingleClicked = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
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
