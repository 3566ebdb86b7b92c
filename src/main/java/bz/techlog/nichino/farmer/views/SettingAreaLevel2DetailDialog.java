/*
 * Shows level-2 areas in a list under the caller's title and hands the tapped row's position back
 * through OnClickListener. The constructor stores the title, the language id and a copy of the
 * list. onCreate binds the views, sets the title, and attaches the adapter and a
 * RecyclerTouchListener, whose tap callback reports the position and then dismisses. Cancel
 * dismisses without reporting anything, and a long press does nothing.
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
import bz.techlog.nichino.farmer.adapters.AreaLevel2Adapter;
import bz.techlog.nichino.farmer.models.AreaLevel2;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List of level-2 areas under a title chosen by the caller. A tap reports the row position and
 * closes the dialog.
 */
public class SettingAreaLevel2DetailDialog extends Dialog {

    private List<AreaLevel2> areaLevel2s = new ArrayList<>();
    private Context mContext;
    @BindView(R.id.recyclerViewUserInfoDetail)
    RecyclerView mRecyclerView;
    /**
     * mLanguageId is only passed on to the adapter.
     */
    private String mTitle, mLanguageId;
    /**
     * Must not be null, because a row tap calls it directly.
     */
    private OnClickListener onClickListener;
    @BindView(R.id.tvTitleUserInfoDetail)
    TextView tvTitleUserInfoDetail;

    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        // Closes without calling the listener, so the caller gets no position.
        dismiss();
    }

    public SettingAreaLevel2DetailDialog(Context context, List<AreaLevel2> areaLevel2s, String title, String languageId, OnClickListener onClickListener) {
        super(context);
        mContext = context;
        this.mTitle = title;
        this.mLanguageId = languageId;
        this.onClickListener = onClickListener;
        // The dialog keeps its own copy, in the caller's order, so a reported position also
        // indexes the caller's list as it was when passed in.
        this.areaLevel2s.addAll(areaLevel2s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_info_detail);
        // Fills the @BindView fields from the content view just set, so those fields are null
        // before this line.
        ButterKnife.bind(this);

        tvTitleUserInfoDetail.setText(mTitle);

        AreaLevel2Adapter areaLevel2Adapter = new AreaLevel2Adapter(areaLevel2s, mLanguageId, getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(areaLevel2Adapter);
        mRecyclerView.setHasFixedSize(true);
        // Taps are detected by this touch listener, not the adapter. The position comes from
        // getChildAdapterPosition, so a row without an adapter position is never reported.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The caller is told first, then the dialog closes. The touch listener skips an
                // event it has already seen, so one tap reports once.
                onClickListener.onItemClicked(position);
                dismiss();
            }

            // RecyclerTouchListener reports long presses, but this dialog ignores them.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (getWindow() != null) {
            // The dialog spans the full width, and its height wraps the list.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClickListener {
        void onItemClicked(int position);
    }
}
