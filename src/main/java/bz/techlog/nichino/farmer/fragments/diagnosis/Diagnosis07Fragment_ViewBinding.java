/*
 * Links Diagnosis07Fragment to its inflated layout. The constructor looks up the recycler and
 * image views by id and assigns them to the fragment's fields, and unbind sets them back to null.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis07Fragment_ViewBinding implements Unbinder {
  private Diagnosis07Fragment target;

  @UiThread
  public Diagnosis07Fragment_ViewBinding(Diagnosis07Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleParts, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_damage = Utils.findRequiredViewAsType(source, R.id.iv_damage, "field 'iv_damage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Diagnosis07Fragment target = this.target;
    // target is cleared on the first call, so any second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_damage = null;
  }
}
