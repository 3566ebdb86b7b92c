/*
 * Connects a SettingsFragment to its inflated layout and later disconnects it. The constructor
 * looks up views by id in source and stores the needed ones in the fragment's fields. It also
 * attaches listeners that forward the guide switch's checked changes and each button's click to
 * the matching fragment method. Views that got a listener are kept in this object's own fields so
 * that unbind can detach them. unbind clears the fragment's fields and the listeners, and may run
 * only once per binding.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

/**
 * SettingsFragment Binding with ButterKnife
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives views and events. unbind sets it to null, and a null here is how
     * a second unbind call is detected.
     */
    private SettingsFragment target;

    /**
     * Each of these holds one view that received a listener, only so unbind can remove that
     * listener later. The switch is kept in view2131296430 and every other one is a clicked
     * button.
     */
    private View view2131296430;
    private View view2131296437;
    private View view2131296418;
    private View view2131296431;
    private View view2131296432;
    private View view2131296438;
    private View view2131296434;
    private View view2131296435;
    private View view2131296425;
    private View view2131296424;
    private View view2131296419;
    private View view2131296427;
    private View view2131296428;

    /**
     * Every id looked up here must exist in source. findRequiredView throws as soon as one is
     * missing, which leaves the fields assigned before that point set and the later ones unset.
     */
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        View view;
        // The description text only feeds the error message thrown when the view is absent.
        view = Utils.findRequiredView(source, R.id.switchGuide, "field 'switchGuide' and method 'onGuideChange'");
        // castView also checks that the view is a Switch, so a different widget under this id
        // fails here rather than at first use.
        target.switchGuide = Utils.castView(view, R.id.switchGuide, "field 'switchGuide'", Switch.class);
        view2131296430 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes the switch and its new state straight through. Android fires this for
                // taps and also for programmatic setChecked calls, so a setChecked on switchGuide
                // from the fragment triggers onGuideChange too.
                target.onGuideChange(p0, p1);
            }
        });
        // Plain field bindings with no listener, so they are not stored here and unbind only has
        // to null them on the fragment. findRequiredViewAsType does the lookup and the type check
        // in one call.
        target.llContentWarning = Utils.findRequiredViewAsType(source, R.id.llContentWarning, "field 'llContentWarning'", LinearLayout.class);
        target.llContentRegister = Utils.findRequiredViewAsType(source, R.id.llContentRegister, "field 'llContentRegister'", LinearLayout.class);
        target.llContentChangePW = Utils.findRequiredViewAsType(source, R.id.llContentChangePassword, "field 'llContentChangePW'", LinearLayout.class);
        target.llContentResendMail = Utils.findRequiredViewAsType(source, R.id.llContentResendMail, "field 'llContentResendMail'", LinearLayout.class);
        target.llContentLogout = Utils.findRequiredViewAsType(source, R.id.llContentLogout, "field 'llContentLogout'", LinearLayout.class);
        target.llUpdateName = Utils.findRequiredViewAsType(source, R.id.llContentUpdateName, "field 'llUpdateName'", LinearLayout.class);
        target.tvMailSetting = Utils.findRequiredViewAsType(source, R.id.tvMailSetting, "field 'tvMailSetting'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvSettingLanguage, "field 'tvLanguage'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvSettingRegion, "field 'tvRegion'", TextView.class);
        target.llDeleteAccount = Utils.findRequiredViewAsType(source, R.id.llDeleteAccount, "field 'llDeleteAccount'", LinearLayout.class);
        target.llContentChangePhone = Utils.findRequiredViewAsType(source, R.id.llContentChangePhoneNumber, "field 'llContentChangePhone'", LinearLayout.class);
        // Button bindings are method-only: the view goes into no fragment field and is not
        // type-checked, since any View can take a click listener.
        view = Utils.findRequiredView(source, R.id.btn_delete_account, "method 'onDeleteAccount'");
        view2131296437 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click
        // has been released, which guards the handler against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_about, "method 'onAbout'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_policy, "method 'onPolicy'");
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_resend_mail, "method 'onResendMail'");
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendMail();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogout'");
        view2131296434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onChangePassword'");
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_phone_number, "method 'onChangePhoneNumber'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePhoneNumber();
            }
        });

        // Same pattern as the other buttons; its stored view is released at the very end of
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_updateName, "method 'onUpdateName'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateName();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_language, "method 'onBtnLanguage'");
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLanguage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_region, "method 'onBtnRegion'");
        view2131296427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRegion();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_help, "method 'onHelp'");
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelp();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied and nulled before anything else, so a second unbind finds null and
        // throws instead of touching the views again.
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not use these fields; they hold null until a new binding is
        // made.
        target.switchGuide = null;
        target.llContentWarning = null;
        target.llContentRegister = null;
        target.llContentChangePW = null;
        target.llContentResendMail = null;
        target.llContentLogout = null;
        target.llUpdateName = null;
        target.tvMailSetting = null;
        target.tvLanguage = null;
        target.tvRegion = null;
        target.llDeleteAccount = null;
        target.llContentChangePhone = null;

        ((CompoundButton) view2131296430).setOnCheckedChangeListener(null);
        view2131296430 = null;
        // Each listener captures target, so detaching it drops the view's reference to the
        // fragment before the stored view itself is released.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;

        // Every stored view is detached and nulled exactly once, so the order of these pairs has
        // no effect.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
    }
}
