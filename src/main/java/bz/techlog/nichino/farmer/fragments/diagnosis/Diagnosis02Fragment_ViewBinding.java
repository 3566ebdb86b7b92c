/*
 * Looks up the recycler view, three step labels and the timeline image by id in the inflated
 * layout and stores them in Diagnosis02Fragment's fields; unbind later clears them, and may run
 * only once.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis02Fragment_ViewBinding implements Unbinder {
  private Diagnosis02Fragment target;

  public Diagnosis02Fragment_ViewBinding(Diagnosis02Fragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type;
    // recyclerView comes from R.id.recyclePlants.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclePlants, "field 'recyclerView'", RecyclerView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    target.ivTimeLine = Utils.findRequiredViewAsType(source, R.id.ivTimeLine, "field 'ivTimeLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    Diagnosis02Fragment target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.ivTimeLine = null;
  }
}
