/*
 * Lays out a month as a grid of day cells, colouring each by whether it is selected, has an event,
 * or belongs to the shown month. Selection lives only in the DateData selected flags: a click
 * clears them all, sets the clicked one and redraws every cell. Binding the selected cell copies
 * its data, position and day text into adapter fields, which getCurrentData, getIndex and getDate
 * return.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.DateData;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.DayViewHolder> {
    private Context context;

    /**
     * Holds the same DateData objects the caller passed, so setSelected here changes the caller's
     * objects, while adding or removing entries does not.
     */
    private List<DateData> dateDatas = new ArrayList<>();
    private OnClickListener listener;

    private Calendar calendar;

    /**
     * Written only while binding a selected cell, so these stay null or zero until such a cell has
     * been bound.
     */
    private DateData mDateData;
    private int mIndex;

    private String mDateStr;

    private static final int DATE_MIN = 15;
    private static final int DATE_MAX = 20;

    public MonthAdapter(Calendar calendar, List<DateData> dateList, Context context, OnClickListener listener) {
        dateDatas.clear();
        dateDatas.addAll(dateList);
        this.context = context;
        this.listener = listener;
        this.calendar = calendar;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_calendar, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * Selects only the entry at index without notifying the RecyclerView, so the change shows at
     * the next bind; index must be within the list.
     */
    public void setDateInitFirst(int index) {
        clearAllItemSelected();
        dateDatas.get(index).setSelected(true);
    }

    private void clearAllItemSelected() {
        for (DateData dateData : dateDatas) {
            dateData.setSelected(false);
        }
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        holder.onBindData(dateDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return dateDatas.size();
    }

    public DateData getCurrentData() {
        return mDateData;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getDate() {
        return mDateStr;
    }

    public interface OnClickListener {
        void onItemClicked(int position);
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvDaySelected)
        TextView tvDaySelected;
        @BindView(R.id.llRootView)
        RelativeLayout llRootView;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the position before the flags move; notifyDataSetChanged
                    // then rebinds every cell so the old highlight goes and the new one appears.
                    listener.onItemClicked(getAdapterPosition());
                    clearAllItemSelected();
                    dateDatas.get(getAdapterPosition()).setSelected(true);
                    notifyDataSetChanged();
                }
            });
        }

        public void onBindData(final DateData mDateData) {
            String day = DateTimeUtil.convertTimeLongToString(mDateData.getDate().getTime());
            tvDay.setText(day);
            // The day text must parse as an integer, since it is also the day number passed to
            // isDayOfMonth.
            int  dayOfMonth = Integer.parseInt(day);
            // Backgrounds and the event marker are reset first so a reused holder does not keep
            // the previous day's look.
            llRootView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.color.color_calendar_back_ground));
            tvDay.setBackgroundColor(Color.TRANSPARENT);
            tvDaySelected.setVisibility(View.GONE);
            if(mDateData.getEvent() != null) {
                tvDaySelected.setVisibility(View.VISIBLE);
                tvDaySelected.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.btn_brow_calendar_day_event));
            }
            else {
                tvDaySelected.setVisibility(View.GONE);
            }
            if (mDateData.isSelected()){
                tvDay.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                tvDay.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.btn_brow_calendar_day_current));
                MonthAdapter.this.mDateData = mDateData;
                mIndex = getAdapterPosition();
                mDateStr = day;
            } else {

                if (isDayOfMonth(dayOfMonth, getAdapterPosition())) {
                    tvDay.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                }
                else {
                    tvDay.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_calendar_last_month));
                }
            }
        }


    }

    // Decides from the day number and grid position whether a cell belongs to the shown month
    private boolean isDayOfMonth(int day, int index) {
        // Positions from the offset up to this sum minus one form the shown month's window; if the
        // two calls return 30 and 3, that is positions 3 to 32.
        int daysOfMonth = DateTimeUtil.getDaysYearMonth(calendar) + DateTimeUtil.getDayPositionOffset(calendar);
        boolean isDayOfCurrentMonth;
        if (index < daysOfMonth && index >= DateTimeUtil.getDayPositionOffset(calendar)) {
            isDayOfCurrentMonth = true;
        } else {
            isDayOfCurrentMonth = false;
        }

        if (isDayOfCurrentMonth) {
            // Inside the window, a small day far down the grid or a large day near the top is
            // rejected; outside it, only such mismatched pairs count as the shown month. With
            // window 3 to 32, position 0 holding day 29 and position 33 holding day 1 both return
            // false.
            if (day < DATE_MIN && index > DATE_MAX || day > DATE_MAX && index < DATE_MIN) {
                return false;
            }
            return true;
        } else {
            if ((day < DATE_MIN && index < DATE_MIN) || day > DATE_MAX && index > DATE_MAX) {
                return true;
            }
            return false;
        }
    }
}
