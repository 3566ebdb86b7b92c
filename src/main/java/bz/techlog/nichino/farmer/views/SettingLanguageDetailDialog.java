/*
 * Shows a titled list of language labels in a dialog, reports the tapped row's position to the
 * caller's listener, then closes itself. The constructor copies the given LanguageResponse list
 * and derives a label list and an all-true flag list in the same order; onCreate hands both to
 * UserInfoAdapter. setCurrentLanguage must be called before the dialog is first created, because
 * onCreate reads mCurrentLanguage once to pick the highlighted label. The Cancel view can be
 * hidden, and when tapped it dismisses and then notifies onCancel if one is set.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.UserInfoAdapter;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class SettingLanguageDetailDialog extends Dialog {

    private Context mContext;

    private String mTitle, mCurrentLanguage;
    private boolean mIsShowCancel = true;

    @BindView(R.id.recyclerViewUserInfoDetail)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitleUserInfoDetail)
    TextView tvTitleUserInfoDetail;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private List<String> languagesLabel = new ArrayList<>();
    private List<Boolean> languagesSupport = new ArrayList<>();
    private List<LanguageResponse> languages = new ArrayList<>();

    /**
     * Optional and set directly by the caller; it is invoked only from the Cancel view, not when
     * the dialog is dismissed by a row tap or by other means.
     */
    public OnDismissListener onCancel;

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onItemClicked(int position);
    }

    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        dismiss();
        if (onCancel != null) {
            onCancel.onDismiss(this);
        }
    }

    public SettingLanguageDetailDialog(Context context, List<LanguageResponse> languages, String mTitle, Boolean isShowCancel, OnClickListener onClick) {
        super(context);
        this.mContext = context;
        this.mTitle = mTitle;
        // isShowCancel is a Boolean auto-unboxed into a primitive here, so passing null throws
        // NullPointerException.
        this.mIsShowCancel = isShowCancel;
        this.onClickListener = onClick;
        this.languages.clear();
        this.languages.addAll(languages);
        loadLanguageLabel();
    }

    /**
     * Adds one label and one true flag per language in list order, so an adapter position indexes
     * languages, languagesLabel and languagesSupport alike.
     */
    private void loadLanguageLabel() {
        languagesLabel.clear();
        for (LanguageResponse language : languages
        ) {
            languagesLabel.add(language.getLanguageLabel());
            languagesSupport.add(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_user_info_detail);
        ButterKnife.bind(this);

        if (!mIsShowCancel) {
            tvCancel.setVisibility(View.GONE);
        }
        tvTitleUserInfoDetail.setText(mTitle);

        UserInfoAdapter mAdapter = new UserInfoAdapter(languagesLabel, languagesSupport, getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);

        // Positions come from rows built in the caller's list order, so the caller can index its
        // own list with them.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The listener runs before dismiss, so it sees the dialog still showing; the
                // listener given to the constructor is used without a null check.
                onClickListener.onItemClicked(position);
                dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Matches by id, not by label; if mCurrentLanguage is null or matches no id, nothing is
        // highlighted, and if several ids match, setHighlight is called for each in turn.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getLanguageId().equals(mCurrentLanguage)) {
                mAdapter.setHighlight(languages.get(i).getLanguageLabel());
            }
        }
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.mCurrentLanguage = currentLanguage;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // Runs on every start so the window spans the full screen width while its height
            // follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
