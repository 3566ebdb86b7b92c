/*
 * Shows a one-button message dialog whose text is one of three string resources, formatted with
 * either the email or the phone value. Tapping the button calls the listener and then dismisses
 * the dialog. isUpdateMail takes precedence over isShowMail, and only isUpdateMail changes the
 * window size.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;

public class ConfirmEmailDialog extends Dialog {

    public interface OnClickListenerConfirmMessage {
        void onItemClicked();
    }

    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;

    private OnClickListenerConfirmMessage onClickListener;
    private boolean isUpdateMail;
    private boolean isShowMail;
    private String email;
    private String phone;
    private Context mContext;

    public ConfirmEmailDialog(Context context, String email, String phone, boolean isShowMail, boolean isUpdateMail, OnClickListenerConfirmMessage onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        this.isUpdateMail = isUpdateMail;
        this.email = email;
        this.phone = phone;
        this.isShowMail = isShowMail;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_mail_confirm);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Choice order: isUpdateMail first, then isShowMail, otherwise the phone text. For example,
     * when both flags are true the update resource is used with email.
     */
    private void initView() {
        String title;
        if (isUpdateMail) {
            title = mContext.getString(R.string.update_email_dialog_note_success, email);
        } else if (isShowMail) {
            title = mContext.getString(R.string.resend_email_send_success, email);
        } else {
            title = mContext.getString(R.string.resend_phone_number_send_success, phone);
        }
        tvTitleMessage.setText(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A transparent window background lets the layout's own shape and corners show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (isUpdateMail) {
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            // Height comes from a dimension resource and width is 90% of the screen width, so a
            // screen 1080 px wide gives 972 px. The cast requires the context passed in to be an
            // Activity.
            int height = (int) mContext.getResources().getDimension(R.dimen.dialog_message_confirm_height);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics outMetrics = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            params.width = (int) (0.9 * outMetrics.widthPixels);
            params.height = height;
            window.setAttributes(params);
        }
    }

    /**
     * The listener runs before dismiss and must not be null.
     */
    @OnClick(R.id.btnConfirm)
    void onConfirmClicked() {
        onClickListener.onItemClicked();
        dismiss();
    }
}
