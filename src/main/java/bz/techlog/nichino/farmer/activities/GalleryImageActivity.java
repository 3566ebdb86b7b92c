/*
 * Lists every image in the device's external media store in a three-column grid and returns the
 * user's selection to the caller. onCreate binds views and builds the adapter over arrImage. It
 * then fills arrImage from a MediaStore query and notifies the adapter. The adapter holds the same
 * list object, so refilling it in place is what puts images on screen. Saving wraps the adapter's
 * selected items in a GalleryObjResult, adds it to the launching intent and finishes with code
 * 333.
 */
package bz.techlog.nichino.farmer.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.GalleryGridAdapter;
import bz.techlog.nichino.farmer.models.GalleryItem;
import bz.techlog.nichino.farmer.models.GalleryObjResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the device's gallery images in a grid for selection.
 */
public class GalleryImageActivity extends BaseActivity {

    /**
     * Returned by onSavePhoto in place of RESULT_OK, so callers must compare the result code
     * against this value.
     */
    public final static int RESULT_PICTURE_FROM_GALLERY = 333;
    public static final String DATA_RESULT_LIST_IMAGE = "DATA_RESULT_LIST_IMAGE";


    /**
     * The adapter is given this very list. It is cleared and refilled but never replaced, or the
     * adapter would keep showing the old one.
     */
    private final ArrayList<GalleryItem> arrImage = new ArrayList<>();
    @BindView(R.id.rvImageGirdLayout)
    protected RecyclerView rvImageListLayout;
    @BindView(R.id.toolbar_title)
    protected TextView toolbar_title;
    private GalleryGridAdapter mAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_image);
        ButterKnife.bind(this);

        // The order matters: initViews creates mAdapter, and getAllShownImagesPath calls
        // mAdapter.notifyDataSetChanged, which would fail on a null adapter if run first.
        initViews();
        getAllShownImagesPath(this);
    }


    private void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvImageListLayout.setLayoutManager(gridLayoutManager);
        // The guard keeps an existing adapter, and whatever selection it holds, if initViews runs
        // again.
        if (mAdapter == null) {
            // Taps and long taps do nothing here. Only onShowWarning acts, showing the
            // selection-limit alert when the adapter reports it.
            mAdapter = new GalleryGridAdapter(this, arrImage, new GalleryGridAdapter.ItemGalleryClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }

                @Override
                public void onLongItemClick(View view, int position) {

                }

                @Override
                public void onShowWarning(View v) {
                    showAlert(R.string.diagnosis_05_limit_select_image);
                }
            });
        }
        rvImageListLayout.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnBackPhoto)
    public void onBackPhoto() {
        onBackPressed();
    }

    @OnClick(R.id.tvSavePhoto)
    public void onSavePhoto() {
        // With no adapter, a tap on save does nothing and the screen stays open.
        if (mAdapter != null) {
            List<GalleryItem> arrItemSelected = mAdapter.getListPhoto();
            GalleryObjResult mDataResult = new GalleryObjResult();
            mDataResult.setPhotos(arrItemSelected);
            // The launching intent is reused as the result, so the caller gets back its own extras
            // together with the selected list.
            Intent data = getIntent();
            data.putExtra(DATA_RESULT_LIST_IMAGE, mDataResult);
            setResult(RESULT_PICTURE_FROM_GALLERY, data);
            finish();
        }
    }

    /**
     * Loads the paths of all images in external storage, newest first.
     *
     * @param activity the activity used to query the media store
     */
    private void getAllShownImagesPath(Activity activity) {
        // Clearing first stops a repeated call from adding every image twice.
        arrImage.clear();
        ArrayList<String> listOfString = new ArrayList<>();
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // No filter or sort order is passed, so every image row comes back in the provider's
        // default order. The reverse below flips that order.
        cursor = activity.getContentResolver().query(uri, projection, null,
                null, null);

        // This throws if the provider lacks the column, rather than returning -1.
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);
            listOfString.add(absolutePathOfImage);
            arrImage.add(new GalleryItem(absolutePathOfImage, -1, false, null, null));
        }
        cursor.close();
        // The reversal happens before the notify, so the grid is drawn only once, in the final
        // order.
        Collections.reverse(arrImage);
        mAdapter.notifyDataSetChanged();

    }


}
