// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker.EasyImage), which can't be had here:
// the chooser asks the system for an image; the picked content is copied into a file in the named
// folder (under the app's external Pictures dir, or its files dir) and handed to the callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through the system chooser and hands the caller copies of them. openChooser starts
 * the request from a fragment; handleActivityResult, given that result, collects the returned
 * uris, keeps only the first unless multiple are allowed, copies each into the folder, and reports
 * the files, a cancel or an error to the callbacks.
 */
public class EasyImage {
    private static final int REQUEST_PICK_IMAGE = 7458;

    private final String folderName;
    private final boolean allowMultiple;

    private EasyImage(String folderName, boolean allowMultiple) {
        this.folderName = folderName;
        this.allowMultiple = allowMultiple;
    }

    public void openChooser(Fragment fragment) {
        // Only a request for content is sent, so no photo can be taken here, unlike EasyImage,
        // whose chooser can also offer the camera.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        fragment.startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK_IMAGE);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(MediaSource.CHOOSER);
            return;
        }

        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (!allowMultiple && uris.size() > 1) {
            uris = uris.subList(0, 1);
        }
        if (uris.isEmpty()) {
            callbacks.onImagePickerError(new IOException("No image was picked"), MediaSource.CHOOSER);
            return;
        }

        try {
            MediaFile[] files = new MediaFile[uris.size()];
            for (int i = 0; i < uris.size(); i++) {
                files[i] = new MediaFile(copyToFolder(activity, uris.get(i), i));
            }
            callbacks.onMediaFilesPicked(files, MediaSource.CHOOSER);
        } catch (IOException | SecurityException e) {
            callbacks.onImagePickerError(e, MediaSource.CHOOSER);
        }
    }

    private File copyToFolder(Context context, Uri uri, int index) throws IOException {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) base = context.getFilesDir();
        File folder = new File(base, folderName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }

        String type = context.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));

        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static class Builder {
        private String folderName = "EasyImage";
        private boolean allowMultiple = false;

        public Builder(Context context) {
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(folderName, allowMultiple);
        }
    }
}
