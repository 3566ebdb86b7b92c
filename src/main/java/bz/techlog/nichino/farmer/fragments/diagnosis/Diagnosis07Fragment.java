/*
 * Shows the damage photo above a list of the current plant's parts, and tapping a part records it
 * on the host activity's shared condition before opening Diagnosis09FragmentNew. The arguments
 * from newInstances choose where the photo comes from. A non-empty URL is shown through Glide and
 * also downloaded as a bitmap, which goes through the media store into the activity's bitmap
 * field; otherwise the activity's own bitmaps or a placeholder are shown. onCreate must set
 * mParent and mContext before onCreateView runs initView and initRecyclerView, and initView must
 * run first because it can replace partsList.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.adapters.PartsAdapter;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.Parts;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Diagnosis07Fragment extends BaseFragment {

    public static final String TAG = "Diagnosis07Fragment";

    /**
     * Set when the views are bound and released in onDetach; unbinding a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Host activity, cast in onCreate; this fragment reads its plant and bitmaps and writes its
     * condition and bitmap fields.
     */
    DiagnosisActivity mParent;
    Context mContext;
    @BindView(R.id.recycleParts)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_damage)
    ImageView iv_damage;

    /**
     * Starts empty; initView swaps in the plant's own list, and both the adapter and the click
     * handler index this same list, so a tapped position maps to the item shown.
     */
    List<Parts> partsList = new ArrayList<>();
    PartsAdapter partsAdapter;

    /**
     * Captured in initView only; the other methods read and write mParent.condition directly.
     */
    private Condition mCondition;
    public static final String START_FROM_ACTIVITY_ID = "START_FROM_ACTIVITY_ID";
    public static final String START_FROM_ACTIVITY_AI = "START_FROM_ACTIVITY_AI";
    public static final String START_FROM_ACTIVITY_URL = "START_FROM_ACTIVITY_URL";

    /**
     * All three values are needed later: initView reads the AI flag and calls isEmpty on the URL
     * string.
     */
    public static Diagnosis07Fragment newInstances(boolean startFromActAI, String nResultUrl, String startFromActId) {
        Diagnosis07Fragment fragment = new Diagnosis07Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_FROM_ACTIVITY_AI, startFromActAI);
        bundle.putString(START_FROM_ACTIVITY_URL, nResultUrl);
        bundle.putString(START_FROM_ACTIVITY_ID, startFromActId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // DiagnosisActivity.
        mParent = (DiagnosisActivity) getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_07, container, false);
        // Binding must come first, because initView and initRecyclerView both use the bound image
        // and recycler views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the logo stays hidden when this screen is shown again after
        // going back.
        getBaseActivity().hideLogoBottom();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unbinder.unbind();
    }

    private void initView() {
        mCondition = mParent.condition;
        Plant plant = mParent.plant;
        // When the plant has no parts list, the empty list is kept and the recycler shows no rows.
        if (plant.getParts() != null) {
            partsList = plant.getParts();
        }
        mParent.setTitle(R.string.title_fragment_diagnosis_07);

        if (getArguments() != null && getArguments().getBoolean(START_FROM_ACTIVITY_AI)) {
            // The value 2 is written only when the AI flag is true; otherwise the condition's
            // method is left unchanged.
            mParent.condition.setMethod(2);
        }

        // An empty URL falls through to the bitmap branches. A non-empty one is loaded twice, once
        // into the image view and once as a raw bitmap handed to saveBitmap.
        if (getArguments() != null && !getArguments().getString(START_FROM_ACTIVITY_URL).isEmpty()) {
            String nResultUrl = getArguments().getString(START_FROM_ACTIVITY_URL);
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mParent).load(ImageUtil.getImageUrl(nResultUrl)).fitCenter();
            drawableRequestBuilder.into(iv_damage);
            downloadImage(ImageUtil.getImageUrl(nResultUrl));
        } else if (mParent.bitmap != null) {
            // selectedBitmap is preferred, but only when bitmap is also set: if bitmap is null and
            // selectedBitmap is not, the placeholder is shown.
            if (mParent.selectedBitmap != null) iv_damage.setImageBitmap(mParent.selectedBitmap);
            else iv_damage.setImageBitmap(mParent.bitmap);
        } else {
            iv_damage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_placeholder));
        }
    }

    private void downloadImage(String url) {
        // Both caches are skipped, so each call downloads the image again. If the load fails, the
        // loading dialog is hidden and the activity's error alert is shown.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // saveBitmap also hides the loading dialog, so success and failure both
                        // end with it closed.
                        saveBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mParent.hideLoadingDialog();
                        mParent.showErrorAlert();
                    }

                    // Nothing to release here, since the bitmap is passed on as soon as it
                    // arrives.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Tries deleting the file at the URI's path, then its canonical form. Only when both fail does
     * it ask the content resolver to delete the URI and remove a same-named file from app storage.
     * An empty path does nothing.
     */
    private void deleteFile(Uri uri) {

        if (!TextUtils.isEmpty(uri.getPath())) {
            File file = new File(uri.getPath());

            if (!file.delete()) {
                try {
                    if (!file.getCanonicalFile().delete()) {
                        mParent.getApplicationContext().getContentResolver()
                                .delete(uri, null, null);
                        mParent.getApplicationContext().deleteFile(file.getName());
                    }
                } catch (IOException e) {
                    // An IOException from getCanonicalFile skips both fallback deletions.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Inserts the bitmap into the media store, reads it back into the activity's bitmap field,
     * then deletes the inserted entry. The title is "IMG_" plus the current Date's text form.
     */
    private void saveBitmap(Bitmap result) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(mParent.getContentResolver(), result, "IMG_" +
                Calendar.getInstance().getTime(), null);
        // A null path means the insert did not succeed, so the dialog is closed and the error
        // alert shown.
        if (path == null) {
            mParent.hideLoadingDialog();
            mParent.showErrorAlert();
            return;
        }
        Uri uri = Uri.parse(path);
        try {
            // If reading back throws, the activity's bitmap keeps its previous value, but the
            // dialog is still hidden and the entry still deleted.
            mParent.bitmap = MediaStore.Images.Media.getBitmap(mParent.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParent.hideLoadingDialog();
        deleteFile(uri);
    }

    private void initRecyclerView() {

        // The adapter receives the list reference that initView settled on.
        partsAdapter = new PartsAdapter(partsList, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(partsAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Uses the same partsList the adapter displays, so the position indexes the item
                // that was drawn.
                Parts item = partsList.get(position);
                Log.i(TAG, item.toString());
                goNextPage(item);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }


    /**
     * Records size 0 and the part's id. Diagnosis08Fragment uses the opposite pairing: a size of 1
     * or 2 and an empty part.
     */
    private void goNextPage(Parts parts) {
        mParent.condition.setSize(0);
        mParent.condition.setPart(parts.getId());

        FragmentManager fragmentManager = getActivitySupportFragmentManager();
        // Hiding rather than removing keeps this fragment and its views alive underneath the next
        // screen.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().hide(this);

        Fragment fragment = fragmentManager.findFragmentByTag("Diagnosis09FragmentNew");
        // A leftover Diagnosis09FragmentNew is removed so a fresh one, built against the updated
        // condition, is added under the same tag.
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }

        onAddTransaction(R.id.content, new Diagnosis09FragmentNew(), "Diagnosis09FragmentNew", fragmentTransaction);
    }
}
