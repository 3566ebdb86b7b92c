package bz.techlog.nichino.farmer.activities.farm;

import bz.techlog.nichino.farmer.activities.BaseActivity;

/**
 * Host of the farm preset dialog (PresetListImageDialog). The farm screens are not part of this
 * app, so it holds nothing more than the BaseActivity helpers the dialog calls.
 */
public class FarmCreateActivity extends BaseActivity {
}
