/*
 * Shows the weed-type diagnosis step with two buttons. onCreateView inflates the layout, binds the
 * views, caches the host DiagnosisActivity and calls initView. initView shows the title and
 * earlier steps, and turns the upland weed button on or off from a stored preference. Either
 * button stores a damage value and step3 label on the activity, then pushes Diagnosis05Fragment
 * onto the back stack.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

public class Diagnosis04Fragment extends BaseFragment {

    public static final String TAG = "Diagnosis04Fragment";

    /**
     * Cast from getActivity in onCreateView; any host other than DiagnosisActivity throws
     * ClassCastException.
     */
    DiagnosisActivity mParent;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.tvStep2)
    TextView tvStep2;
    /**
     * Bound as a field, unlike btn_paddy_weed, because initView changes its enabled state and
     * background.
     */
    @BindView(R.id.btn_upland_weed)
    Button btn_upland_weed;

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_04, container, false);

        // Must precede initView, which touches the bound views.
        unbinder = ButterKnife.bind(this, view);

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

    private void initView() {
        mParent.setTitle(R.string.title_fragment_diagnosis_04);
        tvStep1.setText(mParent.step1);
        tvStep2.setText(mParent.step2);

        //Change UplandWeed button
        Boolean enableUplandWeed = Boolean.valueOf(SharedPreferencesUtil.getEnableUplandWeed(getContext()));
        // Boolean.valueOf never yields null, so unboxing here cannot throw. The flag sets both
        // clickability and look: the red shape when enabled, the disabled shape otherwise.
        if(enableUplandWeed) {
            btn_upland_weed.setEnabled(true);

            // View.setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable with the same drawable.
            if(Build.VERSION.SDK_INT < 16) {
                btn_upland_weed.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.btn_red_shape));
            } else {
                btn_upland_weed.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.btn_red_shape));
            }
        } else {
            // A disabled button does not dispatch clicks, so onUplandWeedTouch runs only while the
            // preference is enabled.
            btn_upland_weed.setEnabled(false);

            if(Build.VERSION.SDK_INT < 16) {
                btn_upland_weed.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.btn_disable_shape));
            } else {
                btn_upland_weed.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.btn_disable_shape));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on each resume, including a return via back from Diagnosis05Fragment.
        getBaseActivity().hideLogoBottom();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; a second call throws.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.btn_paddy_weed)
    public void onPaddyWeedTouch() {
        // Writes damage 3 and the paddy label to the activity before replacing, so they outlive
        // this fragment's view.
        mParent.condition.setDamage(3);

        mParent.step3 = getString(R.string.diagnosis_04_button_paddy_weed);
        onReplaceTransactionWithBackStack(R.id.content, new Diagnosis05Fragment());
    }

    @OnClick(R.id.btn_upland_weed)
    public void onUplandWeedTouch() {
        // Same flow as onPaddyWeedTouch but stores damage 4 and the upland label.
        mParent.condition.setDamage(4);

        mParent.step3 = getString(R.string.diagnosis_04_button_paddy_upland_weed);
        onReplaceTransactionWithBackStack(R.id.content, new Diagnosis05Fragment());
    }
}
