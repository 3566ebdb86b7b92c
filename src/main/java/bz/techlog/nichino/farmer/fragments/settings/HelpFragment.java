/*
 * Shows the settings help screen: it inflates a static layout, sets the host activity's title and
 * shows the back button, and has no other logic.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.settings.SettingsActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;

public class HelpFragment extends BaseFragment {

    public static final String TAG = "HelpFragment";
    SettingsActivity mParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_help, container, false);
        // The host must be a SettingsActivity or this cast throws ClassCastException.
        mParent = (SettingsActivity) getActivity();
        mParent.setTitle(R.string.setting_list_help);
        getBaseActivity().showBackButton();
        return rootView;
    }
}
