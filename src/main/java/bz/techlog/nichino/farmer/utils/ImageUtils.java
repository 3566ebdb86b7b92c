package bz.techlog.nichino.farmer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import bz.techlog.nichino.farmer.R;

public class ImageUtils {
    /**
     * The drawable with this resource name (e.g. "ic_01d"), or null when the app has none.
     */
    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            // The application id can differ from the package the resources are compiled in.
            String resourcePackage = R.class.getName().substring(0, R.class.getName().lastIndexOf('.'));
            id = context.getResources().getIdentifier(name, "drawable", resourcePackage);
        }
        return id != 0 ? ContextCompat.getDrawable(context, id) : null;
    }

    /**
     * File path of an image Uri: the path of a file Uri, the MediaStore DATA column of a content
     * Uri. null when it has none (e.g. a FileProvider Uri) or can't be read.
     */
    public static String getPathFromURI(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
