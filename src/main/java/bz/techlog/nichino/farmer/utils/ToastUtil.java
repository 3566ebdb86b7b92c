/*
 * Shows short, center-aligned toasts. The resource-id overload resolves the string and hands it to
 * the text overload; both do nothing for a null context and print any exception instead of
 * rethrowing it.
 */
package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, int resource){
        if(context!=null) {
            try {
                // A missing resource id throws Resources.NotFoundException, which the catch below
                // absorbs, so no toast appears.
                show(context, context.getResources().getString(resource));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void show(Context context, String resource){
        if(context!=null){
            try {
                SpannableString spannableString = new SpannableString(resource);
                // AlignmentSpan centers the toast's text lines.
                spannableString.setSpan(
                        new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                        0,
                        resource.length() - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Toast.makeText(context, spannableString, Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
