package bz.techlog.nichino.farmer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class GlideUtil {
    /**
     * False for a null context and for an activity that is finishing or destroyed, where
     * Glide.with would throw.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
