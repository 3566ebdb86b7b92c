/*
 * Callbacks for opening or deleting a notice, each given its position.
 */
package bz.techlog.nichino.farmer.interfaces;

public interface OnHandleClickNoticesListener {
    void OnClickDelete(int position);
    void OnClick(int position);
}
