/*
 * Shows the damage photo with two buttons that record a small or large size on the host activity's
 * shared condition, then open Diagnosis09FragmentNew. The photo is the activity's selectedBitmap
 * or bitmap, or a placeholder, chosen the same way as in Diagnosis07Fragment but with no remote
 * URL. mParent is set in onCreateView just before initView reads it.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;

public class Diagnosis08Fragment extends BaseFragment {

    public static final String TAG = "Diagnosis08Fragment";

    Unbinder unbinder;
    DiagnosisActivity mParent;

    @BindView(R.id.iv_damage)
    ImageView iv_damage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_08, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be set before initView and before onViewCreated passes it to tracking.
        mParent = (DiagnosisActivity) getActivity();
        initView();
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
        mParent.setTitle(R.string.title_fragment_diagnosis_08);
        // selectedBitmap is only considered when bitmap is non-null; a lone selectedBitmap leads
        // to the placeholder.
        if (mParent.bitmap != null) {
            if (mParent.selectedBitmap != null) iv_damage.setImageBitmap(mParent.selectedBitmap);
            else iv_damage.setImageBitmap(mParent.bitmap);
        } else {
            iv_damage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_placeholder));
        }
    }

    @OnClick(R.id.btn_small)
    public void onSmallTouch() {
        goNextPage(1);
    }

    @OnClick(R.id.btn_large)
    public void onLargeTouch() {
        goNextPage(2);
    }

    /**
     * Called with 1 for the small button and 2 for the large one. The part is cleared to an empty
     * string, the reverse of Diagnosis07Fragment, which sets a part id and size 0.
     */
    private void goNextPage(int size) {
        mParent.condition.setSize(size);
        mParent.condition.setPart("");

        FragmentManager fragmentManager = getActivitySupportFragmentManager();
        // This fragment is hidden, not removed, and any earlier Diagnosis09FragmentNew is dropped
        // before a new one is added with the same tag.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().hide(this);

        Fragment fragment = fragmentManager.findFragmentByTag("Diagnosis09FragmentNew");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }

        onAddTransaction(R.id.content, new Diagnosis09FragmentNew(), "Diagnosis09FragmentNew", fragmentTransaction);
    }
}
