/*
 * Shows reference pictures from the server for the parent activity's current condition as a
 * swipeable pager with a synced thumbnail strip. Once the user picks one, it sends the condition,
 * with a Base64 copy of the user's photo, for diagnosis and opens the result screen. Data flows
 * from getDiagnosisImage into onGetDiagnosisPictureSuccess, which stores the list in _images and
 * builds both the pager adapter and the thumbnails. Prev/next buttons, thumbnail taps and page
 * swipes all keep the highlighted thumbnail and the "n/total" counter in step with the pager.
 * Choosing a picture runs handleProcess, then the background encode task, then diagnosisRequest,
 * reading and writing the condition, bitmap and metadata held by the parent DiagnosisActivity.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.Diagnosis;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.DiagnosisPicture;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.ScreenUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Diagnosis09Fragment extends BaseFragment {

    public static final String TAG = "Diagnosis09Fragment";

    /**
     * Host activity, set by a cast in onCreateView; its condition, bitmap, selectedBitmap and
     * metadata fields are read and changed here.
     */
    DiagnosisActivity mParent;
    Context mContext;
    @BindView(R.id.frDiagnosisPictures)
    FrameLayout frDiagnosisPictures;
    @BindView(R.id.iv_prev)
    ImageView iv_prev;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.thumbnails)
    LinearLayout mThumbnails;
    @BindView(R.id.hcvThumb)
    HorizontalScrollView hcvThumb;
    @BindView(R.id.iv_damage)
    ImageView iv_damage;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    private GalleryPagerAdapter mAdapter;
    @BindView(R.id.pager)
    ViewPager mPager;
    Unbinder unbinder;
    /**
     * Null until the first successful non-empty response; the pager adapter, the menu and the
     * click handlers all index it by pager position, which matches the list index because the
     * adapter count is the list size.
     */
    private List<DiagnosisPicture> _images;
    /**
     * Cleared while a thumbnail click moves the pager, so the onPageSelected call that
     * setCurrentItem dispatches highlights the new item but does not auto-scroll the strip the
     * user just tapped; set back to true afterwards.
     */
    private Boolean isScrollToPosition = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_diagnosis_09, container, false);
        // Views must be bound before initView touches them; the unbinder is kept so onDetach can
        // release the bindings.
        unbinder = ButterKnife.bind(this, rootView);

        // The cast requires the host to be DiagnosisActivity; any other host throws
        // ClassCastException here.
        mParent = (DiagnosisActivity) getActivity();
        mContext = getContext();

        initView();
        return rootView;
    }

    private void initView() {
        mParent.showGuideDiagnosis();
        mParent.setTitle(R.string.title_fragment_diagnosis_09);
        getBaseActivity().showImageSize();

        // With no user photo a placeholder is shown; otherwise selectedBitmap wins over bitmap
        // when both exist.
        if (mParent.bitmap != null) {
            iv_damage.setImageBitmap(
                    mParent.selectedBitmap != null
                            ? mParent.selectedBitmap
                            : mParent.bitmap
            );
        } else {
            iv_damage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_placeholder));
        }

        // Keeps the counter and the thumbnail border in sync when the user swipes. The counter
        // uses getItem(1) because pager positions start at zero: position 0 of 5 pictures shows
        // "1/5".
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pages exist only after the adapter is set, which happens after _images is
                // assigned, so _images is non-null whenever this runs.
                getBaseActivity().setImageSize(sizeFormat(getItem(1), _images.size()));
                setBorder(getItem(0), isScrollToPosition);
            }

            @Override
            public void onPageScrolled(int state, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts the async picture fetch; the gallery stays empty until the callback fills it.
        getDiagnosisImage(mParent.condition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_diagnosis_picture, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tick item exists only after setHasOptionsMenu(true), which is called only for a
        // non-empty list, so _images is set here.
        if (item.getItemId() == R.id.action_tick) {
            int currentPosition = mPager.getCurrentItem();
            DiagnosisPicture pic = _images.get(currentPosition);
            // The pager position equals the list index, so the visible picture's id becomes the
            // chosen picture on the shared condition.
            mParent.condition.setPicture(pic.getId());

            handleProcess();
            return true;
        }

        return super.onOptionsItemSelected(item);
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

    @OnClick(R.id.iv_prev)
    public void onPrevClick(View view) {
        try {
            // ViewPager clamps the target, so pressing prev at position 0 (target -1) stays at 0,
            // and next at the last page stays there. Before the list loads, _images is null and
            // the size call throws; the catch absorbs it.
            mPager.setCurrentItem(getItem(-1), true);

            // getItem(0) is read after setCurrentItem, which updates the current index at once
            // even while the smooth scroll animates.
            setBorder(getItem(0), true);

            getBaseActivity().setImageSize(sizeFormat(getItem(1), _images.size()));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @OnClick(R.id.iv_next)
    public void onNextClick(View view) {
        try {
            mPager.setCurrentItem(getItem(1), true);

            setBorder(getItem(0), true);

            getBaseActivity().setImageSize(sizeFormat(getItem(1), _images.size()));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /*
     * Set border to current position item
     * *  */
    public void setBorder(int position, Boolean scroll) {
        Drawable mDrawable = getResources().getDrawable(R.drawable.image_border);

        final int childCount = mThumbnails.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View nextChild = mThumbnails.getChildAt(i);
            if (nextChild instanceof CustomLoadingImageView) {
                ((CustomLoadingImageView) nextChild).setBG(null);
            }

            if (nextChild.getId() == mPager.getCurrentItem() + R.id.thumb) {
                ((CustomLoadingImageView) nextChild).setBG(mDrawable);
            }
        }

        if (scroll) {
            // Posted so it runs after layout, when getLeft and getWidth of the thumbnails hold
            // real values.
            hcvThumb.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int left = 0;
                        int itemWidth = 0;

                        for (int i = 0; i < childCount; ++i) {
                            View nextChild = mThumbnails.getChildAt(i);
                            if (nextChild.getId() == mPager.getCurrentItem() + R.id.thumb) {
                                left = nextChild.getLeft();
                                itemWidth = nextChild.getWidth();
                                break;
                            }
                        }
                        // If no thumbnail matched, itemWidth stays 0 and the division below throws
                        // ArithmeticException, which the catch absorbs.
                        int screen_width = mContext.getResources().getDisplayMetrics().widthPixels;

                        // Scrolls so the thumbnail sits near the middle of a row of whole items.
                        // Example: screen 1080, itemWidth 240, left 1200: 1080/240 = 4 in integer
                        // math, 4*240/2 = 480, so 1200 - 480 + 120 = 840.
                        int left_in_screen = left - ((screen_width / itemWidth) * itemWidth / 2) + itemWidth / 2;

                        hcvThumb.smoothScrollTo(left_in_screen, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns the current pager position plus an offset; it does not fetch a picture.
     */
    private int getItem(int i) {
        return mPager.getCurrentItem() + i;
    }

    /**
     * Builds the counter text, for example (3, 10) gives "3/10".
     */
    private String sizeFormat(int position, int size) {
        return String.valueOf(position) + "/" + String.valueOf(size);
    }

    private void getDiagnosisImage(Condition condition) {
        // Without a network the request is skipped and no loading dialog is opened.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            getBaseActivity().showNoNetWorkAlert();
            return;
        }

        getBaseActivity().showLoadingDialog();

        String deviceId = SharedPreferencesUtil.getDeviceId(getContext());

        ApiRequest.getDiagnosisImage(
                condition,
                deviceId,
                new Callback<List<DiagnosisPicture>>() {
                    @Override
                    public void onResponse(Call<List<DiagnosisPicture>> call, Response<List<DiagnosisPicture>> response) {
                        if (response.isSuccessful()) {
                            onGetDiagnosisPictureSuccess(response.body());
                        } else {
                            ApiError error = ErrorUtils.parseError(response);
                            getBaseActivity().handleAPIError(mContext, error, response.code());
                        }
                        // Hidden after both the success and the API error branch, so the dialog
                        // opened above always closes on a response.
                        getBaseActivity().hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<List<DiagnosisPicture>> call, Throwable t) {
                        Log.e(TAG, "fail:" + t.getMessage());

                        getBaseActivity().hideLoadingDialog();
                        getBaseActivity().showErrorAlert();
                    }
                });
    }

    private void onGetDiagnosisPictureSuccess(List<DiagnosisPicture> response) {
        if (response != null) {
            Log.i(TAG, "onResponse:" + response.toString());
            Log.i(TAG, "onResponse:size" + response.size());
        }

        // A null or empty list falls to the else branch, which hides the gallery and leaves no
        // menu.
        if (response != null && response.size() > 0) {
            setHasOptionsMenu(true);

            _images = response;
            mAdapter = new GalleryPagerAdapter(getContext());
            mPager.setAdapter(mAdapter);
            // Keeps up to two pages on each side of the current one alive, so nearby full images
            // stay loaded.
            mPager.setOffscreenPageLimit(2);
            if (_images.size() > 0)
                getBaseActivity().setImageSize(sizeFormat(getItem(1), _images.size()));

            // A thin separator goes before any picture whose diagnosis name differs from the
            // previous picture's. Starting with an empty name means no separator before the first
            // item. For names A, A, B, "", B, separators go before index 2 and index 3, but not
            // before index 4, because the empty previous name skips the check.
            String oldDiagnosis = "";
            for (int i = 0; i < _images.size(); i++) {
                String newDiagsosis = _images.get(i).getDiagnosis() != null
                        ? _images.get(i).getDiagnosis().getName() : "";

                if (!oldDiagnosis.isEmpty() && !oldDiagnosis.equals(newDiagsosis)) {
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(2, 0, 0, 0);

                    LinearLayout space = new LinearLayout(getContext());
                    space.setLayoutParams(lp);
                    space.setBackground(getResources().getDrawable(R.color.group_image));

                    // The separator is forced to 2dp wide after its WRAP_CONTENT params are set.
                    int minWidth = ScreenUtil.convertDpToPixel(getContext(), 2);
                    space.getLayoutParams().width = minWidth;
                    space.requestLayout();

                    mThumbnails.addView(space);
                }
                oldDiagnosis = newDiagsosis;

                // Copied into a final local so the click listener below keeps this thumbnail's
                // index.
                final int position = i;
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.setMargins(8, 0, 8, 0);

                lp.gravity = Gravity.CENTER;
                final CustomLoadingImageView imageView = new CustomLoadingImageView(getContext());
                imageView.setLayoutParams(lp);
                imageView.setImagePadding(4);
                imageView.useSmallLoading();
                // This id scheme is what setBorder and its scroll lookup search for; it must stay
                // R.id.thumb plus the list index.
                imageView.setId(R.id.thumb + i);

                // Each thumbnail is forced to 80dp wide, the width the scroll formula in setBorder
                // uses.
                int minWidth = ScreenUtil.convertDpToPixel(getContext(), 80);
                imageView.getLayoutParams().width = minWidth;
                imageView.requestLayout();

                imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Log.d(TAG, "Thumbnail clicked");
                        isScrollToPosition = false;
                        mPager.setCurrentItem(position);
                        int childCount = mThumbnails.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            View nextChild = mThumbnails.getChildAt(i);
                            if (nextChild instanceof CustomLoadingImageView) {
                                ((CustomLoadingImageView) nextChild).setBG(null);
                            }
                        }
                        // The border goes straight onto the tapped view instead of a lookup by id,
                        // since the tapped view is known.
                        Drawable mDrawable = getResources().getDrawable(R.drawable.image_border);
                        ((CustomLoadingImageView) v).setBG(mDrawable);
                        getBaseActivity().setImageSize(sizeFormat(getItem(1), _images.size()));

                        isScrollToPosition = true;
                    }
                });

                // The first thumbnail starts bordered, matching the pager's initial position 0.
                if (i == 0) {
                    imageView.setBG(getResources().getDrawable(R.drawable.image_border));
                }
                mThumbnails.addView(imageView);

                // Thumbnails load the thumbnail URL, while pager pages load the full image in
                // instantiateItem.
                imageView.loadImage(_images.get(i).getThumbnail());
            }
        } else {
            setHasOptionsMenu(false);

            iv_prev.setVisibility(View.GONE);
            iv_next.setVisibility(View.GONE);
            frDiagnosisPictures.setVisibility(View.GONE);
            Toast.makeText(mContext, R.string.diagnosis_09_no_data, Toast.LENGTH_SHORT).show();
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the outer _images directly, so the page count always equals the current list size.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        Context _context;
        LayoutInflater _inflater;
        String old_diagonsis = "";

        public GalleryPagerAdapter(Context context) {
            this._context = context;
            this._inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return _images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View viewLayout = _inflater.inflate(R.layout.paper_gallery_item, container, false);

            // The page is added to the container here and the same view is returned as the key,
            // which isViewFromObject compares by identity.
            container.addView(viewLayout);

            // Tapping a page selects that picture and starts the diagnosis, the same as the tick
            // menu item.
            viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DiagnosisPicture pic = _images.get(position);
                    mParent.condition.setPicture(pic.getId());
                    handleProcess();
                }
            });

            CustomLoadingImageView view = viewLayout.findViewById(R.id.image);
            view.loadImage(_images.get(position).getImage());

            Diagnosis diagnosisPicture = _images.get(position).getDiagnosis();
            // With no diagnosis attached, the name text stays as the layout defines it.
            if (diagnosisPicture != null) {
                TextView tvDiagnosisName = viewLayout.findViewById(R.id.tvDiagnosisName);
                tvDiagnosisName.setText(diagnosisPicture.getName());
            }
            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of paper_gallery_item to be a FrameLayout.
            container.removeView((FrameLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Sends mParent.bitmap, not selectedBitmap, so the encoded image is the original photo.
     */
    private void handleProcess() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            getBaseActivity().showNoNetWorkAlert();
            return;
        }
        getBaseActivity().showImageLoadingDialog();
        new handleCallDiagnosisRequest().execute(mParent.bitmap);
    }

    /**
     * Base64 encoding runs on a background thread; onPostExecute runs on the main thread, so the
     * image is set on the condition before diagnosisRequest reads it.
     */
    private class handleCallDiagnosisRequest extends AsyncTask<Bitmap, Void, Void> {
        @Override
        protected Void doInBackground(Bitmap... bm) {
            Bitmap adjBitmap = bm[0];
            String image = StringUtil.getBase64FromBitmap(adjBitmap);
            mParent.condition.setImage(image);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Switches the dialog opened in handleProcess to the diagnosis title and message
            // before the request starts.
            getBaseActivity().setDialogText(getString(R.string.system_dialog_diagnosis_title),
                    getString(R.string.system_dialog_diagnosis_message));
            diagnosisRequest();
        }
    }

    private void diagnosisRequest() {
        // The network can drop between encoding and this check, so the dialog opened in
        // handleProcess is closed here before the alert.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            getBaseActivity().hideLoadingDialog();
            getBaseActivity().showNoNetWorkAlert();
            return;
        }

        String deviceId = SharedPreferencesUtil.getDeviceId(mContext);

        LocationData curLocation = getCurrentLocation();
        // When no location is known, empty strings are sent for both coordinates.
        String lat = (curLocation == null) ? "" : String.valueOf(curLocation.getLatitude());
        String lng = (curLocation == null) ? "" : String.valueOf(curLocation.getLongitude());

        try {
            ApiRequest.requestV2Diagnosis(
                    deviceId,
                    mParent.condition,
                    mParent.metadata,
                    lng,
                    lat,
                    new Callback<DiagnosisHistory>() {
                        @Override
                        public void onResponse(Call<DiagnosisHistory> call, Response<DiagnosisHistory> response) {
                            // Tested before isSuccessful because 201 is also a success code; the
                            // body's message, link and required flag drive the upgrade dialog, and
                            // no diagnosis result is handled.
                            if (response.code() == 201) {
                                ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(),
                                        response.body().getLink(),
                                        response.body().getRequired());
                                getBaseActivity().hideLoadingDialog();
                                return;
                            }
                            if (response.isSuccessful()) {
                                Log.i(TAG, "onResponse:" + response.body());

                                // Only a body with at least one result opens the result screen;
                                // anything else shows the no-data alert and clears the saved data.
                                if (response.body() != null && response.body().getResults() != null
                                        && response.body().getResults().size() > 0) {
                                    DiagnosisHistory response1 = response.body();

                                    /********* Save Condition object and Diagnosis metadata  **********/
                                    // Convert to json
                                    try {
                                        // Condition and metadata are saved as JSON in separate try
                                        // blocks, so a failure saving one still lets the other be
                                        // saved.
                                        String condition = new Gson().toJson(mParent.condition);
                                        SharedPreferencesUtil.saveDiagnosisObject(mParent, condition);
                                    } catch (Exception e) {
                                        Log.d(TAG, "save condition Error");
                                    }

                                    // Convert to json
                                    try {
                                        String metadata = new Gson().toJson(mParent.metadata);
                                        SharedPreferencesUtil.saveDiagnosisMetaData(mParent, metadata);
                                    } catch (Exception e) {
                                        Log.d(TAG, "save condition Error");
                                    }
                                    /********* Save Condition object and Diagnosis metadata  **********/

                                    // Start DiagnosisAIActivity
                                    Intent intent = new Intent(getActivity(), DiagnosisAIActivity.class);
                                    // The result activity gets the response, the plant and the
                                    // method, with an action key that marks it as opened from this
                                    // page.
                                    intent.putExtra("action", "diagnosis_page");
                                    intent.putExtra("data", response1);
                                    intent.putExtra("plant_id", mParent.condition.getPlant());
                                    intent.putExtra("method", mParent.condition.getMethod());
                                    startActivity(intent);
                                } else {
                                    getBaseActivity().showAlert(R.string.diagnosis_result_no_data, R.string.system_button_yes);
                                    // Empty strings overwrite the saved condition and metadata, so
                                    // no stale diagnosis input is kept after a failed result.
                                    SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                                    SharedPreferencesUtil.saveDiagnosisMetaData(mParent, "");
                                }

                            } else {
                                ApiError error = ErrorUtils.parseError(response);
                                if (error != null && error.message() != null) {
                                    getBaseActivity().showAlert(error.message(),
                                            (response.code() == 403) ? R.string.system_button_close : R.string.system_button_yes);
                                    SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                                    SharedPreferencesUtil.saveDiagnosisMetaData(mParent, "");
                                } else {
                                    // Returns early because the dialog is already hidden here, and
                                    // the saved data is left untouched in this branch.
                                    getBaseActivity().hideLoadingDialog();
                                    getBaseActivity().showErrorAlert();
                                    return;
                                }
                            }
                            // Reached after the upgrade-free success path, the no-data path and
                            // the parsed-error path, each of which leaves the dialog to be closed
                            // here.
                            getBaseActivity().hideLoadingDialog();
                        }

                        @Override
                        public void onFailure(Call<DiagnosisHistory> call, Throwable t) {
                            Log.e(TAG, "fail:" + t.getMessage());

                            getBaseActivity().hideLoadingDialog();
                            getBaseActivity().showErrorAlert();
                            SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                            SharedPreferencesUtil.saveDiagnosisMetaData(mParent, "");
                        }
                    });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext);
    }

    @Override
    public void onDestroy() {
        Log.e("DEBUG", "onDestroy of Diagnosis09Fragment");
        // Pairs with showImageSize in initView and onResume, so the counter leaves the toolbar
        // with this screen.
        getBaseActivity().hideImageSize();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Log.e("DEBUG", "onStop of Diagnosis09Fragment");
        super.onStop();
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of Diagnosis09Fragment");
        // The counter is shown again on each resume, since another screen may have hidden it.
        getBaseActivity().showImageSize();
        getBaseActivity().hideLogoBottom();
        super.onResume();
    }
}
