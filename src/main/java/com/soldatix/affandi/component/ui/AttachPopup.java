/*
 * Shows a bottom popup with three choices, each of which dismisses the popup and starts a picker
 * activity for a result. For the camera it first creates an empty file and records its path in a
 * static field for the activity to read later. If no app can handle the launch, a toast is shown
 * instead.
 */
package com.soldatix.affandi.component.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.soldatix.affandi.R;
import com.soldatix.affandi.databinding.PopupAttachBinding;
import com.soldatix.affandi.helper.Config;

import java.io.File;
import java.io.IOException;

/**
 * Attachment chooser of the chat: an image from the gallery, a new camera photo, or a PDF. The
 * result goes to the activity's onActivityResult with 221 (gallery), 214 (camera) or 291 (PDF). A
 * camera result carries no data; the photo is at getCameraResultPath().
 */
public class AttachPopup {

    public static final int REQUEST_GALLERY = 221;
    public static final int REQUEST_CAMERA = 214;
    public static final int REQUEST_PDF = 291;

    /**
     * This must equal the authority of the FileProvider declared in the manifest, or getUriForFile
     * throws IllegalArgumentException, which the camera handler catches.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.soldatix.affandi.provider";

    /**
     * The field is static, so the path outlives the popup instance. It stays empty until the first
     * camera choice, and each camera tap overwrites it, so only the latest photo path is kept.
     */
    private static String sCameraResultPath = "";

    public AttachPopup() {
    }

    public static String getCameraResultPath() {
        return sCameraResultPath;
    }

    public void showPopupWindow(View anchor, final Activity activity) {
        PopupAttachBinding binding = PopupAttachBinding.inflate(LayoutInflater.from(activity));
        // The last argument makes the popup focusable, so it takes touches and the back key.
        final PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, lets older Android versions dismiss the
        // popup on a touch outside it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.popupAnimation);

        binding.btnGallery.setOnClickListener(v -> {
            popup.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            start(activity, intent, REQUEST_GALLERY);
        });

        binding.btnCamera.setOnClickListener(v -> {
            popup.dismiss();
            try {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // createTempFile inserts random characters between the prefix and ".jpg", so two
                // photos taken in the same second still get distinct names.
                File photo = File.createTempFile("CHAT_" + Config.getCurrentDeviceDateTime() + "_", ".jpg", dir);
                // The path is recorded before the camera starts, because the camera result carries
                // no data to recover it from.
                sCameraResultPath = photo.getAbsolutePath();
                Uri output = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, photo);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                // These flags let the camera app write the photo through the content uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                start(activity, intent, REQUEST_CAMERA);
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Kamera tidak dapat digunakan", Toast.LENGTH_SHORT).show();
            }
        });

        binding.btnFile.setOnClickListener(v -> {
            popup.dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            start(activity, intent, REQUEST_PDF);
        });

        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Aplikasi untuk memilih lampiran tidak tersedia", Toast.LENGTH_SHORT).show();
        }
    }
}
