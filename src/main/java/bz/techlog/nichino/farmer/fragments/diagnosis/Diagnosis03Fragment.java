/*
 * Shows the third diagnosis step, where the user picks one of two buttons. onCreateView inflates
 * the layout, binds the views, caches the host DiagnosisActivity and fills in the title and the
 * two earlier step texts. Each button writes a damage value and a step3 label into the activity's
 * shared state, then pushes Diagnosis05Fragment onto the back stack.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;

public class Diagnosis03Fragment extends BaseFragment {

    public static final String TAG = "Diagnosis03Fragment";

    /**
     * The host activity holds the shared diagnosis state (condition, step1 to step3). The cast in
     * onCreateView throws ClassCastException if the fragment sits in any other activity.
     */
    DiagnosisActivity mParent;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.tvStep2)
    TextView tvStep2;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_03, container, false);

        // Must run before initView, which writes into tvStep1 and tvStep2.
        unbinder = ButterKnife.bind(this, view);

        // Set before initView and onViewCreated, which both read it.
        mParent = (DiagnosisActivity) getActivity();
        initView();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Tracking
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return here via the back stack.
        getBaseActivity().hideLogoBottom();
    }

    private void initView() {
        mParent.setTitle(R.string.title_fragment_diagnosis_03);
        tvStep1.setText(mParent.step1);
        tvStep2.setText(mParent.step2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and button listeners; a second call throws.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_disease)
    public void onDiseaseTouch() {
        // State goes into the activity rather than this fragment, so it survives the replace
        // below; back returns here and a new pick overwrites damage and step3.
        mParent.condition.setDamage(1);

        mParent.step3 = getString(R.string.diagnosis_03_button_disease);
        onReplaceTransactionWithBackStack(R.id.content, new Diagnosis05Fragment());
    }

    @OnClick(R.id.btn_pest)
    public void onPestTouch() {
        mParent.condition.setDamage(2);

        mParent.step3 = getString(R.string.diagnosis_03_button_pest);
        onReplaceTransactionWithBackStack(R.id.content, new Diagnosis05Fragment());
    }
}
