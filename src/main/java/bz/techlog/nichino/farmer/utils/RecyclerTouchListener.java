package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap and a long press on a RecyclerView row with the row's view and adapter position.
 * Touches outside any row are ignored; the touch itself is never consumed, so the rows' own
 * clicks and scrolling keep working.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector mGestureDetector;
    private final ClickListener mClickListener;
    private MotionEvent mLastEvent;
    private long mLastEventTime;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.mClickListener = clickListener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mClickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        mClickListener.onLongClick(child, position);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // RecyclerView hands an event on a second time (from onTouchEvent) when the tap closed the
        // list's window, as a picker dialog does: each event counts once.
        if (e == mLastEvent && e.getEventTime() == mLastEventTime) {
            return false;
        }
        mLastEvent = e;
        mLastEventTime = e.getEventTime();
        // The detector sees every event of the gesture, so it can tell a tap from a scroll.
        boolean isTap = mGestureDetector.onTouchEvent(e);
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (isTap && child != null && mClickListener != null) {
            int position = rv.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                mClickListener.onClick(child, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
