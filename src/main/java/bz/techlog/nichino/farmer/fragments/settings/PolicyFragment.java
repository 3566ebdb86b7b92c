/*
 * Shows the app's policy text on the settings screen. onCreateView inflates the layout, binds the
 * TextView, casts the host to SettingsActivity to set the title and show the back button, then
 * renders the policy string resource as HTML. onViewCreated reports the screen to Firebase
 * tracking using the host stored during onCreateView, so that assignment must happen first.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.settings.SettingsActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;

public class PolicyFragment extends BaseFragment {

    public static final String TAG = PolicyFragment.class.getSimpleName();

    @BindView(R.id.tvPolicy)
    TextView tvPolicy;
    SettingsActivity mParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_policy, container, false);
        ButterKnife.bind(this, rootView);

        // The cast assumes the fragment is hosted only by a SettingsActivity; any other host
        // throws ClassCastException here.
        mParent = (SettingsActivity) getActivity();
        mParent.setTitle(R.string.setting_list_policy);
        getBaseActivity().showBackButton();

        initViews();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    private void initViews() {
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices fall back to the
        // single-argument fromHtml, which is deprecated on newer levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPolicy.setText(Html.fromHtml(getString(R.string.app_policy), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvPolicy.setText(Html.fromHtml(getString(R.string.app_policy)));
        }
    }
}
