/*
 * Resolves a content URI to a filesystem path by reading the MediaStore data column from a content
 * provider query. Two methods query the given URI directly, one through a CursorLoader and one
 * through ContentResolver, and return null when no cursor or row comes back. The document-provider
 * method parses a "type:id" document ID to query the matching media collection. It sends any
 * failure to a second query on the URI itself, whose last resort is the URI's own path.
 */
package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class RealPathUtil {

    /**
     * get real file path from URI
     */
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        String result = null;
        CursorLoader cursorLoader = new CursorLoader(
                context,
                contentUri,
                proj,
                null,
                null,
                null);
        // This is called directly rather than through a LoaderManager, so the query runs
        // synchronously on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();
        if(cursor != null) {
            // Throws IllegalArgumentException when the provider has no such column; nothing here
            // catches it.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.moveToFirst() ? cursor.getString(column_index) : null;
            cursor.close();
        }
        return result;
    }

    /**
     * get real file path from URI
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = null;
        String result = null;

        cursor = context.getContentResolver().query(contentUri, filePathColumn, null,
                null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.moveToFirst() ? cursor.getString(column_index) : null;
            cursor.close();
        }
        return result;
    }

    public static String getRealPathFromURI_API19(final Context context, final Uri uri) {
        try {
            // A document ID such as "image:42" splits into "image" and "42"; a non-document URI or
            // an ID without a colon throws here and lands in the catch block.
            final String[] split = DocumentsContract.getDocumentId(uri).split(":");
            final String id = split[1];
            final Uri mediaUri;
            if ("image".equals(split[0])) {
                mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                // Other document types use the fallback below.
                throw new IllegalArgumentException(split[0]);
            }
            final String[] imageProjection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(
                    mediaUri, imageProjection,
                    MediaStore.Images.Media._ID + "=?",
                    new String[] {id}, null);
            // A null cursor throws NullPointerException here, which the catch block turns into the
            // fallback lookup.
            int columnIndex = cursor.getColumnIndex(imageProjection[0]);
            // Yields "" when no row matches, whereas the other two methods yield null.
            String filePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : "";
            cursor.close();
            return filePath;
        } catch(Exception e){
            // Not a media document: query the URI itself for its data column
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            // The URI path is returned when the provider has no _data column or no rows.
            String name = uri.getPath();
            if (cursor != null) {
                int dataIndex = cursor.getColumnIndex("_data");
                if (dataIndex >= 0 && cursor.moveToFirst()) {
                    name = cursor.getString(dataIndex);
                }
                cursor.close();
            }
            return name;
        }
    }
}
