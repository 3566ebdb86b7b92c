/*
 * Makes the first occurrence of a given substring inside a TextView clickable, so a tap calls a
 * no-argument listener instead of opening a link. The static clickify attaches a ClickSpan to the
 * view's text. It first converts that text to a SpannableString if needed, then installs
 * LinkMovementMethod so touches reach the span. The span styles its text as an underlined link.
 */
package bz.techlog.nichino.farmer.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;

public class ClickSpan extends ClickableSpan {

    private OnClickListener listener;
    private boolean withUnderline;

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Shorthand for the four-argument form with withUnderline set to true.
     */
    public static void clickify(TextView view, final String url, final OnClickListener listener) {
        clickify(view, url, true, listener);
    }

    public static void clickify(TextView view, final String url, boolean withUnderline, final OnClickListener listener) {
        CharSequence text = view.getText();
        String string = text.toString();
        ClickSpan span = new ClickSpan(withUnderline, listener);

        // Only the first match is spanned. If url is absent, the method returns before touching
        // the text or the movement method.
        int start = string.indexOf(url);
        int end = start + url.length();
        if (start == -1) return;

        // A Spannable text is edited in place, so no setText is needed. Any other text is copied
        // into a SpannableString and set back on the view.
        if (text instanceof Spannable) {
            ((Spannable) text).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }

        MovementMethod m = view.getMovementMethod();
        // Without LinkMovementMethod a TextView does not pass touches to ClickableSpans, so
        // onClick would never fire. A LinkMovementMethod already set is kept.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public ClickSpan(boolean withUnderline, OnClickListener listener) {
        this.withUnderline = withUnderline;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null listener leaves the span clickable but inert.
        if (listener != null)
            listener.onClick();
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        // super applies the link colour and a plain underline first, so the fallback path only has
        // to reassert the underline.
        super.updateDrawState(drawState);
        try {
            // Hidden API for a colored underline; falls back to a plain underline
            Method method_setUnderLine = TextPaint.class.getMethod(
                    "setUnderlineText", int.class, float.class);
            int blue = Color.BLUE;
            // The colour is set only after the method lookup succeeds. If the lookup fails, the
            // text keeps the link colour from super. If the invoke fails, the text stays blue with
            // a plain underline. The same blue is passed as the underline colour, together with
            // 3f.
            drawState.setColor(blue);
            method_setUnderLine.invoke(drawState, blue, 3f);
        } catch (Exception e) {
            drawState.setUnderlineText(true);
        }
    }
}
