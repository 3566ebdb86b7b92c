/*
 * Full-screen dialog that shows either the privacy policy or the terms as rendered HTML and
 * reports acceptance through a callback. The caller sets the mode with setPrivacyPolicy and then
 * shows the dialog. onCreate binds the views, fills the title and body from string resources for
 * that mode, and wires the accept button. The button dismisses the dialog and then calls onAccept.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;

public class AccessContentDialog extends Dialog {
    private OnClickListener onClickListener;
    /**
     * Read only in onCreate, which runs on the first show, so it must be set before show; changing
     * it later does not refresh the text. It defaults to false, which selects the terms.
     */
    boolean isPrivacyPolicy;

    @BindView(R.id.tvContents)
    TextView tvContents;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnAccept)
    View btnAccept;

    public AccessContentDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onAccept();
    }

    public void setPrivacyPolicy(boolean privacyPolicy) {
        isPrivacyPolicy = privacyPolicy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_access_content);

        ButterKnife.bind(this);

        setAccessContentContents(isPrivacyPolicy);

        // The listener runs after dismiss has been requested, so the dialog is already closing
        // when onAccept is called.
        btnAccept.setOnClickListener(view -> {
            dismiss();
            onClickListener.onAccept();
        });
    }

    private void setAccessContentContents(boolean isPrivacyPolicy) {
        if (isPrivacyPolicy) {
            setTextContent(extensionsText(R.string.setting_list_policy),
                    extensionsText(R.string.app_policy));
        } else {
            setTextContent(extensionsText(R.string.terms_title_label),
                    extensionsText(R.string.app_term));
        }
    }

    private void setTextContent(String title, String content) {
        tvTitle.setText(title);

        // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContents.setText(Html.fromHtml(content,
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContents.setText(Html.fromHtml(content));
        }
    }

    private String extensionsText(int id) {
        return getContext().getString(id);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (getWindow() != null) {
            // The window is sized in onStart, after the content view is set, so the dialog fills
            // the screen instead of wrapping its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
