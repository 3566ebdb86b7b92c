/*
 * Shows a single-choice list dialog and passes the tapped row's label, and in occupation mode its
 * id, to a listener. The constructor chooses the mode: with a true flag and a non-empty occupation
 * list it builds labels from occupations in the stored language, and otherwise it uses the given
 * prefecture strings as labels. onCreate wires those labels into UserInfoAdapter. A row tap reads
 * the label and value at that position, calls the listener and dismisses the dialog.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.UserInfoAdapter;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.Occupation;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDetailDialog extends Dialog {
    private Context mContext;
    private List<String> prefectures = new ArrayList<>();
    /**
     * Never filled in this class, so the adapter receives it as an empty list.
     */
    private List<Boolean> preSupport = new ArrayList<>();
    private List<Occupation> occupations = new ArrayList<>();
    @BindView(R.id.recyclerViewUserInfoDetail)
    RecyclerView mRecyclerView;
    private OnClickListener onClickListener;
    private String mTitle;
    @BindView(R.id.tvTitleUserInfoDetail)
    TextView tvTitleUserInfoDetail;
    /**
     * These hold the last values sent to the listener. Outside occupation mode valueItem is never
     * reassigned, so it keeps its initial value.
     */
    private String titleItem = "";
    private String valueItem = "";
    private Boolean mIsOccupation;

    public UserInfoDetailDialog(Context context, List<String> prefectures, List<Occupation> occupations, Boolean mIsOccupation, String title, OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.onClickListener = listener;
        this.mIsOccupation = mIsOccupation;
        // Occupation mode needs both conditions. With the flag true but no occupations, the
        // prefecture list is used instead.
        if (!occupations.isEmpty() && mIsOccupation) {
            this.occupations.clear();
            this.occupations.addAll(occupations);
            this.prefectures.clear();
            for (Occupation item : occupations) {
                // Reads the stored language setting and parses it with Gson to get the language id
                // that selects each occupation's display name.
                String strLanguage = SharedPreferencesUtil.getLanguage(mContext);
                LanguageResponse languageObj = null;
                try {
                    languageObj = new Gson().fromJson(strLanguage, LanguageResponse.class);
                } catch (Exception ex) {

                }
                // Labels are added in occupation order, so label index i names occupations.get(i).
                String name = StringUtil.getOccupationName(languageObj.getLanguageId(), item);
                this.prefectures.add(name);
            }
        } else {
            this.prefectures.clear();
            this.prefectures.addAll(prefectures);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_info_detail);
        ButterKnife.bind(this);
        tvTitleUserInfoDetail.setText(mTitle);
        final UserInfoAdapter mAdapter = new UserInfoAdapter(prefectures, preSupport, getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                titleItem = prefectures.get(position);
                // Uses the same test as the constructor, so the position indexes occupations only
                // when the labels were built from them.
                if (!occupations.isEmpty() && mIsOccupation) {
                    valueItem = occupations.get(position).getId();
                }
                // Null or empty labels are ignored, with no callback, and the dialog stays open.
                if(TextUtils.isEmpty(titleItem))
                    return;
                onClickListener.onItemClicked(titleItem,valueItem);
                dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        // Closes the dialog without notifying the listener.
        dismiss();
    }

    public interface OnClickListener {
        void onItemClicked(String title, String value);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the dialog full width, with its height following its content.
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
