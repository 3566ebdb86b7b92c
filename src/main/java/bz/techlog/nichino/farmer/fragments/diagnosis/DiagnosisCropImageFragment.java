package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.views.cropview.CropView;
import bz.techlog.nichino.farmer.views.cropview.gestures.OnScaleListener;

/**
 * Crop step between Diagnosis05Fragment and Diagnosis06Fragment. It crops the image at the static
 * source uri to a square, hands the result to DiagnosisActivity and adds Diagnosis06Fragment on
 * top, so back from there shows this step again.
 */
public class DiagnosisCropImageFragment extends BaseFragment implements OnScaleListener {

    public static final String TAG = "DiagnosisCropImageFragment";

    /**
     * Set by the caller before the fragment is added; read when its view is created.
     */
    public static Uri source;

    private DiagnosisActivity mParent;
    private CropView cropView;
    private TextView undoBtn;
    /**
     * True when this step hid a visible toolbar, so DiagnosisActivity shows it again on back.
     */
    private boolean isHideToolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crop_image_view, container, false);
        // The host must be a DiagnosisActivity, or this cast throws.
        mParent = (DiagnosisActivity) getActivity();
        cropView = view.findViewById(R.id.cropView);
        undoBtn = view.findViewById(R.id.undoBtn);
        // Cancel leaves through the activity's back handling, which removes this step.
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> mParent.onBackPressed());
        view.findViewById(R.id.rotateLeftBtn).setOnClickListener(v -> cropView.rotateLeft());
        view.findViewById(R.id.rotateRightBtn).setOnClickListener(v -> cropView.rotateRight());
        view.findViewById(R.id.doneBtn).setOnClickListener(v -> onDone());
        undoBtn.setOnClickListener(v -> onUndo());

        View toolbar = mParent.findViewById(R.id.tool_bar);
        isHideToolbar = toolbar != null && toolbar.getVisibility() == View.VISIBLE;
        mParent.hideToolbar();

        cropView.of(source)
                .asSquare()
                .initialize(mParent);
        cropView.setOnScaleListener(this);
        return view;
    }

    public boolean isHideToolbar() {
        return isHideToolbar;
    }

    /**
     * Restores the initial square; undo stays disabled until the next scale gesture.
     */
    private void onUndo() {
        cropView.of(source)
                .asSquare()
                .initialize(mParent);
        undoBtn.setEnabled(false);
        undoBtn.setTextColor(ContextCompat.getColor(mParent, R.color.white_disable));
    }

    private void onDone() {
        mParent.showLoadingDialog();
        cropView.getOutputAsync(result -> {
            mParent.hideLoadingDialog();
            // Nothing to diagnose when the picture could not be read; the step stays open.
            if (!isAdded() || result == null) {
                return;
            }
            mParent.bitmap = result;
            mParent.selectedBitmap = result;
            // This step stays hidden underneath, and an older Diagnosis06 is replaced.
            FragmentManager fragmentManager = getActivitySupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction().hide(this);
            Fragment previous = fragmentManager.findFragmentByTag("Diagnosis06Fragment");
            if (previous != null) {
                transaction.remove(previous);
            }
            onAddTransaction(R.id.content, new Diagnosis06Fragment(), "Diagnosis06Fragment", transaction);
        });
    }

    @Override
    public void onScale() {
        undoBtn.setEnabled(true);
        undoBtn.setTextColor(ContextCompat.getColor(mParent, R.color.white));
    }
}
