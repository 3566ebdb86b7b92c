/*
 * Shows the settings "About" screen, filling one text view with HTML-formatted terms text from a
 * string resource. When the view is built, the fragment binds its views, sets the host activity's
 * title, shows the back button and renders the text; once the view exists it reports the screen to
 * Firebase tracking.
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

public class AboutFragment extends BaseFragment {

    public static final String TAG = "AboutFragment";
    SettingsActivity mParent;
    @BindView(R.id.tvAbout)
    TextView tvAbout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_about, container, false);
        ButterKnife.bind(this, rootView);
        // The host must be a SettingsActivity or this cast throws ClassCastException; the
        // reference is kept for the tracking call in onViewCreated.
        mParent = (SettingsActivity) getActivity();
        mParent.setTitle(R.string.setting_list_about);
        getBaseActivity().showBackButton();

        // Runs after ButterKnife.bind, because tvAbout is null until the binding has filled it in.
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    private void initViews() {
        // On API 24 and later the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
        // devices only have the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvAbout.setText(Html.fromHtml(getString(R.string.app_term), Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            tvAbout.setText(Html.fromHtml(getString(R.string.app_term)));
        }
    }
}
