/*
 * ButterKnife binder for SignUpTabFragment, created by ButterKnife.bind in onCreateView, so the
 * fields are filled before onViewCreated runs. Its constructor finds each bound view in the
 * inflated layout by id, stores it into the fragment's fields and hooks the sign-up button and
 * terms label to the fragment's handlers. unbind() clears those fields and listeners again.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class SignUpTabFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which marks the binding as cleared.
     */
    private SignUpTabFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewSignUp;

    private View viewCheckBox;

    public SignUpTabFragment_ViewBinding(final SignUpTabFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type; the quoted text names the field in that error.
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
        target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tvConfirmPassword, "field 'tvConfirmPassword'", TextView.class);
        target.tvTitleUserName = Utils.findRequiredViewAsType(source, R.id.tvTitleUserName, "field 'tvTitleUserName'", TextView.class);
        target.tvTitleEmail = Utils.findRequiredViewAsType(source, R.id.tvTitleEmail, "field 'tvTitleEmail'", TextView.class);
        target.tvTitlePassword = Utils.findRequiredViewAsType(source, R.id.tvTitlePassword, "field 'tvTitlePassword'", TextView.class);
        target.tvTitlePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvTitlePhoneNumber, "field 'tvTitlePhoneNumber'", TextView.class);
        target.rlParentSignUp = Utils.findRequiredViewAsType(source, R.id.rlParentSignUp, "field 'rlParentSignUp'", LinearLayout.class);
        target.checkboxTermService = Utils.findRequiredViewAsType(source, R.id.checkboxTermService, "field 'checkboxTermService'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onSignUpClicked'");
        viewSignUp = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one; onSignUpClicked adds its own three-second guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignUpClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckBox, "method 'onShowTermDialog'");
        viewCheckBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowTermDialog();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpTabFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtUserName = null;
        target.edtEmail = null;
        target.edtPassword = null;
        target.edtConfirmPassword = null;
        target.edtPhoneNumber = null;
        target.tvConfirmPassword = null;
        target.tvTitleUserName = null;
        target.tvTitleEmail = null;
        target.tvTitlePassword = null;
        target.tvTitlePhoneNumber = null;
        target.rlParentSignUp = null;
        target.checkboxTermService = null;

        // Removing the listeners drops their references to the fragment.
        viewSignUp.setOnClickListener(null);
        viewSignUp = null;
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
    }
}
