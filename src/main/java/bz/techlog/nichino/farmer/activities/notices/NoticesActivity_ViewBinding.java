/*
 * Binds NoticesActivity's toolbar and title views from a root view and clears them on unbind. The
 * base class handles any inherited bindings.
 */
package bz.techlog.nichino.farmer.activities.notices;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class NoticesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NoticesActivity target;

    public NoticesActivity_ViewBinding(NoticesActivity target) {
        // The single-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NoticesActivity_ViewBinding(NoticesActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is absent or of another type, and the field
        // name in quotes identifies the failing field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticesActivity target = this.target;
        // A second unbind throws because the target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbar_title = null;

        super.unbind();
    }
}
