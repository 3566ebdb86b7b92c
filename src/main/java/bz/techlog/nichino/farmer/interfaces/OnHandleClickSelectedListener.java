/*
 * Callback reporting the index of the item the user clicked.
 */
package bz.techlog.nichino.farmer.interfaces;

public interface OnHandleClickSelectedListener {
    void onClicked(int position);
}
