/*
 * Base dialog with a transparent window background. In onCreate it captures the window's content
 * view and then calls the subclass's initRootView followed by setListeners. setBackground uses
 * that captured view, so it works only once onCreate has run.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

public abstract class DFDialog extends Dialog {

    private ViewGroup mContentView;

    public DFDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        super.onCreate(savedInstanceState);
        initRootView();
        setListeners();
    }

    protected abstract void initRootView();

    protected abstract void setListeners();

    public void setBackground(int color) {
        mContentView.setBackgroundColor(color);
        mContentView.invalidate();
    }

}
