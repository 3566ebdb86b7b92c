package bz.techlog.nichino.farmer.fragments.farm;

import android.os.Bundle;

import bz.techlog.nichino.farmer.fragments.BaseFragment;

/**
 * Farm history tab of FarmPagerAdapter. The farm screens are not part of this app; it only keeps the
 * farm id in its arguments.
 */
public class FarmTabHistoryFragment extends BaseFragment {

    public static final String KEY_FARM_ID = "key_farm_id";

    public static FarmTabHistoryFragment newInstance(String farmId) {
        FarmTabHistoryFragment fragment = new FarmTabHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FARM_ID, farmId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
