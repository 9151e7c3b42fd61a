/*
 * Gates entry to the main screen behind a set of runtime permissions that depends on the API
 * level. onCreate shows the splash layout and asks Config whether the permissions are already
 * granted. It then either goes straight to MainV2Activity or calls requestForPermissions. The
 * system answers in onRequestPermissionsResult, which reads the grant array by the same positions
 * the request used. If every checked flag is true it launches MainV2Activity; otherwise a
 * CustomDialog lists the refused ones and either asks again or ends the task and the process.
 */
package com.soldatix.affandi.application;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Prefix handed to Config.isPermissionsGranted together with the log text.
     */
    private final String CLASS_TAG = "[PermissionActivity] ";

    /**
     * The activity itself, kept as the Activity used for Config calls, CustomDialog and Intents,
     * including inside the dialog's anonymous listener.
     */
    private final Activity mContext = this;

    /**
     * Running text log: device id, SDK level, requested permissions and per-permission results are
     * appended as each step runs. It is only passed out once, to Config.isPermissionsGranted in
     * onCreate, so later appends stay in this instance.
     */
    private String mLog = "";

    /**
     * Sent with every requestPermissions call; onRequestPermissionsResult ignores answers carrying
     * any other code.
     */
    private static final int REQUEST_REQUIRED_PERMISSIONS = 99; // Request code untuk permission



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up window insets listener to handle padding for system bars
        final View mainView = findViewById(android.R.id.content);
        // Pads the content view by the system bar insets so the layout is not drawn under the
        // status and navigation bars; returning the insets unchanged lets child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            // Get system bars insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply padding to the view
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Return insets unchanged
            return insets;
        });


        // atur tampilan dan isi
        setContentView(R.layout.activity_splash);

        // cek permission, apakah perlu diakan?
        mLog += "Device ID : "+Config.getRegisterId(mContext)+"\n";

        mLog += "Build.VERSION.SDK_INT : "+Build.VERSION.SDK_INT+"\n";
        // When Config reports something missing the user is prompted; otherwise the prompt is
        // skipped and MainV2Activity opens directly.
        if (!Config.isPermissionsGranted(mContext, mLog, CLASS_TAG)) {
           requestForPermissions();
        } else {
            doActionsAfterPermissionsGranted();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }



    /**
     * The order of each array matters: onRequestPermissionsResult reads grantResults purely by
     * index, so positions 0, 1, 3, 4 (and 5) must stay camera, write storage, phone state, record
     * audio (and notifications). This is also called again from the dialog's retry button.
     */
    private void requestForPermissions() {
        mLog += "\n[requestForPermissions] Called\n";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android R/11, S/12, Tiramisu/13 and up
            mLog += "[requestForPermissions] Request permissions di //Android R/11, S/12, Tiramisu/13 and up  : \n";
            mLog += "[requestForPermissions] - Manifest.permission.CAMERA/*0*/\n";
            mLog += "[requestForPermissions] - Manifest.permission.WRITE_EXTERNAL_STORAGE, /*1*/\n";

            // Index 2 is READ_MEDIA_IMAGES on API 33 and up, READ_EXTERNAL_STORAGE on API 30 to
            // 32.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                mLog += "[requestForPermissions] - Manifest.permission.READ_MEDIA_IMAGES /*2*/\n";
            } else { // Android 11, 12
                mLog += "[requestForPermissions] - Manifest.permission.READ_EXTERNAL_STORAGE /*2*/\n";
            }
            mLog += "[requestForPermissions] - Manifest.permission.READ_PHONE_STATE,/*3*/\n";
            mLog += "[requestForPermissions] - Manifest.permission.RECORD_AUDIO,/*4*/\n";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mLog += "[requestForPermissions] - Manifest.permission.POST_NOTIFICATIONS,/*5*/\n";
            }


            // Request banyak permission sekaligus (Array) dari user
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                // Six entries; POST_NOTIFICATIONS exists only here, at index 5.
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.POST_NOTIFICATIONS
                }, REQUEST_REQUIRED_PERMISSIONS);
            } else { // Android 11, 12
                // Five entries, so grantResults has no index 5 on API 30 to 32.
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO
                }, REQUEST_REQUIRED_PERMISSIONS);
            }
        } else { // Android Q/10, below
            mLog += "[requestForPermissions] Request permissions di Android Q/10 ke bawah :\n";
            mLog += "[requestForPermissions] - Manifest.permission.CAMERA/*0*/\n";
            mLog += "[requestForPermissions] - Manifest.permission.WRITE_EXTERNAL_STORAGE, /*1*/\n";
            mLog += "[requestForPermissions] - Manifest.permission.READ_EXTERNAL_STORAGE, /*2*/\n";
            mLog += "[requestForPermissions] - Manifest.permission.READ_PHONE_STATE,/*3*/\n";
            mLog += "[requestForPermissions] - Manifest.permission.RECORD_AUDIO, /*4*/\n";

            // Same five permissions, in the same order, as the API 30 to 32 branch.
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO
            }, REQUEST_REQUIRED_PERMISSIONS);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only answers to this activity's own request code are handled.
        if (requestCode == REQUEST_REQUIRED_PERMISSIONS) {
            mLog += "\n[onRequestPermissionsResult] Called\n";
            mLog += "[onRequestPermissionsResult] - requestCode : "+requestCode+"\n";
            mLog += "[onRequestPermissionsResult] - permissions.length : "+permissions.length+"\n";
            mLog += "[onRequestPermissionsResult] - grantResults.length : "+grantResults.length+"\n";
            // Check which of the requested permissions are granted
            if (grantResults.length > 0) {
                // Index 2, the read-storage or media-images result, is not consulted, so its
                // outcome does not change whether MainV2Activity opens.
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Starts true; only the API 33 and up branch replaces it with a real result.
                boolean notificationAccepted = true;
                boolean writeStorageAccepted = false;
                boolean phoneStateAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                boolean recordAudioAccepted = grantResults[4] == PackageManager.PERMISSION_GRANTED;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android R/11 up
                    mLog += "[onRequestPermissionsResult] * Hasil set permission di Android R/11 ke atas\n";
                    // On API 30 and up, write storage counts as accepted without looking at
                    // grantResults[1].
                    writeStorageAccepted = true;



                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                        // Safe to read index 5 only here, because only the API 33 request has six
                        // entries.
                        notificationAccepted = grantResults[5] == PackageManager.PERMISSION_GRANTED;
                        mLog += "[onRequestPermissionsResult] - Hasil set permission di Android 13 ke atas => perlu cek POST_NOTIFICATIONS\n";
                    } else { // Android 11, 12
                        mLog += "[onRequestPermissionsResult] - Hasil set permission di Android 11 atau 12 => tidak ada POST_NOTIFICATIONS\n";
                        notificationAccepted = true;
                    }
                } else {
                    // Below API 30 the write-storage answer at index 1 decides this flag.
                    writeStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    mLog += "[onRequestPermissionsResult] - Hasil set permission di Android 10 ke bawah => tidak ada POST_NOTIFICATIONS\n";
                }

                mLog += "\n[onRequestPermissionsResult] SUMMARY :\n";
                mLog += "[onRequestPermissionsResult] - cameraAccepted : "+cameraAccepted+"\n";
                mLog += "[onRequestPermissionsResult] - notificationAccepted : "+notificationAccepted+"\n";
                mLog += "[onRequestPermissionsResult] - writeStorageAccepted : "+writeStorageAccepted+"\n";
                mLog += "[onRequestPermissionsResult] - phoneStateAccepted : "+phoneStateAccepted+"\n";
                mLog += "[onRequestPermissionsResult] - recordAudioAccepted : "+recordAudioAccepted+"\n";

                // berhasil request permission
                if (cameraAccepted && notificationAccepted && writeStorageAccepted && phoneStateAccepted && recordAudioAccepted) {
                    // Reached only when all five flags are true.
                    doActionsAfterPermissionsGranted();
                } else { // gagal request ada yang di tolak

                    // kasih info
                    String deniedPermissions= "";
                    // Each refused permission adds one line, e.g. on API 33 refusing only
                    // RECORD_AUDIO leaves grantResults[4] as PERMISSION_DENIED, so the list is
                    // just "- Rekam suara".
                    if (!cameraAccepted)    { deniedPermissions += "- Kamera\n"; }
                    if (!writeStorageAccepted) { deniedPermissions += "- Simpan berkas di ruang penyimpanan\n"; }
                    if (!notificationAccepted)   { deniedPermissions += "- Notifikasi aplikasi\n"; }
                    if (!phoneStateAccepted)   { deniedPermissions += "- Status perangkat\n";  }
                    if (!recordAudioAccepted)   { deniedPermissions += "- Rekam suara\n";  }

                    mLog += "\n[onRequestPermissionsResult] deniedPermissions : "+deniedPermissions+"\n";

                    // Arguments are message, title, positive label "Ulangi" and negative label
                    // "Tutup"; the listener decides what each button does.
                    CustomDialog vCustomDialog = new CustomDialog(mContext,
                            "Supaya aplikasi berjalan, harap berikan izin akses berikut ke perangkat :\n"+deniedPermissions,
                            "Izin Akses Ditolak", "Ulangi", "Tutup", new CustomDialog.ActionListener() {
                        @Override public void onPositiveAction() {
                            // Starts another request round, which ends back in
                            // onRequestPermissionsResult.
                            requestForPermissions();
                        }
                        @Override public void onNegativeAction() {
                            // Both the negative button and closing the dialog end the task and
                            // then the process, so the app cannot continue with a refused
                            // permission.
                            finishAndRemoveTask();
                            System.exit(0);
                        }

                        @Override public void onClose() {
                            finishAndRemoveTask();
                            System.exit(0);
                        }
                    });
                    vCustomDialog.showDialog();
                }
            }
        }
    }



    /**
     * Launches MainV2Activity without finishing this activity, so it stays on the back stack.
     */
    private void doActionsAfterPermissionsGranted() {
        Intent intent = new Intent(mContext, MainV2Activity.class);
        startActivity(intent);
    }
}
