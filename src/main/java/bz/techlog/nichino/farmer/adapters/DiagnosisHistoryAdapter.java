/*
 * Shows a paged list of diagnosis history records, using the base adapter's data list, with one
 * swipeable row per record. It runs in one of two modes chosen at construction. In the first mode
 * a row loads a thumbnail, swipes both ways to show delete and re-request buttons, and opens
 * details when tapped. In the second mode swiping is off, and tapping the image toggles the
 * record's selected flag and reports the position. A partial rebind with a Boolean payload swaps
 * only the check icon. One adapter field holds the last released swipe row, so that releasing
 * another row closes it.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickItemProductListener;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickSelectedListener;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.DiagnosisResponse;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class DiagnosisHistoryAdapter extends LoadMoreRecyclerViewAdapter<DiagnosisHistory> {
    /**
     * Returned for every position; onCreateViewHolder inflates the history row only for this type
     * and passes any other type to the base adapter.
     */
    private static final int TYPE_ITEM = 1;
    OnHandleClickItemProductListener mOnHandleClickItemListener;
    OnHandleClickSelectedListener mOnHandleClickSelectedListener;
    private final Context mContext;
    /**
     * Read once in the constructor and used to format every row's date, so a later change to the
     * stored language does not reach an adapter that already exists.
     */
    private final String language;
    /**
     * True gives thumbnails, swipe actions and detail taps; false gives check icons, no swiping,
     * and selection toggling on the image.
     */
    private final boolean mIsStartFromActivity;

    /**
     * Last row released after a swipe, shared by all rows so that opening a new row can close the
     * previous one.
     */
    private SwipeLayout preSwipeLayout = null;

    public DiagnosisHistoryAdapter(Context context, ItemClickListener itemClickListener, RetryLoadMoreListener retryLoadMoreListener, OnHandleClickSelectedListener mOnHandleClickSelectedListener, OnHandleClickItemProductListener mOnHandleClickItemListener, boolean isStartFromActivity) {
        super(context, itemClickListener, retryLoadMoreListener);
        this.mContext = context;
        this.mOnHandleClickItemListener = mOnHandleClickItemListener;
        this.mOnHandleClickSelectedListener = mOnHandleClickSelectedListener;
        this.mIsStartFromActivity = isStartFromActivity;
        language = SharedPreferencesUtil.getLanguage(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.row_diagnosis_history, parent, false);
            return new ItemViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Scans the whole list and keeps the last selected index, or -1 when nothing is selected or
     * the list is empty; for example, flags [false, true, true] return 2.
     */
    private int findSelected(List<DiagnosisResponse> mList) {
        int selectIndex = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected()) {
                selectIndex = i;
            }
        }
        return selectIndex;
    }

    @Override

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only item rows are filled here; any holder type still reaches the base binding at the
        // end.
        if (holder instanceof ItemViewHolder) {
            final DiagnosisHistory item = mDataList.get(position);
            List<DiagnosisResponse> mListResponse = item.getResults();
            // Both texts are cleared first because holders are recycled: if the chosen response
            // has no diagnosis, the texts stay blank instead of showing another record's names.
            if (mListResponse != null && mListResponse.size() > 0) {
                ((ItemViewHolder) holder).tvFirstText.setText("");
                ((ItemViewHolder) holder).tvSecondText.setText("");
                int selectedIndex = findSelected(mListResponse);
                // With no selected response the first response is shown; either way a null name or
                // English name becomes an empty string.
                if (selectedIndex != -1) {
                    if (mListResponse.get(selectedIndex).getDiagnosis() != null) {
                        ((ItemViewHolder) holder).tvFirstText.setText(mListResponse.get(selectedIndex).getDiagnosis().getName() != null ? mListResponse.get(selectedIndex).getDiagnosis().getName() : "");
                        ((ItemViewHolder) holder).tvSecondText.setText(mListResponse.get(selectedIndex).getDiagnosis().getEn() != null ? mListResponse.get(selectedIndex).getDiagnosis().getEn() : "");
                    }

                } else if (mListResponse.get(0).getDiagnosis() != null) {
                    ((ItemViewHolder) holder).tvFirstText.setText(mListResponse.get(0).getDiagnosis().getName() != null ? mListResponse.get(0).getDiagnosis().getName() : "");
                    ((ItemViewHolder) holder).tvSecondText.setText(mListResponse.get(0).getDiagnosis().getEn() != null ? mListResponse.get(0).getDiagnosis().getEn() : "");
                }


            } else {
                ((ItemViewHolder) holder).tvFirstText.setText("");
                ((ItemViewHolder) holder).tvSecondText.setText("");
            }
            // A missing plant, or a null or empty name, leaves the plant label blank.
            Plant plant = item.getPlant();
            if (plant != null) {
                String plantName = plant.getName();
                if (TextUtils.isEmpty(plantName)) {

                    ((ItemViewHolder) holder).tvPlan.setText("");

                } else {

                    ((ItemViewHolder) holder).tvPlan.setText(plantName);
                }
            } else {
                ((ItemViewHolder) holder).tvPlan.setText("");
            }
            // The history date is preferred; the created date is used only when the history date
            // is null.
            if (item.getHistoryDate() != null) {
                ((ItemViewHolder) holder).tvThirdText.setText(DateTimeUtil.formatDate(item.getHistoryDate(), language));
            } else {
                ((ItemViewHolder) holder).tvThirdText.setText(DateTimeUtil.formatDate(item.getCreated(), language));
            }

            // Thumbnails load only in the first mode; in the second mode the image shows the check
            // or uncheck icon from the record's selected flag.
            if (mIsStartFromActivity) {
                Glide.with(mContext).load(ImageUtil.getImageUrl(item.getThumb())).into(((ItemViewHolder) holder).ivProduct);
            } else {
                if (item.isSelected()) {
                    ((ItemViewHolder) holder).ivProduct.setImageResource(R.drawable.ic_check);
                } else {
                    ((ItemViewHolder) holder).ivProduct.setImageResource(R.drawable.ic_uncheck);
                }
            }

            // Method 1 shows the AI label on the primary colour; any other value, 0 included,
            // shows the survey label in green.
            if (item.getMethod() == 1) {
                ((ItemViewHolder) holder).tvFourthText.setText(R.string.diagnosis_history_ai);
                ((ItemViewHolder) holder).tvFourthText.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                ((ItemViewHolder) holder).tvFourthText.setText(R.string.diagnosis_history_survey);
                ((ItemViewHolder) holder).tvFourthText.setBackgroundColor(mContext.getResources().getColor(R.color.farmer_green));

            }
            // Damage values 1 to 4 each set a label and a colour; any other value leaves the kind
            // label's text and colour as they were.
            if (item.getDamage() == 1) {
                ((ItemViewHolder) holder).tvKindText.setText(R.string.diagnosis_history_damage_disease);
                ((ItemViewHolder) holder).tvKindText.setBackgroundColor(mContext.getResources().getColor(R.color.farmer_brown));

            }
            if (item.getDamage() == 2) {
                ((ItemViewHolder) holder).tvKindText.setText(R.string.diagnosis_history_damage_pest);
                ((ItemViewHolder) holder).tvKindText.setBackgroundColor(mContext.getResources().getColor(R.color.red_dark));
            }
            if (item.getDamage() == 3) {
                ((ItemViewHolder) holder).tvKindText.setText(R.string.diagnosis_04_button_paddy_weed);
                ((ItemViewHolder) holder).tvKindText.setBackgroundColor(mContext.getResources().getColor(R.color.farmer_green));
            }
            if (item.getDamage() == 4) {
                ((ItemViewHolder) holder).tvKindText.setText(R.string.diagnosis_04_button_paddy_upland_weed);
                ((ItemViewHolder) holder).tvKindText.setBackgroundColor(mContext.getResources().getColor(R.color.farmer_green));
            }

            ((ItemViewHolder) holder).ic_checkComfirmed.setVisibility(item.getIsConfirmed() ? View.VISIBLE : View.GONE);
            ((ItemViewHolder) holder).swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            // Swiping is enabled only in the first mode; the drags below are still attached on
            // every bind, with the right edge showing the delete view and the left edge showing
            // the re-request view.
            if (mIsStartFromActivity) {
                ((ItemViewHolder) holder).swipeLayout.setLeftSwipeEnabled(true);
                ((ItemViewHolder) holder).swipeLayout.setRightSwipeEnabled(true);

            } else {
                ((ItemViewHolder) holder).swipeLayout.setLeftSwipeEnabled(false);
                ((ItemViewHolder) holder).swipeLayout.setRightSwipeEnabled(false);
            }
            ((ItemViewHolder) holder).swipeLayout.addDrag(SwipeLayout.DragEdge.Right, ((ItemViewHolder) holder).swipeLayout.findViewById(R.id.viewSwipeRight));
            ((ItemViewHolder) holder).viewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ((ItemViewHolder) holder).swipeLayout.close();
                    // The row is closed before the listener runs, and the position passed is the
                    // one captured when this row was bound; a null listener makes the tap only
                    // close the row.
                    if (mOnHandleClickItemListener != null) {
                        mOnHandleClickItemListener.OnClickDelete(position);
                    }

                }
            });

            ((ItemViewHolder) holder).swipeLayout.addDrag(SwipeLayout.DragEdge.Left, ((ItemViewHolder) holder).swipeLayout.findViewById(R.id.viewSwipeLeft));
            ((ItemViewHolder) holder).viewRequestAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ((ItemViewHolder) holder).swipeLayout.close();
                    if (mOnHandleClickItemListener != null) {
                        mOnHandleClickItemListener.OnClickRerequest(position);
                    }
                }
            });
            // In the first mode the whole row opens details; in the second mode only the image
            // area reacts, by toggling selection.
            if (mIsStartFromActivity) {
                ((ItemViewHolder) holder).viewMainItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ((ItemViewHolder) holder).swipeLayout.close();
                        if (mOnHandleClickItemListener != null) {
                            mOnHandleClickItemListener.OnClickDetail(position);
                        }
                    }
                });
            } else {
                ((ItemViewHolder) holder).lnImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The model's flag is flipped before the listener is told, and this
                        // listener is called without a null check, so the second mode needs a
                        // non-null selection listener.
                        item.setSelected(!item.isSelected());
                        mOnHandleClickSelectedListener.onClicked(position);
                    }

                });


            }

            ((ItemViewHolder) holder).swipeLayout.removeSwipeListener(((ItemViewHolder) holder).swipeListener);
            ((ItemViewHolder) holder).swipeListener = new SwipeLayout.SwipeListener() {
                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onStartOpen(SwipeLayout layout) {


                }

                @Override
                public void onOpen(SwipeLayout layout) {


                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                // Only this callback acts: the first release records the row, a release on another
                // row animates the recorded row closed and records the new one, and a repeat
                // release on the same row changes nothing.
                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    // Keep only one row swiped open at a time
                    if (preSwipeLayout == null) {
                        preSwipeLayout = layout;
                    } else if (preSwipeLayout != layout) {
                        preSwipeLayout.close(true);
                        preSwipeLayout = layout;
                    }
                }
            };
            ((ItemViewHolder) holder).swipeLayout.addSwipeListener(((ItemViewHolder) holder).swipeListener);
        }
        // Every holder, item or not, also goes through the base binding after the item fields are
        // set.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A Boolean first payload swaps only the check icon and returns without a full rebind; for
        // example, a payload of true shows the check icon. Empty or other payloads go to the base
        // three-argument binding.
        if (!payloads.isEmpty()) {
            Object o = payloads.get(0);
            if (o instanceof Boolean) {
                // The cast assumes that Boolean payloads are sent only for item rows.
                boolean isCheck = (boolean) o;
                if (isCheck) {
                    ((ItemViewHolder) holder).ivProduct.setImageResource(R.drawable.ic_check);
                } else {
                    ((ItemViewHolder) holder).ivProduct.setImageResource(R.drawable.ic_uncheck);
                }
                return;
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Views of one history row; the binding class fills these fields, and onBindViewHolder reads
     * them on each bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fourthText)
        TextView tvFourthText;
        @BindView(R.id.tv_thirdText)
        TextView tvThirdText;
        @BindView(R.id.tv_secondText)
        TextView tvSecondText;
        @BindView(R.id.tv_firstText)
        TextView tvFirstText;
        @BindView(R.id.tv_Kind)
        TextView tvKindText;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_plan)
        TextView tvPlan;
        @BindView(R.id.lnImage)
        FrameLayout lnImage;
        @BindView(R.id.viewRequestAgain)
        RelativeLayout viewRequestAgain;
        @BindView(R.id.viewDelete)
        RelativeLayout viewDelete;
        @BindView(R.id.viewMainItem)
        RelativeLayout viewMainItem;
        @BindView(R.id.ic_checkComfirmed)
        ImageView ic_checkComfirmed;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        /**
         * Kept on the holder so that each bind can remove the listener added by the previous bind
         * before adding a new one, which stops listeners from piling up on a recycled row.
         */
        SwipeLayout.SwipeListener swipeListener;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view; a missing or mistyped view makes the
            // binding fail here.
            ButterKnife.bind(this, itemView);
        }


    }
}
