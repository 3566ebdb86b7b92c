/*
 * Three entry points start an external activity through the fragment, and onActivityResult sends
 * the result to exactly one of the three listener methods, chosen by request code and by how many
 * items came back. mCameraFile is the state shared between takePhotoWithCamera and the camera
 * result, so the same helper instance has to live until that result arrives; a new instance has no
 * file and drops a camera result.
 */
package bz.techlog.nichino.farmer.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import bz.techlog.nichino.farmer.BuildConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Picks an image from the gallery or takes one with the camera for a fragment, and hands the
 * result to its ImageActionListener. The fragment passes every onActivityResult here; codes that
 * are not this helper's are ignored. The camera writes into a file of the app (external files
 * Pictures/, or files/ when there is no external storage), shared through FileProvider.
 */
public class ImageInputHelper {
    private static final String TAG = "ImageInputHelper";
    /**
     * Must equal the authority of the FileProvider declared for the app, or getUriForFile throws
     * and no camera is started.
     */
    public static final String FILE_PROVIDER_AUTHORITY = BuildConfig.APPLICATION_ID + ".provider";
    /**
     * Request codes 23 and 24 belong to this helper; if the fragment uses them for its own
     * requests, those results are handled here as images too.
     */
    private static final int REQUEST_PICTURE_FROM_GALLERY = 23;
    private static final int REQUEST_PICTURE_FROM_CAMERA = 24;

    private final Fragment mFragment;
    private ImageActionListener mImageActionListener;
    /**
     * Set by each takePhotoWithCamera call, replacing the previous one, and not cleared after a
     * result.
     */
    private File mCameraFile;

    public ImageInputHelper(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void setImageActionListener(ImageActionListener imageActionListener) {
        this.mImageActionListener = imageActionListener;
    }

    public void selectImageFromGallery() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks the picker for a Uri that can be opened
        // as a stream. No multi-select extra is set, yet onActivityResult still handles a ClipData
        // with several items.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_PICTURE_FROM_GALLERY);
    }

    public void takePhotoWithCamera() {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        Context context = mFragment.requireContext();
        try {
            // The target file has to exist before the camera starts, because the camera writes
            // into it. If it can't be made, nothing is started and the listener hears nothing.
            mCameraFile = createImageFile(context);
        } catch (IOException e) {
            Log.e(TAG, "Can't create the camera file", e);
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, mCameraFile);
        } catch (IllegalArgumentException e) {
            // The provider or its file_paths entry for this directory is missing.
            Log.e(TAG, "FileProvider can't share " + mCameraFile, e);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Without the write grant, the camera app can't write into the app's file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_PICTURE_FROM_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or camera, or a missing listener, ends here with no callback.
        if (resultCode != Activity.RESULT_OK || mImageActionListener == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE_FROM_GALLERY && data != null) {
            ClipData clipData = data.getClipData();
            // More than one item goes to the multi callback: with 3 picked images, uris holds all
            // 3, and the File passed along is that of the first.
            if (clipData != null && clipData.getItemCount() > 1) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
                mImageActionListener.onMultiImageSelectedFromGallery(uris, fileOf(uris.get(0)));
            } else {
                // A single pick prefers getData(); some pickers fill only the ClipData, so item 0
                // is the fallback. If neither is there, no callback is made.
                Uri uri = data.getData() != null ? data.getData()
                        : clipData != null ? clipData.getItemAt(0).getUri() : null;
                if (uri != null) {
                    mImageActionListener.onImageSelectedFromGallery(uri, fileOf(uri));
                }
            }
        } else if (requestCode == REQUEST_PICTURE_FROM_CAMERA && mCameraFile != null) {
            mImageActionListener.onImageTakenFromCamera(mCameraFile);
        }
    }

    /**
     * When no app handles the intent, the error is only logged; the caller gets no callback.
     */
    private void start(Intent intent, int requestCode) {
        try {
            mFragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app for " + intent.getAction(), e);
        }
    }

    /**
     * The file behind a gallery Uri, or null when it has no readable path.
     */
    private File fileOf(Uri uri) {
        String path = ImageUtils.getPathFromURI(uri, mFragment.requireContext());
        // A null or empty path makes this null, so gallery callbacks can get a valid Uri together
        // with a null File.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, hence the fallback to
     * files/Pictures. createTempFile puts a random number between prefix and suffix, giving names
     * like IMG_<millis>_<digits>.jpg, so two calls in the same millisecond still get distinct
     * files.
     */
    private static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
    }

    /**
     * Each callback runs inside onActivityResult, on the caller's thread, after a RESULT_OK and
     * only while a listener is set.
     */
    public interface ImageActionListener {
        void onImageSelectedFromGallery(Uri uri, File imageFile);

        void onMultiImageSelectedFromGallery(ArrayList<Uri> uris, File imageFile);

        void onImageTakenFromCamera(File imageFile);
    }
}
