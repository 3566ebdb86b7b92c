package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import bz.techlog.nichino.farmer.R;

/**
 * Plain "loading" dialog with a spinner and the generic loading message. It cannot be closed by
 * tapping outside.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress_loading);
        TextView tvTitleProgress = findViewById(R.id.tvTitleProgress);
        tvTitleProgress.setText(R.string.system_dialog_loading_message);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The layout draws its own frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }
}
