/*
 * Callback that passes the Plant whose entry the user clicked.
 */
package bz.techlog.nichino.farmer.interfaces;

import bz.techlog.nichino.farmer.models.Plant;

public interface OnHandleClickPlanListener {
    void OnClick(Plant plant);
}
