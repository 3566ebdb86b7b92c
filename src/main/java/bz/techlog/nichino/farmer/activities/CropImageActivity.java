package bz.techlog.nichino.farmer.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.utils.ImageUtils;
import bz.techlog.nichino.farmer.views.cropview.CallBackResult;
import bz.techlog.nichino.farmer.views.cropview.CropView;
import bz.techlog.nichino.farmer.views.cropview.gestures.OnScaleListener;

import java.io.File;
import java.io.IOException;

/**
 * Crops the image at the static source uri to a square. The result is handed back through static
 * fields, not through the intent.
 */
public class CropImageActivity extends BaseActivity implements OnScaleListener {
    @BindView(R.id.cropView)
    protected CropView cropView;
    @BindView(R.id.undoBtn)
    protected TextView undoBtn;

    /**
     * Callers set source, and optionally parent, before starting this screen; onCreate reads
     * source directly. Being static, these values outlive the activity, except parent, which is
     * cleared once the screen finishes.
     */
    public static Uri source;
    public static DiagnosisActivity parent;
    public static Bitmap bitmap;
    private boolean isDeleteFile = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);

        // Initialize cropping view with uri source image and crop square format
        cropView.of(source)
                .asSquare()
                .initialize(this);
        // When "action_delete_image" is true, the file behind source is deleted on every way out:
        // cancel, back, or done.
        if (getIntent() != null) {
            isDeleteFile = getIntent().getBooleanExtra("action_delete_image", false);
        }
        cropView.setOnScaleListener(this);
    }

    @Override
    protected void onDestroy() {
        // A later crop started without a parent must not hand its result to this one's.
        if (isFinishing()) {
            parent = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.cancelBtn)
    protected void onCancel() {
        if (isDeleteFile) {
            deleteFileCrop();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isDeleteFile) {
            deleteFileCrop();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.rotateLeftBtn)
    protected void onRotateLeft() {
        // Rotate the input image to the left
        cropView.rotateLeft();
    }

    @OnClick(R.id.rotateRightBtn)
    protected void onRotateRight() {
        // Rotate the input image to the right
        cropView.rotateRight();
    }

    @OnClick(R.id.undoBtn)
    protected void onUndo() {
        //set default cropping window
        cropView.of(source)
                .asSquare()
                .initialize(this);
        // Undo restores the initial square. It stays disabled until a scale gesture re-enables it
        // in onScale.
        undoBtn.setEnabled(false);
        undoBtn.setTextColor(getResources().getColor(R.color.white_disable));
    }

    @OnClick(R.id.doneBtn)
    protected void onDone() {
        // Get the cropped bitmap and hand it to the parent screen

        showLoadingDialog();
        // The callback runs once cropping finishes. The file is deleted and the screen closed only
        // after the bitmap exists.
        cropView.getOutputAsync(new CallBackResult<Bitmap>() {
            @Override
            public void execute(Bitmap result) {
                hideLoadingDialog();
                // With a parent, the same bitmap goes into both parent.bitmap and
                // parent.selectedBitmap. Otherwise it is left in the static bitmap for the caller
                // to read.
                if (parent != null) {
                    parent.bitmap = result;
                    parent.selectedBitmap = result;
                } else {
                    bitmap = result;
                }
                if (isDeleteFile) {
                    deleteFileCrop();
                }
                // RESULT_FIRST_USER marks a finished crop; cancel returns RESULT_CANCELED.
                setResult(RESULT_FIRST_USER);
                finish();
            }
        });
    }


    @Override
    public void onScale() {
        undoBtn.setEnabled(true);
        undoBtn.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * An empty resolved path skips deletion. Otherwise three deletes are tried in turn: the path,
     * its canonical form, then an app-private file of the same name. A final failure is ignored.
     */
    private void deleteFileCrop() {
        String filePath = ImageUtils.getPathFromURI(source, this);
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            boolean deleted = file.delete();
            if (!deleted) {
                try {
                    deleted = file.getCanonicalFile().delete();
                    if (!deleted)
                        getApplicationContext().deleteFile(file.getName());


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
