package bz.techlog.nichino.farmer.fragments.farm;

import android.os.Bundle;

import bz.techlog.nichino.farmer.fragments.BaseFragment;

/**
 * Farm management tab of FarmPagerAdapter. The farm screens are not part of this app; it only
 * keeps the farm id and whether the farm's plant is a listed one (not "other") in its arguments.
 */
public class FarmTabManagementFragment extends BaseFragment {

    public static final String KEY_FARM_ID = "key_farm_id";
    public static final String KEY_IS_PLANT = "key_is_plant";

    public static FarmTabManagementFragment newInstance(String farmId, boolean isPlant) {
        FarmTabManagementFragment fragment = new FarmTabManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FARM_ID, farmId);
        bundle.putBoolean(KEY_IS_PLANT, isPlant);
        fragment.setArguments(bundle);
        return fragment;
    }
}
