package com.soldatix.affandi.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens local files in another app and turns picked content Uris back into file paths.
 */
public class FileUtils {

    /**
     * This must match the authority of the app's FileProvider. Otherwise getUriForFile throws
     * IllegalArgumentException, which openFile reports as an unsupported format.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.soldatix.affandi.provider";

    private final Context mContext;

    public FileUtils(Context context) {
        mContext = context;
    }

    /**
     * Shows the file in an app that views its type. Without such an app, or for a file outside the
     * shared folders, the user is told the format is not supported.
     */
    public void openFile(File file) {
        try {
            // A content Uri is handed out instead of the file path. The read grant below lets the
            // viewing app open it.
            Uri uri = FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, getMimeType(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Starting an activity from a non-Activity context needs a new task.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Format file tidak didukung", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * File system path behind a picked Uri, or null when it has none the app can read by path.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest". For example, "primary:Download/a.pdf" splits
            // into "primary" and "Download/a.pdf".
            String[] split = documentId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume maps to a path; ids for other volumes give null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id holds the path itself: "raw:/storage/emulated/0/Download/a.pdf"
                // gives "/storage/emulated/0/Download/a.pdf".
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                // Otherwise the id is read as a numeric row id. A non-numeric id or a failed
                // lookup gives null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                    return getDataColumn(contentUri, null, null);
                } catch (Exception e) {
                    return null;
                }
            }
            // A media id such as "image:42" selects row 42 of the matching MediaStore table. Other
            // types give null.
            if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return getDataColumn(contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        // Any other content Uri is asked for its DATA column directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(uri, null, null);
        }
        return null;
    }

    /**
     * Returns the DATA column of the first row, or null when there is no row, no such column, or
     * the query fails. The cursor is closed by try-with-resources.
     */
    private String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = mContext.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Lowercased with Locale.US so the device locale cannot change the lookup: "PDF" becomes
        // "pdf". A name without a dot looks up "", which finds no type.
        String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mime != null ? mime : "*/*";
    }
}
