/*
 * Lets the user fill four photo slots, named Depan, Kiri, Kanan and Lain, and shows each chosen
 * image in that slot's ImageView. The main path uses an EasyImage chooser: a slot click records
 * the slot in mSelectedCode, and the picked file is loaded with Glide and passed to the matching
 * Listener method. A second path uses a camera capture or document picker. It keeps a file path
 * per slot, then rotates, scales and re-encodes that file as a Base64 JPEG. Every result handler
 * and conversion helper reads mSelectedCode to choose the slot, so it must not change while a pick
 * is in progress.
 */
package com.soldatix.affandi.application.consultation.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * The host activity must be a PhotoConsultationV2Activity, because onCreate casts getActivity() to
 * it and later code uses it for dialogs, permissions, file locations and the content resolver.
 */
public class PhotoConsultationQuestionnairePhotoV2Fragment extends LoginAwareFragment {
    /**
     * Content URIs given to the camera app as EXTRA_OUTPUT, one per slot. They are set in
     * dispatchTakePictureIntent before the capture starts.
     */
    private Uri mFotoDepanUri, mFotoKiriUri, mFotoKananUri , mFotoLainUri;


    private final String CLASS_TAG = "PhotoConsultationQuestionnairePhotoV2Fragment";
    /**
     * Slot codes. mSelectedCode always holds one of these four. Because they are final fields with
     * constant initializers, they are compile-time constants and can be used as the case labels in
     * onMediaFilesPicked.
     */
    private final int mCodeDepan = 240;
    private final int mCodeKanan = 340;
    private final int mCodeKiri = 440;
    private final int mCodeLain = 540;
    /**
     * Starts at mCodeDepan and is overwritten by each slot's click handler before any picker
     * opens. Results that arrive later are routed by this value, not by which picker returned.
     */
    private int mSelectedCode = mCodeDepan;
    private PhotoConsultationV2Activity mMainActivity;
    private ImageView ivWajahDepan , ivWajahKiri, ivWajahKanan, ivWajahLain;
    private LinearLayout divBtnSelectWajahDepan , divBtnSelectWajahKiri ,
            divBtnSelectWajahKanan, divBtnSelectWajahLain, divHeader;
    /**
     * Filled only from the fragment arguments when IS_CACHED is "Y". They let onViewCreated show
     * earlier photos again.
     */
    private File mSelectedDepan , mSelectedKiri , mSelectedKanan , mSelectedLain;
    /**
     * Built in onViewCreated, so onActivityResult expects the view to have been created before any
     * result arrives.
     */
    private EasyImage mEasyImageChooser;
    private boolean mIsCached = false;

    //photo things
    private String mFotoDepanPath = "", mFotoKiriPath = "" , mFotoKananPath = "" , mFotoLainPath = "";
    /**
     * JPEG bytes per slot as Base64 text. Each stays empty until a camera or gallery result for
     * that slot has been processed.
     */
    private String mFotoDepanBase64 = "" , mFotoKiriBase64 = "" , mFotoKananBase64 ="" , mFotoLainBase64 ="";

    /**
     * Request codes for camera captures, one per slot. They are derived from mSelectedCode in
     * dispatchTakePictureIntent and matched in onActivityResult.
     */
    private final int REQUEST_CODE_FOTO_DEPAN = 111;
    private final int REQUEST_CODE_FOTO_KIRI = 222;
    private final int REQUEST_CODE_FOTO_KANAN = 333;
    private final int REQUEST_CODE_FOTO_LAIN = 444;

    /**
     * Request codes for the document picker, one per slot. They are kept distinct from the capture
     * codes so onActivityResult can tell the two paths apart.
     */
    private final int REQUEST_CODE_OPEN_GALLERY_DEPAN = 101;
    private final int REQUEST_CODE_OPEN_GALLERY_KIRI = 202;
    private final int REQUEST_CODE_OPEN_GALLERY_KANAN = 303;
    private final int REQUEST_CODE_OPEN_GALLERY_LAIN = 404;
    /**
     * Passed with the host activity to requestPermissions, so the permission result goes to the
     * activity rather than to this fragment.
     */
    private final int REQUEST_CAMERA_PERMISSION = 150;

    /**
     * Must be assigned by the caller before an EasyImage pick completes, since onMediaFilesPicked
     * calls it without a null check.
     */
    public Listener mListener;

    /**
     * One callback per slot. Each receives the file EasyImage produced for that slot.
     */
    public interface Listener {
        void onDepanSelected(File mFoto);
        void onKiriSelected(File mFoto);
        void onKananSelected(File mFoto);
        void onLainSelected(File mFoto);
    }

    /**
     * Stores the five strings under keys equal to the parameter names. IS_CACHED must be non-null,
     * because onCreate calls equalsIgnoreCase on it. When it is "Y" in any case, all four paths
     * must be non-null, because new File(null) throws NullPointerException.
     */
    public static PhotoConsultationQuestionnairePhotoV2Fragment newInstance(String IS_CACHED, String FOTO_DEPAN, String FOTO_KANAN, String FOTO_KIRI, String FOTO_LAIN) {
        PhotoConsultationQuestionnairePhotoV2Fragment fragment = new PhotoConsultationQuestionnairePhotoV2Fragment();
        Bundle args = new Bundle();
        args.putString("IS_CACHED", IS_CACHED);
        args.putString("FOTO_DEPAN", FOTO_DEPAN);
        args.putString("FOTO_KANAN", FOTO_KANAN);
        args.putString("FOTO_KIRI", FOTO_KIRI);
        args.putString("FOTO_LAIN", FOTO_LAIN);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException under any other host activity.
        mMainActivity = (PhotoConsultationV2Activity) getActivity();
        if (getArguments() == null)
            mMainActivity.getSupportFragmentManager().popBackStack();
        Bundle bundle = getArguments();

        // Only the exact value "Y", ignoring case, turns on cached mode. Any other value leaves
        // all four mSelected files null.
        if (bundle.getString("IS_CACHED").equalsIgnoreCase("Y")) {
            mIsCached = true;
            mSelectedDepan = new File(bundle.getString("FOTO_DEPAN"));
            mSelectedKanan = new File(bundle.getString("FOTO_KANAN"));
            mSelectedKiri = new File(bundle.getString("FOTO_KIRI"));
            mSelectedLain = new File(bundle.getString("FOTO_LAIN"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Forces portrait every time the view is inflated, so a rotation cannot recreate the
        // fragment while a picker is open.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_consultation_photo_questionnaire_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding(view);
        // Glide loads each cached file asynchronously into its slot, showing previous photos
        // without touching the path or Base64 fields.
        if (mIsCached) {
            if (mSelectedDepan != null)
                Glide.with(this).load(mSelectedDepan).into(ivWajahDepan);
            if (mSelectedKanan != null)
                Glide.with(this).load(mSelectedKanan).into(ivWajahKanan);
            if (mSelectedKiri != null)
                Glide.with(this).load(mSelectedKiri).into(ivWajahKiri);
            if (mSelectedLain != null)
                Glide.with(this).load(mSelectedLain).into(ivWajahLain);
        }

        // Single selection means onMediaFilesPicked gets one file and reads index 0. Chooser
        // output is saved under the "Estetika" folder name.
        mEasyImageChooser = new EasyImage.Builder(requireContext())
                .setFolderName("Estetika")
                .allowMultiple(false).build();
        // Each slot handler follows the same order: record the slot code first, then open the
        // chooser. The result callback depends on that stored code.
        divBtnSelectWajahDepan.setOnClickListener(
                view1 -> {
                    mSelectedCode = mCodeDepan;
                    mEasyImageChooser
                            .openChooser(this);
                }
        );

        divBtnSelectWajahKanan.setOnClickListener(
                view1 -> {
                    mSelectedCode = mCodeKanan;
                    mEasyImageChooser.openChooser(this);
                }
        );

        divBtnSelectWajahKiri.setOnClickListener(
                view1 -> {
                    mSelectedCode = mCodeKiri;
                    mEasyImageChooser
                            .openChooser(this);
                }
        );

        divBtnSelectWajahLain.setOnClickListener(
                view1 -> {
                    mSelectedCode = mCodeLain;
                    mEasyImageChooser
                            .openChooser(this);
                }
        );
    }

    /**
     * Every result goes through three steps in turn: camera request codes go to showImage,
     * document-picker codes are resolved and encoded here, and the result is then handed to
     * EasyImage. The early return on an unresolved gallery path skips the EasyImage step.
     */
    @Override
    public void onActivityResult (int requestCode , int resultCode , Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. A capture written to EXTRA_OUTPUT may come back with null
        // data, and showImage handles that by reading the stored file path.
        if ((requestCode == REQUEST_CODE_FOTO_DEPAN || requestCode == REQUEST_CODE_FOTO_KIRI || requestCode == REQUEST_CODE_FOTO_LAIN|| requestCode == REQUEST_CODE_FOTO_KANAN) && resultCode == Activity.RESULT_OK) {
            showImage(data);
        }


        if ((requestCode == REQUEST_CODE_OPEN_GALLERY_DEPAN ||
                requestCode == REQUEST_CODE_OPEN_GALLERY_KIRI ||
                requestCode == REQUEST_CODE_OPEN_GALLERY_KANAN ||
                requestCode == REQUEST_CODE_OPEN_GALLERY_LAIN)
                && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns a document URI. It is turned into a filesystem path because the
            // decoding helpers below work on paths, not streams.
            Uri selectedImageUri = data.getData();
            String selectedImagePath = getFilePathFromUri(selectedImageUri);
            if (selectedImagePath == null) {
                Snackbar.make(divHeader, "Tidak bisa memuat gambar", Snackbar.LENGTH_SHORT).show();
                return;
            }

            // The path is stored by request code. The helpers then read it back by mSelectedCode,
            // and these agree because openGallery derived the request code from mSelectedCode.
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_DEPAN){
                mFotoDepanPath = selectedImagePath;
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_KIRI){
                mFotoKiriPath = selectedImagePath;
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_KANAN){
                mFotoKananPath = selectedImagePath;
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_LAIN){
                mFotoLainPath = selectedImagePath;
            }

            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            if(requestCode == REQUEST_CODE_OPEN_GALLERY_DEPAN){
                BitmapFactory.decodeFile(mFotoDepanPath, options);
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_KIRI){
                BitmapFactory.decodeFile(mFotoKiriPath, options);
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_KANAN){
                BitmapFactory.decodeFile(mFotoKananPath, options);
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_LAIN){
                BitmapFactory.decodeFile(mFotoLainPath, options);
            }

            int Width = options.outWidth;
            int Height = options.outHeight;

            if(requestCode == REQUEST_CODE_OPEN_GALLERY_DEPAN){
                mFotoDepanBase64 = convertImageFileToBase64(90);
                // Scales into a 520 by 325 box at quality 90. For example, a 4000 by 3000 photo
                // has ratio 1.333, its height at width 520 would be 390, which is at least 325, so
                // the result is 433 by 325. The Base64 text is then decoded back so the view shows
                // exactly the bytes that are stored.
                mFotoDepanBase64 = convertImageFileToBase64AndResize(90, 520, 325);
                byte[] imageBytes = Base64.decode(mFotoDepanBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahDepan.setImageBitmap(imageBitmap);
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_KIRI){
                mFotoKiriBase64 = convertImageFileToBase64AndResize(90, 520, 325);
                byte[] imageBytes = Base64.decode(mFotoKiriBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahKiri.setImageBitmap(imageBitmap);
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_KANAN){
                mFotoKananBase64 = convertImageFileToBase64AndResize(90, 520, 325);
                byte[] imageBytes = Base64.decode(mFotoKananBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahKanan.setImageBitmap(imageBitmap);
            }
            if(requestCode == REQUEST_CODE_OPEN_GALLERY_LAIN){
                mFotoLainBase64 = convertImageFileToBase64AndResize(90, 520, 325);
                byte[] imageBytes = Base64.decode(mFotoLainBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahLain.setImageBitmap(imageBitmap);
            }
        }
        // Passed every result, including the camera and gallery codes handled above. The callbacks
        // below run only for picks this EasyImage instance completes.
        mEasyImageChooser.handleActivityResult(requestCode, resultCode, data, requireActivity(), new EasyImage.Callbacks() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // allowMultiple(false) on the builder leaves a single file, so index 0 is that
                // file.
                File file = imageFiles[0].getFile();
                // Routes by the slot recorded at click time. Each branch starts an asynchronous
                // Glide load and informs the listener with the same file.
                switch (mSelectedCode) {
                    case mCodeDepan:
                        Glide.with(requireContext()).load(file).into(ivWajahDepan);
                        mListener.onDepanSelected(file);
                        break;
                    case mCodeKanan:
                        Glide.with(requireContext()).load(file).into(ivWajahKanan);
                        mListener.onKananSelected(file);
                        break;
                    case mCodeKiri:
                        Glide.with(requireContext()).load(file).into(ivWajahKiri);
                        mListener.onKiriSelected(file);
                        break;
                    case mCodeLain:
                        Glide.with(requireContext()).load(file).into(ivWajahLain);
                        mListener.onLainSelected(file);
                        break;
                }
            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {

            }

            @Override
            public void onCanceled(MediaSource source) {

            }
        });

    }

    /**
     * Runs first in onViewCreated, because the cached Glide loads and click listeners that follow
     * use these views.
     */
    private void binding(View view) {
        ivWajahDepan = view.findViewById(R.id.ivWajahDepan);
        ivWajahKanan = view.findViewById(R.id.ivWajahKanan);
        ivWajahKiri = view.findViewById(R.id.ivWajahKiri);
        ivWajahLain = view.findViewById(R.id.ivWajahLain);
        divBtnSelectWajahDepan = view.findViewById(R.id.divBtnSelectWajahDepan);
        divBtnSelectWajahKanan = view.findViewById(R.id.divBtnSelectWajahKanan);
        divBtnSelectWajahKiri = view.findViewById(R.id.divBtnSelectWajahKiri);
        divBtnSelectWajahLain = view.findViewById(R.id.divBtnSelectWajahLain);
        divHeader = view.findViewById(R.id.divHeader);
    }

    /**
     * Builds a two-card source dialog on the host activity. Each card dismisses the dialog before
     * acting. The camera card captures only when CAMERA is already granted; otherwise it just
     * requests the permission. The slot used is whatever mSelectedCode holds when a card is
     * tapped.
     */
    public void showPictureSourceDialog() {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(mMainActivity, R.style.CustomAlertDialog).create();
        View view = LayoutInflater.from(mMainActivity).inflate(R.layout.dialog_picture_source, null);
        androidx.cardview.widget.CardView cvCamera = view.findViewById(R.id.cvCamera);
        androidx.cardview.widget.CardView cvGallery = view.findViewById(R.id.cvGallery);
        cvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (checkCameraPermission()) {
                    dispatchTakePictureIntent();
                } else {
                    requestCameraPermission();
                }
            }
        });
        cvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openGallery();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(view);
        alertDialog.show();
    }

    //CAMERA MODULE
    private void dispatchTakePictureIntent() {
        // When no activity can handle ACTION_IMAGE_CAPTURE, resolveActivity returns null and the
        // method does nothing.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(mMainActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // Besides creating the empty target file, createImageFile records its absolute
                // path in the current slot's path field. showImage later reads the capture from
                // that path.
                photoFile = createImageFile(mSelectedCode);
                if (photoFile == null) {
                    Snackbar.make(divHeader, "Terjadi kendala internal", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if(mSelectedCode == mCodeDepan) {
                    // FileProvider turns the file into a content URI the camera app can write to.
                    // The authority must match the provider declared in the manifest, or
                    // getUriForFile throws.
                    mFotoDepanUri = FileProvider.getUriForFile(mMainActivity, "com.soldatix.affandi.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mFotoDepanUri);
                }

                if(mSelectedCode == mCodeKiri) {
                    mFotoKiriUri = FileProvider.getUriForFile(mMainActivity, "com.soldatix.affandi.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mFotoKiriUri);
                }

                if(mSelectedCode == mCodeKanan) {
                    mFotoKananUri = FileProvider.getUriForFile(mMainActivity, "com.soldatix.affandi.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mFotoKananUri);
                }

                if(mSelectedCode == mCodeLain) {
                    mFotoLainUri = FileProvider.getUriForFile(mMainActivity, "com.soldatix.affandi.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mFotoLainUri);
                }
            } catch (IOException ex) {
                Snackbar.make(divHeader, "Terjadi kendala internal", Snackbar.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // Maps the slot to its capture request code. mSelectedCode only ever holds one of
                // the four slot codes here, so the 0 fallback is not reached.
                int requestCode = mSelectedCode == mCodeLain ? REQUEST_CODE_FOTO_LAIN :
                        mSelectedCode == mCodeKanan ? REQUEST_CODE_FOTO_KANAN :
                                mSelectedCode == mCodeKiri ? REQUEST_CODE_FOTO_KIRI :
                                        mSelectedCode == mCodeDepan ? REQUEST_CODE_FOTO_DEPAN : 0;
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * Builds a name from a prefix and a second-resolution timestamp. createTempFile adds a unique
     * random part, so two captures in the same second get different files. The file lives in the
     * app's external Pictures directory, and its path is saved in the slot's path field chosen by
     * cameraCode.
     */
    private File createImageFile(int cameraCode) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "ESTETIKA_" + timeStamp + "_";
        File storageDir = mMainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The empty file is created on disk now, so the camera app has an existing target to write
        // the full-size image into.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

            if(cameraCode == mCodeDepan){
                mFotoDepanPath = image.getAbsolutePath();

            }
            if(cameraCode == mCodeKiri){
                mFotoKiriPath = image.getAbsolutePath();

            }
            if(cameraCode == mCodeKanan){
                mFotoKananPath = image.getAbsolutePath();

            }
            if(cameraCode == mCodeLain){
                mFotoLainPath = image.getAbsolutePath();
            }

        return image;
    }

    private void openGallery() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to openable image
        // documents. Its result URI is resolved to a path in getFilePathFromUri.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        // Gallery request codes mirror the slot codes one-to-one, so onActivityResult can store
        // the path under the right slot.
        int requestCode = mSelectedCode == mCodeLain ? REQUEST_CODE_OPEN_GALLERY_LAIN :
                mSelectedCode == mCodeKanan ? REQUEST_CODE_OPEN_GALLERY_KANAN :
                        mSelectedCode == mCodeKiri ? REQUEST_CODE_OPEN_GALLERY_KIRI :
                                mSelectedCode == mCodeDepan ? REQUEST_CODE_OPEN_GALLERY_DEPAN : 0;
        startActivityForResult(Intent.createChooser(intent, "Pilih Foto"), requestCode);

    }


    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(mMainActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Encodes at full JPEG quality. Base64.DEFAULT wraps output lines, and the matching
     * Base64.DEFAULT decode used elsewhere accepts that wrapping.
     */
    private String encodeImageToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }


    /**
     * Handles a capture in one of two ways. A bitmap in the "data" extra is shown and encoded
     * as-is. Otherwise the full-size file written to EXTRA_OUTPUT is rotated, scaled and encoded
     * like a gallery image.
     */
    private void showImage(Intent data) {
        if(data != null && data.getExtras() != null && data.getExtras().get("data") != null){
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                if(mSelectedCode == mCodeDepan) {
                    ivWajahDepan.setImageBitmap(imageBitmap);
                    mFotoDepanBase64 = encodeImageToBase64(imageBitmap);
                }
                if(mSelectedCode == mCodeKanan) {
                    ivWajahKanan.setImageBitmap(imageBitmap);
                    mFotoKananBase64 = encodeImageToBase64(imageBitmap);
                }
                if(mSelectedCode == mCodeKiri) {
                    ivWajahKiri.setImageBitmap(imageBitmap);
                    mFotoKiriBase64 = encodeImageToBase64(imageBitmap);
                }
                if(mSelectedCode == mCodeLain) {
                    ivWajahLain.setImageBitmap(imageBitmap);
                    mFotoLainBase64 = encodeImageToBase64(imageBitmap);
                }
            } else {
                Snackbar.make(divHeader, "Tidak bisa memuat gambar", Snackbar.LENGTH_SHORT).show();
            }
        }
        else{
            // An Intent without a "data" bitmap here is treated as a camera capture written to the EXTRA_OUTPUT file,
            // so the image is read back from the path stored by createImageFile.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            if(mSelectedCode == mCodeDepan) {
                BitmapFactory.decodeFile(mFotoDepanPath, options);
            }
            if(mSelectedCode == mCodeKanan) {
                BitmapFactory.decodeFile(mFotoKananPath, options);
            }
            if(mSelectedCode == mCodeKiri) {
                BitmapFactory.decodeFile(mFotoKiriPath, options);
            }
            if(mSelectedCode == mCodeLain) {
                BitmapFactory.decodeFile(mFotoLainPath, options);
            }

            if(mSelectedCode == mCodeDepan) {
                // The capture box is 512 by 325. For example, a portrait 3000 by 4000 image has
                // ratio 0.75, its height at width 512 would be 682.7, which exceeds 325, so the
                // result is 244 by 325.
                mFotoDepanBase64 = convertImageFileToBase64AndResize(90, 512, 325);
                byte[] imageBytes = Base64.decode(mFotoDepanBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahDepan.setImageBitmap(imageBitmap);
            }
            if(mSelectedCode == mCodeKiri) {
                mFotoKiriBase64 = convertImageFileToBase64AndResize(90, 512, 325);
                byte[] imageBytes = Base64.decode(mFotoKiriBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahKiri.setImageBitmap(imageBitmap);
            }
            if(mSelectedCode == mCodeKanan) {
                mFotoKananBase64 = convertImageFileToBase64AndResize(90, 512, 325);
                byte[] imageBytes = Base64.decode(mFotoKananBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahKanan.setImageBitmap(imageBitmap);
            }
            if(mSelectedCode == mCodeLain) {
                mFotoLainBase64 = convertImageFileToBase64AndResize(90, 512, 325);
                byte[] imageBytes = Base64.decode(mFotoLainBase64, Base64.DEFAULT);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ivWajahLain.setImageBitmap(imageBitmap);
            }
        }
    }

    /**
     * Decodes the whole file for the current slot and re-encodes it as JPEG at quality 100, with
     * no rotation or scaling.
     */
    private String convertImageFileToBase64(int quality) {
        String imagePath = mSelectedCode == mCodeDepan ? mFotoDepanPath :
                mSelectedCode == mCodeKiri ? mFotoKiriPath :
                        mSelectedCode == mCodeKanan ? mFotoKananPath :
                                mSelectedCode == mCodeLain ? mFotoLainPath : "";

        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Out-of-range quality falls back to 85: 40 becomes 85, while 90 is kept. The image is fitted
     * inside the desired box with its aspect ratio kept. For example, an upright 1600 by 800 image
     * has ratio 2 and height 260 at width 520, which is below 325, so the result is 520 by 260.
     */
    private String convertImageFileToBase64AndResize(int quality, int desiredWidth, int desiredHeight) {
        if (quality < 50 || quality > 100) {
            quality = 85;
        }

        // Rotation is applied before the ratio is measured, so scaling uses upright dimensions. A
        // 4000 by 3000 file tagged ROTATE_90 is measured as 3000 by 4000.
        Bitmap imageBitmap = rotateImage(getCameraPhotoOrientation());

        float ratioBitmap = (float) imageBitmap.getWidth() / imageBitmap.getHeight();

        // The height the image would have at the desired width. A zero-height decode would make
        // the ratio infinite or NaN here.
        float heightAtDesiredWidth = desiredWidth / ratioBitmap;
        int finalWidth = 0;
        int finalHeight = 0;
        if (heightAtDesiredWidth < desiredHeight) {
            finalWidth = desiredWidth;
            finalHeight = Math.round(heightAtDesiredWidth);
        } else {
            finalHeight = desiredHeight;
            finalWidth = Math.round(finalHeight * ratioBitmap);
        }

        // The filter flag makes scaling use bilinear smoothing rather than nearest-pixel sampling.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, finalWidth, finalHeight, true);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Maps the EXIF orientation of the current slot's file to clockwise degrees. Normal, missing,
     * mirrored and other tag values give 0, and an IOException while reading the tags also gives
     * 0.
     */
    private int getCameraPhotoOrientation() {
        int rotate = 0;
        try {
            String imagePath = mSelectedCode == mCodeDepan ? mFotoDepanPath :
                    mSelectedCode == mCodeKiri ? mFotoKiriPath :
                            mSelectedCode == mCodeKanan ? mFotoKananPath :
                                    mSelectedCode == mCodeLain ? mFotoLainPath : "";

            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Decodes the current slot's file again at full size and applies the angle through a Matrix.
     * Turns of 90 or 270 swap width and height in the returned bitmap.
     */
    private Bitmap rotateImage(int angle) {
        String imagePath = mSelectedCode == mCodeDepan ? mFotoDepanPath :
                mSelectedCode == mCodeKiri ? mFotoKiriPath :
                        mSelectedCode == mCodeKanan ? mFotoKananPath :
                                mSelectedCode == mCodeLain ? mFotoLainPath : "";

        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
    }

    /**
     * Document URIs carry an id of the form type:number. For example, "image:42" selects the
     * MediaStore images table and queries _id 42. Types other than image, video or audio give
     * null. A plain content URI is queried directly, and any other scheme returns null.
     */
    private String getFilePathFromUri(Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(mMainActivity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String type = split[0];

            Uri contentUri;
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = null;
            }

            // A null result here reaches onActivityResult, which shows a snackbar and stops.
            if (contentUri != null && split.length > 1) {
                String selection = "_id=?";
                // split[1] is read only when the document id contains a colon.
                String[] selectionArgs = new String[]{split[1]};
                filePath = getDataColumn(contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = getDataColumn(uri, null, null);
        }
        return filePath;
    }

    /**
     * Reads the DATA column from the first matching row, or returns null when the query gives no
     * cursor or no rows. The finally block closes the cursor even if getColumnIndexOrThrow throws
     * because the provider lacks that column.
     */
    private String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        String dataColumn = null;
        Cursor cursor = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        try {
            cursor = mMainActivity.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                dataColumn = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataColumn;
    }

}
