/*
 * A title-less progress dialog whose single text line can be switched between an upload counter
 * and a processing message. The text view is bound in onCreate, so both updateTitle methods work
 * only once the dialog has been created, for example after show().
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;

public class ProgressLoadingDialog extends Dialog {


    private Context mContext;
    @BindView(R.id.tvTitleProgress)
    TextView tvTitleProgress;

    public ProgressLoadingDialog(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress_loading);
        ButterKnife.bind(this);
    }

    public void updateTitle(int current,int total){
        // Fills the string's two placeholders in order: updateTitle(2, 5) puts 2 in the first slot
        // and 5 in the second.
        tvTitleProgress.setText(mContext.getString(R.string.diagnosis_05_dialog_upload_progress,current,total));
    }

    public void updateTitle(){
        tvTitleProgress.setText(mContext.getString(R.string.diagnosis_list_dialog_diagnosis_processing));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // Touches outside do not dismiss it, so it stays up until code closes it.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));

    }

}
