/*
 * Shows a list of diagnosis-history images and opens the diagnosis screen for whichever row is
 * tapped. The list comes from a JSON string kept in shared preferences, which Gson parses into an
 * ImageListObject. The tapped row is sent to DiagnosisAIActivity for a result. That result can
 * mark the row's item as confirmed and give it a position, but only in the in-memory list.
 * onCreate runs initViews before initData, so the adapter already exists when the data is loaded
 * into the list it shares.
 */
package bz.techlog.nichino.farmer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.adapters.ImageListAdapter;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.ImageListObject;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.ItemOffsetDecoration;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ListImageActivity extends BaseActivity {

    @BindView(R.id.rvImageListLayout)
    protected RecyclerView rvImageListLayout;
    @BindView(R.id.toolbar_title)
    protected TextView toolbar_title;
    private ImageListAdapter mAdapter;
    /**
     * The adapter is handed this same list instance, so rows are added in place with addAll rather
     * than by replacing the field; a new list would not be seen by the adapter.
     */
    private List<DiagnosisHistory> listDiagnosisHistory = new ArrayList<>();
    private String plantId;
    /**
     * currentPosition remembers the last tapped row, because the returned intent is not used to
     * pick the row; method falls back to 2 when the launching intent has no "method" extra.
     */
    private int method, currentPosition = 0;
    /**
     * Request code that onActivityResult matches before reading the returned extras.
     */
    public static int REQUEST_CODE_SAVE_CONFIRM = 6789;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_image);
        ButterKnife.bind(this);

        // Order matters: initData calls mAdapter.notifyDataSetChanged, so the adapter created in
        // initViews must exist first.
        initViews();
        initData();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(this);
        rvImageListLayout.setLayoutManager(linearLayoutManage);
        // Row spacing comes from the R.dimen.button_radius dimension resource.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ListImageActivity.this, R.dimen.button_radius);
        rvImageListLayout.addItemDecoration(itemDecoration);

        // Builds the adapter only once, so calling initViews again reuses the same adapter and
        // click listener.
        if (mAdapter == null) {
            mAdapter = new ImageListAdapter(this, listDiagnosisHistory, new ImageListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Stored so that onActivityResult can update the item for this row when
                    // DiagnosisAIActivity returns.
                    currentPosition = position;
                    DiagnosisHistory item = listDiagnosisHistory.get(position);
                    Intent i = new Intent(ListImageActivity.this, DiagnosisAIActivity.class);
                    i.putExtra("action", "diagnosis_page");
                    i.putExtra("data", item);
                    i.putExtra("plant_id", plantId);
                    i.putExtra("method", method);
                    // Sends the item's current confirmation state so the next screen starts from
                    // it.
                    i.putExtra("save_confirm", item.getIsConfirmed());
                    startActivityForResult(i, REQUEST_CODE_SAVE_CONFIRM);
                }
            });
        }
        rvImageListLayout.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored, so the list stays as it was.
        if (requestCode == REQUEST_CODE_SAVE_CONFIRM && resultCode == RESULT_OK) {
            boolean saveConfirm = data.getBooleanExtra("save_confirm", false);
            // A missing "save_position" extra reads as 0; -1 is the value that means no position
            // should be stored.
            int position = data.getIntExtra("save_position", 0);
            // Only a true flag is applied, so a returned false never clears an existing
            // confirmation on the item.
            if (saveConfirm) {
                listDiagnosisHistory.get(currentPosition).setIsConfirmed(saveConfirm);
                if (position != -1) {
                    listDiagnosisHistory.get(currentPosition).setPosition(position);
                }
            }
        }
    }

    private void initData() {
        showLoadingDialog();
        if (getIntent() != null) {
            // A null or empty JSON string skips parsing entirely, and the list stays empty.
            String json = SharedPreferencesUtil.getDiagnosisListImageObject(ListImageActivity.this);

            if (!TextUtils.isEmpty(json)) {
                ImageListObject mImageListObject = new Gson().fromJson(json, ImageListObject.class);
                // A parsed object whose data is null also leaves the list empty instead of adding
                // nothing and failing.
                if (mImageListObject.getData() != null) {
                    listDiagnosisHistory.addAll(mImageListObject.getData());

                    // Needed because the list was changed in place; without it the RecyclerView
                    // would keep showing no rows.
                    mAdapter.notifyDataSetChanged();


                }
            }

            this.plantId = getIntent().getStringExtra("plant_id");
            this.method = getIntent().getIntExtra("method", 2);
            toolbar_title.setText(R.string.diagnosis_list_result_title);
            hideLoadingDialog();
        }

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller always
        // receives RESULT_OK when the user leaves with back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
