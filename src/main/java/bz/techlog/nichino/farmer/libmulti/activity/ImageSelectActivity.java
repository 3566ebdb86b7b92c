/*
 * Reads the pick limit from the intent, defaulting to 1, and loads images from the media store
 * into a list shared with the three-column adapter. Selection state lives on the Image objects:
 * isSelected and number, with countSelected tracking how many are picked. Taps call
 * toggleSelection, which keeps that state consistent and refreshes the grid. Save collects the
 * picked images in grid order, newest first, rather than pick order. Only their number fields
 * record the order in which they were picked.
 */
package bz.techlog.nichino.farmer.libmulti.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.libmulti.adapters.CustomImageSelectAdapter;
import bz.techlog.nichino.farmer.libmulti.model.Image;

import java.util.ArrayList;

/**
 * Gallery picker. Shows the device's images (only those of the "album" extra when given), lets the
 * user pick up to the "limit" extra, numbered in the order picked, and returns RESULT_OK with the
 * picks as the "images" extra.
 */
public class ImageSelectActivity extends BaseActivity {

    /**
     * These keys are also used by AlbumSelectActivity, so renaming one changes both screens'
     * contract.
     */
    public static final String KEY_LIMIT = "limit";
    public static final String KEY_ALBUM = "album";
    public static final String KEY_IMAGES = "images";
    private static final int COLUMNS = 3;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvSavePhoto)
    TextView tvSavePhoto;

    private final ArrayList<Image> images = new ArrayList<>();
    private CustomImageSelectAdapter adapter;
    /**
     * Maximum number of picks. With 0 or less, every new pick is refused.
     */
    private int limit;
    /**
     * Invariant: equals the number of images with isSelected set, and their numbers are exactly
     * 1..countSelected.
     */
    private int countSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.setContentView binds the views.
        setContentView(R.layout.activity_image_select);
        toolbar_title.setText(R.string.diagnosis_05_image_selection_title);
        limit = getIntent().getIntExtra(KEY_LIMIT, 1);

        GridView gridView = findViewById(R.id.grid_view_image_select);
        adapter = new CustomImageSelectAdapter(this, images);
        gridView.setNumColumns(COLUMNS);
        // A 1080 px wide screen gives 360 px cells.
        adapter.setLayoutParams(getResources().getDisplayMetrics().widthPixels / COLUMNS);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> toggleSelection(position));
        // A null album extra queries the whole collection with no selection.
        loadImages(getIntent().getStringExtra(KEY_ALBUM));
        findViewById(R.id.progress_bar_image_select).setVisibility(View.GONE);
    }

    /**
     * Newest first. A missing media store leaves the grid empty.
     */
    private void loadImages(String album) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        // The album name is bound as an argument to the placeholder, not concatenated into the
        // SQL, so quotes in a name cannot break the query.
        String selection = album != null ? MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?" : null;
        String[] selectionArgs = album != null ? new String[]{album} : null;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column indexes follow the projection order: id, display name, path. number stays
            // null until picked.
            images.add(new Image(cursor.getLong(0), cursor.getString(1), cursor.getString(2), false));
        }
        cursor.close();
        // The adapter is attached before loading, so this refresh is what shows the images.
        adapter.notifyDataSetChanged();
    }

    /**
     * Unpicking renumbers the later picks, so the numbers stay 1..count.
     */
    private void toggleSelection(int position) {
        Image image = images.get(position);
        if (image.isSelected) {
            // Example: with picks A=1, B=2 and C=3, unpicking B gives removed=2. C then drops to
            // 2, and A stays 1.
            int removed = image.number;
            image.isSelected = false;
            image.number = null;
            countSelected--;
            for (Image other : images) {
                // Every selected image carries a non-null number, so unboxing it here always has a
                // value.
                if (other.isSelected && other.number > removed) {
                    other.number = other.number - 1;
                }
            }
        } else {
            // Unpicking is always allowed. Only a new pick beyond the limit shows the alert and
            // changes nothing.
            if (countSelected >= limit) {
                showAlert(R.string.diagnosis_05_limit_select_image);
                return;
            }
            image.isSelected = true;
            // Pre-increment gives the new pick the updated count, so the third pick gets 3.
            image.number = ++countSelected;
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvSavePhoto)
    public void onSaveClick(View view) {
        ArrayList<Image> selected = new ArrayList<>();
        for (Image image : images) {
            if (image.isSelected) {
                selected.add(image);
            }
        }
        // The caller reads the first pick, so nothing is returned without one.
        if (selected.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        // Image is Parcelable, so each pick travels with its number and selected flag.
        data.putParcelableArrayListExtra(KEY_IMAGES, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.btnBackPhoto)
    public void onBackClick(View view) {
        // No result is set here, so the caller gets the default cancelled result, and
        // AlbumSelectActivity stays open.
        onBackPressed();
    }
}
