/*
 * Shows a two-row choice dialog over the caller's ConfirmItem objects, keeping only those marked
 * as showing and labelling the rows from the first two of them. Tapping a row selects it and
 * clears the other, and setCheckBox redraws both check marks from the items' selected flags. The
 * constructor records each kept item's starting selection in unmodifiable. Confirm passes the
 * currently selected items to the listener, while cancel writes that snapshot back onto the items
 * before passing the originally selected ones. Both buttons dismiss the dialog after calling the
 * listener.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.ConfirmItem;

import java.util.ArrayList;
import java.util.List;

public class ConfirmListConditionBoxDialog extends Dialog {

    private OnClickListenerProduct onClickListener;

    @BindView(R.id.tvTitlePlantInfoDetail)
    TextView tvTitleUserInfoDetail;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.rlTextEmpty)
    RelativeLayout rlTextEmpty;

    @BindView(R.id.tvTextEmpty)
    TextView tvTextEmpty;

    @BindView(R.id.tvItemPlantCheck)
    TextView tvItemPlantCheck;

    @BindView(R.id.imgCheckBox)
    ImageView imgCheckBox;

    @BindView(R.id.llRootView)
    RelativeLayout llRootView;

    @BindView(R.id.lineBottom)
    View lineBottom;

    @BindView(R.id.tvItemPlantCheck1)
    TextView tvItemPlantCheck1;

    @BindView(R.id.imgCheckBox1)
    ImageView imgCheckBox1;

    @BindView(R.id.llRootView1)
    RelativeLayout llRootView1;

    private Context mContext;
    /**
     * Holds the same ConfirmItem references as the caller's list, so setSelected calls here change
     * the caller's objects directly.
     */
    private List<ConfirmItem> confirmItems = new ArrayList<>();
    /**
     * Parallel to confirmItems by index: entry i is item i's selected flag at construction, which
     * cancel uses to undo row taps.
     */
    private ArrayList<Boolean> unmodifiable = new ArrayList<>();

    public ConfirmListConditionBoxDialog(Context mContext, List<ConfirmItem> items, OnClickListenerProduct onClickListener) {
        super(mContext);

        confirmItems.clear();
        // Example: items [A showing selected, B hidden, C showing unselected] gives confirmItems
        // [A, C] and unmodifiable [true, false].
        for (ConfirmItem item : items) {
            if (item.isShowing()) {
                confirmItems.add(item);
            }
        }

        for (ConfirmItem item : confirmItems) {
            unmodifiable.add(item.isSelected());
        }

        this.onClickListener = onClickListener;
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout must be set before ButterKnife.bind, because the binder looks the views up in
        // the window's decor view and throws for any that is missing.
        setContentView(R.layout.dialog_display_listl);

        ButterKnife.bind(this);

        tvConfirm.setVisibility(View.VISIBLE);
        tvTitleUserInfoDetail.setText(R.string.diagnosis_history_display_unconfirm);
        // Needs at least two showing items; with fewer, get(1) throws IndexOutOfBoundsException.
        // Only the first two get rows, but confirm and cancel still count any further showing
        // items.
        tvItemPlantCheck.setText(confirmItems.get(0).getName());
        tvItemPlantCheck1.setText(confirmItems.get(1).getName());

        setCheckBox();
        showButtonConfirm(true);
    }

    /**
     * The button stays visible either way; only its enabled state and text colour follow isEnable.
     */
    private void showButtonConfirm(boolean isEnable) {
        if (isEnable) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setEnabled(true);
            tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setEnabled(false);
            tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white_disable));
        }
    }

    @OnClick(R.id.tvConfirm)
    void onConfirmClicked() {
        List<ConfirmItem> confirmItems1 = new ArrayList<>();
        // Scans all kept items, not only the two shown rows, so a selected third item also reaches
        // the listener.
        for (int i = 0; i < confirmItems.size(); i++) {
            if (confirmItems.get(i).isSelected()) {
                confirmItems1.add(confirmItems.get(i));
            }
        }
        onClickListener.onSummitClicked(confirmItems1);
        dismiss();
    }

    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        List<ConfirmItem> confirmItems1 = new ArrayList<>();
        // Continuing the example, after the second row is tapped A is false and C is true. Cancel
        // sets A true and C false, then passes [A].
        for (int i = 0; i < unmodifiable.size(); i++) {
            if (unmodifiable.get(i)) {
                confirmItems.get(i).setSelected(true);
                confirmItems1.add(confirmItems.get(i));
            } else {
                confirmItems.get(i).setSelected(false);
            }
        }
        onClickListener.onCancelClicked(confirmItems1);
        dismiss();
    }

    /**
     * Together with onClickItemDisplay this makes the two rows mutually exclusive; any other kept
     * items keep their flags.
     */
    @OnClick(R.id.llRootView)
    void onClickItemAll() {
        confirmItems.get(0).setSelected(true);
        confirmItems.get(1).setSelected(false);
        setCheckBox();
    }

    @OnClick(R.id.llRootView1)
    void onClickItemDisplay() {
        confirmItems.get(0).setSelected(false);
        confirmItems.get(1).setSelected(true);
        setCheckBox();
    }

    private void setCheckBox() {
        imgCheckBox.setVisibility(confirmItems.get(0).isSelected() ? View.VISIBLE : View.GONE);
        imgCheckBox1.setVisibility(confirmItems.get(1).isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null)
        {
            // Stretches the dialog to the full screen width and lets its height follow the
            // content. The null check skips sizing when the dialog has no window.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClickListenerProduct {
        void onSummitClicked(List<ConfirmItem> item);
        void onCancelClicked(List<ConfirmItem> item);
    }
}
