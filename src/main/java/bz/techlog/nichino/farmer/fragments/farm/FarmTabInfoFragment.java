package bz.techlog.nichino.farmer.fragments.farm;

import android.os.Bundle;

import bz.techlog.nichino.farmer.fragments.BaseFragment;

/**
 * Farm info tab of FarmPagerAdapter. The farm screens are not part of this app; it only keeps the
 * farm id in its arguments.
 */
public class FarmTabInfoFragment extends BaseFragment {

    public static final String KEY_FARM_ID = "key_farm_id";

    public static FarmTabInfoFragment newInstance(String farmId) {
        FarmTabInfoFragment fragment = new FarmTabInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FARM_ID, farmId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
