/*
 * Shows a one-button message after registration or password reset, built in initView from the
 * email or phone given to the constructor. onCreate lays out and binds the views. onStart makes
 * the window background transparent and, for the reset case only, sizes the window. The button
 * calls the listener and then closes the dialog.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;

public class ConfirmMessageDialog extends Dialog {

    private OnClickListenerConfirmMessage onClickListener;
    private boolean isRegister;
    private String email;
    private String phone;
    private boolean isShowMail;
    private Context mContext;

    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    public ConfirmMessageDialog(Context context, String email, String phone, boolean isShowMail, boolean isRegister,
                                OnClickListenerConfirmMessage onClickListener) {
        super(context);

        this.onClickListener = onClickListener;
        this.isRegister = isRegister;
        this.email = email;
        this.phone = phone;
        this.isShowMail = isShowMail;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_message_confirm);

        // bind views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        String okText = mContext.getString(R.string.system_button_close);
        String message;
        // isRegister picks the string family, then isShowMail picks the contact. Example:
        // isRegister true with isShowMail false uses register_dialog_register_success_phone filled
        // with phone; isRegister false uses reset_password_dialog_success with email or phone.
        message = isRegister ?
                isShowMail ?
                        mContext.getString(R.string.register_dialog_register_success, email)
                        : mContext.getString(R.string.register_dialog_register_success_phone, phone)
                        : mContext.getString(
                        R.string.reset_password_dialog_success,
                        isShowMail ? email : phone
                );

        tvTitleMessage.setText(message);
        btnConfirm.setText(okText);
    }

    @Override
    protected void onStart() {
        super.onStart();

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Registration messages keep the layout's own size; only the reset message gets a fixed
        // size.
        if (!isRegister) {
            Window window = getWindow();

            if (window == null) {
                return;
            }

            // getDimension returns pixels for the current screen density, and the cast drops the
            // fraction.
            int height = (int) mContext.getResources().getDimension(R.dimen.dialog_message_confirm_height);

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is 90% of the display width, truncated: 1080 px gives 972 px.
            layoutParams.width = (int) (metrics.widthPixels * 0.9);
            layoutParams.height = height;
            window.setAttributes(layoutParams);
        }
    }

    @OnClick(R.id.btnConfirm)
    void onConfirmClicked() {
        // The listener runs before dismiss, while the dialog is still showing.
        onClickListener.onItemClicked();
        dismiss();
    }

    public interface OnClickListenerConfirmMessage {
        void onItemClicked();
    }
}
