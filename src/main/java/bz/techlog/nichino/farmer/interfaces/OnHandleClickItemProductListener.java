/*
 * Callbacks for four actions on an item, each given its list position.
 */
package bz.techlog.nichino.farmer.interfaces;

public interface OnHandleClickItemProductListener {
    void OnClickQR(int position);
    void OnClickDetail(int position);
    void OnClickRerequest(int position);
    void OnClickDelete(int position);
}
