/*
 * Looks up the six views of one notice row, among them a SwipeLayout and a delete view, and
 * assigns them to a NoticesAdapter.NoticeViewHolder; unbind releases them again.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

import com.daimajia.swipe.SwipeLayout;

public class NoticesAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticesAdapter.NoticeViewHolder target;

  public NoticesAdapter$NoticeViewHolder_ViewBinding(NoticesAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes construction throw
    // with the field named in the message, so the row layout must contain all six ids with these
    // view types.
    target.mRlNoticeItem = Utils.findRequiredViewAsType(source, R.id.rlNoticeItem, "field 'mRlNoticeItem'", LinearLayout.class);
    target.mTvTitleNotice = Utils.findRequiredViewAsType(source, R.id.tvTitleNotice, "field 'mTvTitleNotice'", TextView.class);
    target.mTvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tvDescriptionTitle, "field 'mTvDescriptionTitle'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'mTvDateTime'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.viewDeleteNotice = Utils.findRequiredViewAsType(source, R.id.viewDeleteNotice, "field 'viewDeleteNotice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticesAdapter.NoticeViewHolder target = this.target;
    // A second unbind throws instead of doing nothing; the target reference is dropped before the
    // fields are nulled, so this binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlNoticeItem = null;
    target.mTvTitleNotice = null;
    target.mTvDescriptionTitle = null;
    target.mTvDateTime = null;
    target.swipeLayout = null;
    target.viewDeleteNotice = null;
  }
}
