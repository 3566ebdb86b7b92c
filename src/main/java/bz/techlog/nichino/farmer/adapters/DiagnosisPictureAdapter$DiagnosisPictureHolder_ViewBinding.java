/*
 * Binds the one picture view of a DiagnosisPictureAdapter row holder by resource id and releases
 * it on unbind. The lookup throws if the row has no ivDiagnosisPicture of type
 * CustomLoadingImageView, and a second unbind throws because the target is cleared first.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;

public class DiagnosisPictureAdapter$DiagnosisPictureHolder_ViewBinding implements Unbinder {
  private DiagnosisPictureAdapter.DiagnosisPictureHolder target;

  public DiagnosisPictureAdapter$DiagnosisPictureHolder_ViewBinding(
      DiagnosisPictureAdapter.DiagnosisPictureHolder target, View source) {
    this.target = target;

    target.ivDiagnosisPicture = Utils.findRequiredViewAsType(source, R.id.ivDiagnosisPicture, "field 'ivDiagnosisPicture'", CustomLoadingImageView.class);
  }

  @Override
  public void unbind() {
    DiagnosisPictureAdapter.DiagnosisPictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiagnosisPicture = null;
  }
}
