/*
 * Callbacks for tapping a followed row or deleting it, by position.
 */
package bz.techlog.nichino.farmer.interfaces;

public interface OnHandleClickMyFollowListener {
    void OnClickDelete(int position);
    void OnClick(int position);
}
