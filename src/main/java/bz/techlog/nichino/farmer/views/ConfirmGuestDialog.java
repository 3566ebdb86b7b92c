/*
 * A title-less, full-width dialog whose two buttons ButterKnife binds; one reports to the caller's
 * listener before closing and the other only closes.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;

/**
 * Asks a guest whether to keep using the app as a guest. btnNo goes on with the member
 * registration through the listener; btnYes only closes the dialog.
 */
public class ConfirmGuestDialog extends Dialog {

    /**
     * Must not be null: onConfirm calls it without a check.
     */
    private OnClickListener onClickListener;

    public ConfirmGuestDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which would otherwise make Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_guest);
        // Binding after setContentView lets the OnClick methods find btnNo and btnYes.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Full width with wrapped height; the transparent background removes the default dialog
        // frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.btnNo)
    void onConfirm() {
        // The listener runs before dismiss, while the dialog is still showing.
        onClickListener.onItemClicked();
        dismiss();
    }

    @OnClick(R.id.btnYes)
    void onGuestRegister() {
        dismiss();
    }

    public interface OnClickListener {
        void onItemClicked();
    }
}
