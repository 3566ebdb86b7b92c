/*
 * Binds DiagnosisActivity's views and click handlers from a root view in the ButterKnife binding
 * style, and undoes them in unbind. The constructor finds each view, casts it into the activity's
 * field, and attaches debouncing click listeners that forward to activity methods. The clicked
 * views are kept in fields so unbind can detach their listeners later. The close-guide view is
 * optional and is wired only when the layout has it. The base class binds first in the constructor
 * and is cleared last in unbind.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class DiagnosisActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DiagnosisActivity target;

    private View guideDiagnosisView;
    private View toolBarMapView;
    private View closeGuideView;

    public DiagnosisActivity_ViewBinding(DiagnosisActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DiagnosisActivity_ViewBinding(final DiagnosisActivity target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", RelativeLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);

        // A required lookup: findRequiredView throws if guide_diagnosis is missing from the
        // layout, unlike the closeGuide lookup below.
        View v = Utils.findRequiredView(source, R.id.guide_diagnosis, "field 'guideDiagnosis'");
        target.guideDiagnosis = Utils.castView(v, R.id.guide_diagnosis, "field 'guideDiagnosis'", RelativeLayout.class);
        guideDiagnosisView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGuideDiagnosis();
            }
        });

        v = Utils.findRequiredView(source, R.id.tool_bar_map, "field 'mImgTicked' and method 'onTickedClick'");
        target.mImgTicked = Utils.castView(v, R.id.tool_bar_map, "field 'mImgTicked'", ImageView.class);
        toolBarMapView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTickedClick(p0);
            }
        });
        // Plain findViewById, so a layout without closeGuide still binds and closeGuideView stays
        // null; unbind checks for that case.
        v= source.findViewById(R.id.closeGuide);
        if(v!=null){
            closeGuideView = v;
            closeGuideView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCloseGuide();
                }
            });
        }

    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // clearing twice.
        DiagnosisActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbar = null;
            target.footer = null;
            target.toolbar_title = null;
            target.guideDiagnosis = null;
            target.mImgTicked = null;

            guideDiagnosisView.setOnClickListener(null);
            this.guideDiagnosisView = null;

            this.toolBarMapView.setOnClickListener(null);
            this.toolBarMapView = null;

            if(closeGuideView!=null){
                closeGuideView.setOnClickListener(null);
                closeGuideView = null;
            }

            // Base bindings are cleared after this class's own, the reverse of the constructor's
            // order.
            super.unbind();
        }
    }
}
