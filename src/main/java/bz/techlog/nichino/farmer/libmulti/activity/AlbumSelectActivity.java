/*
 * Runs one media-store query in onCreate for every image's album name and path, newest first,
 * keeps the first path seen per album as its cover, and shows the albums in a two-column grid. A
 * tap starts ImageSelectActivity for that album and forwards this activity's own limit extra. An
 * OK result from that screen is passed unchanged to this activity's caller, and this screen then
 * closes. The album list is shared with the adapter and filled after the adapter is attached, so
 * the later refresh call is what makes it appear.
 */
package bz.techlog.nichino.farmer.libmulti.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.libmulti.adapters.CustomAlbumSelectAdapter;
import bz.techlog.nichino.farmer.libmulti.model.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the device's image albums, each with its newest image as cover. Picking one opens
 * ImageSelectActivity for that album with the same "limit"; its picks are passed back as they
 * come.
 */
public class AlbumSelectActivity extends AppCompatActivity {

    /**
     * Marks ImageSelectActivity's reply in onActivityResult. Any other request code, or a result
     * that is not OK, leaves this screen open.
     */
    private static final int REQUEST_IMAGES = 2000;
    private static final int COLUMNS = 2;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvSavePhoto)
    TextView tvSavePhoto;

    /**
     * Filled by loadAlbums and read both by the adapter and by the click listener, which indexes
     * it by grid position. Its order must therefore match what the grid shows.
     */
    private final ArrayList<Album> albums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);
        ButterKnife.bind(this);
        toolbar_title.setText(R.string.diagnosis_05_image_selection_title);
        // Saving happens in the image grid, not here.
        tvSavePhoto.setVisibility(View.GONE);

        GridView gridView = findViewById(R.id.grid_view_album_select);
        CustomAlbumSelectAdapter adapter = new CustomAlbumSelectAdapter(this, albums);
        gridView.setNumColumns(COLUMNS);
        // Each square cell is half the screen width in pixels. For example, 1080 px gives 540 px
        // cells; integer division drops an odd pixel.
        adapter.setLayoutParams(getResources().getDisplayMetrics().widthPixels / COLUMNS);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ImageSelectActivity.class);
            // Falls back to 1 when this activity was started without a limit.
            intent.putExtra(ImageSelectActivity.KEY_LIMIT, getIntent().getIntExtra(ImageSelectActivity.KEY_LIMIT, 1));
            // The album is passed by display name only, and ImageSelectActivity matches it
            // exactly.
            intent.putExtra(ImageSelectActivity.KEY_ALBUM, albums.get(position).name);
            startActivityForResult(intent, REQUEST_IMAGES);
        });
        loadAlbums();
        // Needed because the albums are added after setAdapter.
        adapter.notifyDataSetChanged();
        // The query runs synchronously on the main thread, so the bar is hidden only after loading
        // ends, even when nothing was found.
        findViewById(R.id.progress_bar_album_select).setVisibility(View.GONE);
    }

    private void loadAlbums() {
        String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // Only two columns are read. getString(0) and getString(1) depend on this projection
        // order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        // Rows come newest first, so the first path seen for an album is its cover.
        Map<String, String> covers = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            // Images without an album name are skipped. Albums that share a display name merge
            // into one entry. The LinkedHashMap keeps first-seen order, so albums are sorted by
            // their newest image.
            if (name != null && !covers.containsKey(name)) {
                covers.put(name, cursor.getString(1));
            }
        }
        cursor.close();
        for (Map.Entry<String, String> entry : covers.entrySet()) {
            albums.add(new Album(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGES && resultCode == RESULT_OK) {
            // Relays the same Intent, so the caller receives the images extra directly.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.btnBackPhoto)
    public void onBackClick(View view) {
        finish();
    }
}
