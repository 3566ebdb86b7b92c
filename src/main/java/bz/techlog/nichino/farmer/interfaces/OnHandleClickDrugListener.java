/*
 * Callback for a drug click, passing the tapped DrugResponse.
 */
package bz.techlog.nichino.farmer.interfaces;

import bz.techlog.nichino.farmer.models.DrugResponse;

public interface OnHandleClickDrugListener {
    void OnClick(DrugResponse drug);
}
