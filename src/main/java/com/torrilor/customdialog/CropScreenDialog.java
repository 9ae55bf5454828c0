/*
 * Full-screen dialog fragment that loads an image URI from its arguments into a crop view. On the
 * crop button it hands a cropped bitmap and the source URI to the hosting activity, which must
 * implement ImageSaveListener, and then closes. When used for a picker result, onActivityResult
 * resolves the picked or captured URI, and on Android 6.0+ either requests read-storage permission
 * or loads the image. onCreateDialog reads the arguments and must run before any load or crop.
 */
package com.torrilor.customdialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.system.ErrnoException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.torrilor.R;

import app.callback.ImageSaveListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class CropScreenDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.crop_button)
    TextView cropButton;
    @BindView(R.id.CropImageView)
    CropImageView cropCoverView;

    private ImageSaveListener resultListener;
    private Dialog dialog;
    /**
     * Set from the arguments and replaced in onActivityResult, even when a permission request is
     * pending.
     */
    private Uri sourceUri;
    private boolean requirePermission;


    /**
     * Builds a file URI for a fixed JPEG name in the external cache directory, returning null when
     * that directory is unavailable.
     */
    private Uri createCacheUri() {
        File outputDirectory = getActivity().getExternalCacheDir();
        Uri outputUri = null;
        if (outputDirectory != null) {
            File outputFile = new File(outputDirectory.getPath(),
                    "pickImageResult.jpeg");
            outputUri = Uri.fromFile(outputFile);
        }

        return outputUri;
    }

    private void loadSourceImage() {
        // Skipped when the caller flagged that permission is still needed; if binding left the
        // view unset, it is looked up in the dialog.
        if (!requirePermission) {
            if (cropCoverView != null) {
                cropCoverView.setImageUriAsync(sourceUri);
            } else {
                cropCoverView = dialog.findViewById(R.id.CropImageView);
                cropCoverView.setImageUriAsync(sourceUri);
            }
        }
    }

    public void cropImage() {
        if (cropCoverView != null) {
            // Asks the crop view for a 500×500 result; if it yields null, nothing is reported and
            // the dialog stays open.
            Bitmap croppedImage = cropCoverView.getCroppedImage(500, 500);
            if (croppedImage != null) {
                cropCoverView.setImageBitmap(croppedImage);
                resultListener.onImageCropped(croppedImage, sourceUri);
                dialog.dismiss();

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled picker, closes the dialog.
        if (resultCode == Activity.RESULT_OK) {
            Uri imageUri = getPickedImageUri(data);

            boolean permissionRequired = false;

            // Permission is requested only when all three hold: Android 6.0 or later,
            // READ_EXTERNAL_STORAGE not granted, and opening the URI failing with an errno cause.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    isPermissionDenied(imageUri)) {
                permissionRequired = true;
                sourceUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }

            if (!permissionRequired) {
                if (cropCoverView != null) {
                    cropCoverView.setImageUriAsync(imageUri);
                    sourceUri = imageUri;
                } else {
                    cropCoverView = dialog.findViewById(R.id.CropImageView);
                    sourceUri = imageUri;
                    cropCoverView.setImageUriAsync(imageUri);
                }
            }
        } else {
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.crop_button:
                cropImage();
                break;
            default:
                Log.d("CLICK ID", String.valueOf("error"));
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //GET THE DIALOG OF THE FRAGMENT
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        // The window feature is requested before setContentView, as Android requires features to
        // be set before content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        View v;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            v = View.inflate(getContext(), R.layout.layout_crop_screen_dialog, null);
        else
            v = View.inflate(getActivity(), R.layout.layout_crop_screen_dialog, null);
        dialog.setContentView(v);
        ButterKnife.bind(this, v);

        //LISTENER FOR THE CROPPED IMAGE RESULT
        resultListener = (ImageSaveListener) getActivity();
        // The arguments must hold a Parcelable under "uri"; "require_permission" defaults to
        // false.
        sourceUri = getArguments().getParcelable("uri");
        requirePermission = getArguments().getBoolean("require_permission", false);

        if (cropButton != null) {
            cropButton.setOnClickListener(this);
        } else {
            cropButton = dialog.findViewById(R.id.crop_button);
            cropButton.setOnClickListener(this);
        }


        // Runs last so both the crop view and sourceUri are set.
        loadSourceImage();

        return dialog;
    }


    //User response regarding permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0 is PackageManager.PERMISSION_GRANTED; a toast is shown when no URI is stored, the
        // result is empty, or the first permission was refused.
        if (sourceUri != null && grantResults.length > 0 && grantResults[0] == 0) {
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.permissions_not_granted), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Probes access by opening and closing a stream: success returns false, a
     * FileNotFoundException caused by ErrnoException returns true, and any other failure returns
     * false.
     */
    public boolean isPermissionDenied(Uri sourceUri) {
        try {
            InputStream stream = getActivity().getContentResolver().openInputStream(sourceUri);
            stream.close();
            return false;
        } catch (FileNotFoundException e) {
            if (e.getCause() instanceof ErrnoException) {
                return true;
            }
        } catch (Exception e) {
            //catch any other exception that may occur
        }
        return false;
    }


    /**
     * Get the URI of the picked image.<br>
     * Will return the cache URI for camera captures and the intent's data for gallery images.
     *
     * @param data the returned data of the activity result
     */
    public Uri getPickedImageUri(Intent data) {
        Uri imageUri = null;
        // A capture is assumed when there is no intent, the intent has no data URI, or its action
        // is IMAGE_CAPTURE.
        final boolean isCamera =
                data == null || data.getData() == null || (data.getAction() != null && data.getAction().equals("android.media.action.IMAGE_CAPTURE"));

        if (isCamera) {
            imageUri = createCacheUri();
        } else {
            imageUri = data.getData();
        }
        return imageUri;
    }


}
