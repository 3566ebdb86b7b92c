/*
 * Wraps a Google Maps SupportMapFragment so a host can observe touches on the map. onCreateView
 * lays a transparent, full-size TouchableWrapper over the map's view. The wrapper reports each
 * down and up event to the registered listener, then passes the event on unchanged. A listener
 * must be set with setListener before the user touches the map, because it is not null-checked.
 */
package bz.techlog.nichino.farmer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {
    public interface OnTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View layout = super.onCreateView(layoutInflater, parent, savedInstanceState);
        // Added last, so it sits above the map's own views and sees each touch first.
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private OnTouchListener mListener;

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only down and up are reported; move and cancel events reach the map without
            // notifying the listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch(event);
                    break;

                case MotionEvent.ACTION_UP:
                    mListener.onTouch(event);
                    break;
            }
            // Returning the normal dispatch result keeps map gestures working; the wrapper only
            // observes them.
            return super.dispatchTouchEvent(event);
        }
    }
}
