/*
 * Lets the user edit their profile (username, email, country, bio, password and profile picture)
 * and sends each change to the backend through ApiRequests and AuthApi. Profile data comes from
 * the launching intent or is fetched, and populateFields copies it into the views. The Done button
 * chains checks: a username check if the username changed, then an email check if the email
 * changed, then saveProfile. Every reply comes back through onRequestSuccess or onRequestError,
 * keyed by a string tag. A picture goes from the source dialog through a permission check, the
 * picker, onActivityResult, CropScreenDialog and onImageCropped into a multipart upload, with the
 * upload flags and fromCamera carrying state between those steps.
 */
package com.torrilor.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.torrilor.R;
import com.torrilor.customdialog.CropScreenDialog;
import com.torrilor.model.ClaimEmailScreen.ClaimEmailResponse;
import com.torrilor.model.profilescreen.ProfileResponse;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.ApiRequests;
import app.network.AuthApi;
import app.callback.ImageSaveListener;
import app.callback.RequestListener;
import app.analytics.LogUtils;
import app.core.AppInitializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * One instance handles clicks, crop results, network replies and country changes, so every
 * callback below runs against the same fields.
 */
public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener,
                                        ImageSaveListener, RequestListener,CountryCodePicker.OnCountryChangeListener {

    @BindView(R.id.app_bar_content_layout)
    RelativeLayout actionbarLayout;
    @BindView(R.id.profile_pic)
    CircleImageView profilePic;
    @BindView(R.id.bio_et)
    EditText bioET;
    @BindView(R.id.cancel_btn)
    AppCompatImageView cancelBtn;
    @BindView(R.id.change_pwd_layout)
    RelativeLayout changePwdLayout;
    @BindView(R.id.current_pwd_et)
    EditText currentPwdET;
    @BindView(R.id.new_pwd_et)
    EditText newPwdET;
    @BindView(R.id.verify_pwd_et)
    EditText verifyPwdET;
    @BindView(R.id.done_btn)
    TextView doneBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.username_et)
    EditText userNameET;
    @BindView(R.id.email_et)
    EditText emailET;
    @BindView(R.id.profile_pic_overlay)
    CircleImageView profilePicOverlay;
    @BindView(R.id.pbar)
    ProgressBar pBar;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.profile_pic_camera_btn)
    AppCompatImageView profilePicEditBtn;
    @BindView(R.id.ic_circle)
    CircleImageView imgCircleBg;
    @BindView(R.id.img_camera)
    CircleImageView imgCamera;
    @BindView(R.id.root_layout)
    RelativeLayout viewRoot;

    /**
     * Null until it comes from the intent or the server. The Done handler treats a null profile as
     * "nothing changed", which sends the form straight to saveProfile.
     */
    private UserProfileData userProfile;
    private final Context activityContext = this;
    /**
     * Built once per activity instance from the current time. The content type below and the body
     * written by writeFilePart and uploadPicture must use this same string, or the server cannot
     * split the parts.
     */
    private final String multipartBoundary = "apiclient-" + System.currentTimeMillis();
    private final String multipartContentType = "multipart/form-data;boundary=" + multipartBoundary;
    /**
     * Holds the last complete multipart body, not the raw PNG. The local of the same name in
     * uploadPicture shadows it.
     */
    private byte[] imageBytes;
    /**
     * Picks the endpoint the next cropped image is uploaded to. Both picture click cases set the
     * profile flag and clear the cover flag.
     */
    private boolean uploadingCoverPic = false, uploadingProfilePic = false;
    /**
     * Country name code sent as-is by saveProfile. It stays empty until the stored profile or the
     * picker supplies one.
     */
    private String countryCode = "";
    /**
     * Set once a cropped image is uploaded, so the cancel button reports RESULT_OK to the caller
     * instead of a plain back press.
     */
    private boolean profileChanged = false;
    /**
     * Chosen by the dialog's camera or gallery row and read later by launchImagePicker, possibly
     * after a permission round trip.
     */
    private boolean fromCamera = false;
    /**
     * Created once here and refilled by each buildImageSourceDialog call, so repeated taps reuse
     * one dialog.
     */
    private Dialog imageSourceDialog;
    private ApiRequests profileRequest;
    private AuthApi availabilityRequest;

    /**
     * The bringToFront calls set the z-order: the overlay, progress bar, action bar and camera
     * button are drawn above the picture.
     */
    private void initViews() {
        pBar.bringToFront();
        profilePicOverlay.bringToFront();
        profilePicOverlay.setImageResource(R.drawable.ic_black_background);
        imageSourceDialog = new Dialog(EditProfileActivity.this, R.style.MaterialDialogChatSheet);

        actionbarLayout.bringToFront();
        cancelBtn.setOnClickListener(this);
        profilePic.setOnClickListener(this);
        ccp.setOnCountryChangeListener(this);
        doneBtn.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        imgCamera.setOnClickListener(this);

        profilePicEditBtn.bringToFront();

        imgCircleBg.setImageResource(R.drawable.ic_circle_2);
        imgCamera.setImageResource(R.drawable.ic_camera_edit_profile);
    }

    /**
     * The order matters. initRequests must run before loadProfileData, because loadProfileData may
     * call profileRequest.fetchProfileData, and that field is still null until initRequests
     * creates it.
     */
    private void initScreen() {
        initViews();
        initRequests();
        loadProfileData();
        setupTextWatchers();
    }

    private void openChangePassword() {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        CommonUtils.startActivitySlideUp(intent, this);
    }

    private void showImageSourceOptions() {
        buildImageSourceDialog();
    }

    private void launchImagePicker() {
        // The result arrives in onActivityResult, which checks only the result code and not this
        // request code.
        startActivityForResult(CommonUtils.buildImageSourceIntent(fromCamera), 200);
    }

    /**
     * The caller must make sure userProfile is non-null. Each field is written only when its value
     * is present, and an empty picture URL falls back to the placeholder drawable.
     */
    private void populateFields() {
        if(userProfile.getProfilePic()!=null && !userProfile.getProfilePic().isEmpty())
            CommonUtils.loadImageDirect(userProfile.getProfilePic(), profilePic);
        else
            profilePic.setImageResource(R.drawable.ic_abios_bg);

        if(userProfile.getUsername() != null)
            userNameET.setText(userProfile.getUsername());

        if (userProfile.getCountryCode()!= null && !userProfile.getCountryCode().equals("")) {
            // The code is stored in the field as well as shown in the picker, so saving without
            // touching the picker still sends the stored country.
            countryCode = userProfile.getCountryCode();
            ccp.setCountryForNameCode(countryCode);
        }
        if(userProfile.getEmail()!=null)
            emailET.setText(userProfile.getEmail());
        if(userProfile.getBio()!=null)
            bioET.setText(userProfile.getBio());
    }

    /**
     * The focus listeners check the minimum length of 6 when a password field loses focus. The
     * three text watchers switch the confirm button to its white background once every field
     * qualifies.
     */
    private void setupTextWatchers() {

        if (newPwdET != null) {
            newPwdET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // For example, leaving the field with "abc" (length 3) shows the error
                        // snackbar and turns the text red, while "abcdef" (length 6) only hides
                        // the keyboard.
                        if (newPwdET.getText().length() < 6) {

                            // Password must be at least 6 characters
                            CommonUtils.showCustomSnackbar(getResources().getString(R.string.sign_up_error_3),
                                    EditProfileActivity.this, viewRoot);
                            newPwdET.setTextColor(getResources().getColor(R.color.txt_chat_report));
                        } else {
                            CommonUtils.hideKeyboard(EditProfileActivity.this);
                        }
                    }
                }
            });
        }

        if (verifyPwdET != null) {
            verifyPwdET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (verifyPwdET.getText().length() < 6) {

                            CommonUtils.showCustomSnackbar(getResources().getString(R.string.sign_in_error_4), EditProfileActivity.this,
                                    viewRoot);
                            verifyPwdET.setTextColor(getResources().getColor(R.color.txt_chat_report));
                        } else {
                            CommonUtils.hideKeyboard(EditProfileActivity.this);
                        }
                    }
                }
            });
        }

        currentPwdET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, current "x", new "abcdef" and verify "abcdef" give 1 > 0, 6 >= 6
                // and 6 >= 6, so the background is set. This code only ever sets it; nothing here
                // sets it back.
                if (currentPwdET.getText().length() > 0 && newPwdET.getText().length() >= 6 && verifyPwdET.getText().length() >= 6) {
                    confirmBtn.setBackground(activityContext.getResources().getDrawable(R.drawable.background_cornered_white));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The same three-field test runs in each watcher, so typing in any of the fields re-checks
        // the whole set.
        newPwdET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentPwdET.getText().length() > 0 && newPwdET.getText().length() >= 6 && verifyPwdET.getText().length() >= 6) {
                    confirmBtn.setBackground(activityContext.getResources().getDrawable(R.drawable.background_cornered_white));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verifyPwdET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentPwdET.getText().length() > 0 && newPwdET.getText().length() >= 6 && verifyPwdET.getText().length() >= 6) {
                    confirmBtn.setBackground(activityContext.getResources().getDrawable(R.drawable.background_cornered_white));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The address goes into the URL template with the tag "email_availability". onRequestSuccess
     * hides the progress bar and hands the reply to handleEmailCheckResponse.
     */
    private void checkEmailAvailability() {
        pBar.setVisibility(View.VISIBLE);
        if (CommonUtils.matchesEmailPattern(emailET.getText().toString())) {
            availabilityRequest.getTournamentInformation("https://apis.example/v1/user/check-email-availability/?email=%1s",
                    "email_availability", emailET.getText().toString());

        } else {
            CommonUtils.showCustomSnackbar("Not valid email", this, viewRoot);
            emailET.setTextColor(activityContext.getResources().getColor(R.color.txt_chat_report));
        }
    }

    private void checkUsernameAvailability() {

        // Accepts lengths 3 to 19. For example, "ab" (2) and a 20-character name are rejected,
        // while "abc" (3) passes on to the character check.
        if (userNameET.getText().length() > 2 && userNameET.getText().length() < 20) {
            if (CommonUtils.isUsernameValid(userNameET.getText().toString())) {
                userNameET.setTextColor(activityContext.getResources().getColor(R.color.white));
                // On success the "user name availability" case in onRequestSuccess moves on to the
                // email step. On failure onRequestError reports the name as taken.
                availabilityRequest.getTournamentInformationWithAuth("https://apis.example/v1/user/check-username-availability/?username=%1s",
                        "user name availability", userNameET.getText().toString());

            } else {
                CommonUtils.showCustomSnackbar("Invalid characters used. Only A-Z, 0-9 and underscore is allowed", EditProfileActivity.this,
                        viewRoot);
                userNameET.setTextColor(activityContext.getResources().getColor(R.color.txt_chat_report));
            }
        } else {
            CommonUtils.showCustomSnackbar("Username must be between 2 and 20 characters", EditProfileActivity.this,
                    viewRoot);
            userNameET.setTextColor(activityContext.getResources().getColor(R.color.txt_chat_report));
        }
    }

    /**
     * A reply that does not parse, or has no data, leaves the form as it is; the caller has
     * already hidden the progress bar. Only an available email goes on to save.
     */
    private void handleEmailCheckResponse(String response) {
        ClaimEmailResponse responseParser = new Gson().fromJson(response, ClaimEmailResponse.class);
        if (responseParser != null && responseParser.getData() != null) {
            if (responseParser.getData().isAvailable()) {
                saveProfile();
            } else {
                CommonUtils.showCustomSnackbar("Email not available", this, viewRoot);
                emailET.setTextColor(activityContext.getResources().getColor(R.color.txt_chat_report));
            }
        }
    }

    /**
     * Replaces the held profile with the server's copy. A null data field leaves userProfile null
     * and the views untouched.
     */
    private void handleProfileResponse(String response) {
        ProfileResponse responseParser = new Gson().fromJson(response, ProfileResponse.class);
        if (responseParser != null) {
            userProfile = responseParser.getData();
            if (userProfile != null)
                populateFields();
        }
    }

    /**
     * Sends all four fields and countryCode whether or not each one changed. The "update_profile"
     * success case finishes the activity with RESULT_OK.
     */
    private void saveProfile(){
        pBar.setVisibility(View.VISIBLE);
        profileRequest.updateProfile("https://apis.example/v1/user/save-profile/", "update_profile",userNameET.getText().toString(),
                emailET.getText().toString(), countryCode, bioET.getText().toString());
    }

    /**
     * Always the same file name in the external cache directory, so each capture overwrites the
     * previous one. Returns null when there is no external cache.
     */
    private Uri getTempImageUri() {
        File cacheDir = getExternalCacheDir();
        if (cacheDir != null) {
            File tempFile = new File(cacheDir.getPath(), "pickImageResult.jpeg");
            return Uri.fromFile(tempFile);
        }
        return null;
    }

    /**
     * A Serializable profile passed under "profile_data" avoids a network call. Otherwise the
     * profile is fetched, and the reply fills the fields through handleProfileResponse.
     */
    private void loadProfileData() {

        userProfile = (UserProfileData) getIntent().getSerializableExtra("profile_data");
        if (userProfile != null) {
            populateFields();
        } else {
            getIntent().getIntExtra("user_id", 0);

            profileRequest.fetchProfileData("https://apis.example/v1/user/private-profile/", "profile_data");
        }
    }

    /**
     * Creates both request helpers with this activity, so their replies come back through this
     * activity's onRequestSuccess and onRequestError.
     */
    private void initRequests() {
        bioET.setImeOptions(EditorInfo.IME_ACTION_DONE);
        bioET.setRawInputType(InputType.TYPE_CLASS_TEXT);
        profileRequest = new ApiRequests(this);
        availabilityRequest = new AuthApi(this);
    }

    @Override
    public void onCountrySelected(){
        // Only updates the field; the new country reaches the server on the next saveProfile.
        countryCode = ccp.getSelectedCountryNameCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture ends here. The request code is not checked, so any OK result
        // is treated as an image.
        if (resultCode != Activity.RESULT_OK)
            return;
        final Uri imageUri = getImageUriFromIntent(data);

        // Check for the needed permissions
        // as a precondition for the action to take place.
        boolean requirePermissions = false;
        // Storage permission is requested only on API 23 or higher, only when it is not granted,
        // and only when opening the URI fails with an errno cause. The crop dialog still opens and
        // is told through "require_permission".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                needsStoragePermission(imageUri)) {
            requirePermissions = true;
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    0);
        }

        // A null URI, such as the camera path with no external cache, shows no crop dialog and so
        // uploads nothing.
        if (imageUri != null) {
            DialogFragment fragment = new CropScreenDialog();
            Bundle args = new Bundle();
            args.putParcelable("uri", imageUri);
            args.putBoolean("require_permission", requirePermissions);
            fragment.setArguments(args);
            fragment.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // After a picture upload the caller gets RESULT_OK so it can refresh. Otherwise
                // the normal back handling closes the screen.
                if (profileChanged) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.cancel_button:
                CommonUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.change_pwd_layout:
                openChangePassword();
                break;
            case R.id.confirm_btn:
                // Only checks that the two new passwords are equal; length is checked by the focus
                // listeners. All three values go to the server, and the reply is handled under
                // "change_password".
                if (!newPwdET.getText().toString().equals(verifyPwdET.getText().toString())) {
                    CommonUtils.showCustomSnackbar(activityContext.getResources().getString(R.string.password_not_match),
                            this, viewRoot);
                    newPwdET.setTextColor(getResources().getColor(R.color.txt_chat_report));
                } else {
                    profileRequest.changePassword("https://apis.example/v1/rest-auth/password/change/"
                            ,currentPwdET.getText().toString(),
                            newPwdET.getText().toString(),
                           verifyPwdET.getText().toString(),"change_password");
                    CommonUtils.hideKeyboard(this);
                    pBar.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.done_btn:

                // A null stored value compares as "". For example, an unchanged username with an
                // edited email calls checkEmailAvailability, an edited username calls
                // checkUsernameAvailability first, and no changes save at once.
                if (userProfile == null || userNameET.getText().toString().equals(userProfile.getUsername() != null ? userProfile.getUsername() : "")) {
                    if (userProfile == null || emailET.getText().toString().equals(userProfile.getEmail() != null ? userProfile.getEmail() : "")) {
                        saveProfile();

                    } else {
                        checkEmailAvailability();
                    }

                } else {
                    checkUsernameAvailability();
                }

                break;
            // Both the camera icon and the picture itself start a profile picture (not cover)
            // upload.
            case R.id.img_camera:
                uploadingCoverPic = false;
                uploadingProfilePic = true;
                showImageSourceOptions();
                break;
            case R.id.profile_pic:
                uploadingCoverPic = false;
                uploadingProfilePic = true;
                showImageSourceOptions();
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        initScreen();
        LogUtils.log("Edit profile");
        Amplitude.getInstance().logEvent("Edit profile");
        AppInitializer.initialize();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 786: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchImagePicker();
                }
                return;
            }
        }
    }

    /**
     * Inflates a fresh layout on every call and sets it as the dialog content, so the listeners
     * below attach to the new views each time.
     */
    public void buildImageSourceDialog() {

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_dialog_change_userpic, null);
        imageSourceDialog.setContentView(view);
        imageSourceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageSourceDialog.getWindow().setGravity(Gravity.BOTTOM);

        CircleImageView imgTakePhoto = imageSourceDialog.findViewById(R.id.img_take_photo);
        CircleImageView imgGallery = imageSourceDialog.findViewById(R.id.img_gallery);
        CircleImageView imgRemove = imageSourceDialog.findViewById(R.id.ic_image_remove);

        RelativeLayout viewTakePhoto = imageSourceDialog.findViewById(R.id.view_take_photo);
        RelativeLayout viewGallery = imageSourceDialog.findViewById(R.id.view_gallery);
        RelativeLayout viewRemove = imageSourceDialog.findViewById(R.id.view_remove_image);

        AppCompatImageView btnClose = imageSourceDialog.findViewById(R.id.btn_close);
        imgTakePhoto.setImageResource(R.drawable.ic_take_photo);
        imgGallery.setImageResource(R.drawable.ic_gallery_edit_profile);
        imgRemove.setImageResource(R.drawable.ic_remove_profile);

        // Dismisses first, then asks the server to remove the picture. The success case shows a
        // snackbar and fetches the profile again.
        viewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSourceDialog.dismiss();
                profileRequest.postEmpty("https://apis.example/v1/user/remove-profile-picture/"
                        ,"remove_profile_pic");
            }
        });
        viewTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the permission check, because after a grant
                // onRequestPermissionsResult calls launchImagePicker without knowing which row was
                // tapped.
                fromCamera = true;
                imageSourceDialog.dismiss();
                if (ContextCompat.checkSelfPermission(EditProfileActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Below API 23, permissions are granted at install time, so there is no
                    // runtime prompt and the picker opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                    } else {
                        launchImagePicker();
                    }
                } else {
                    launchImagePicker();
                }
            }
        });


        viewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromCamera = false;
                imageSourceDialog.dismiss();
                if (ContextCompat.checkSelfPermission(EditProfileActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                    } else {
                        launchImagePicker();
                    }
                } else {
                    launchImagePicker();
                }
            }
        });


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSourceDialog.dismiss();
            }
        });

        imageSourceDialog.show();
    }
    /**
     * Encodes the bitmap as PNG and wraps it in one form-data file part followed by the closing
     * delimiter. The body is "--boundary", the part headers, a blank line, the PNG bytes, CRLF,
     * then "--boundary--" CRLF.
     */
    private void uploadPicture(Bitmap profilePhotoBitmap) {

        // Convert photo to byte array
        final byte[] imageBytes = bitmapToPngBytes(profilePhotoBitmap);

        // Construct the multipart body.
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final DataOutputStream requestBody = new DataOutputStream(bos);
        try {
            writeFilePart(requestBody, imageBytes, "ic_action_android.png");
            // The trailing "--" after the boundary marks the end of the multipart body.
            requestBody.writeBytes("--" + multipartBoundary + "--" + "\r\n");
            this.imageBytes = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The cover flag is checked first. If neither flag is set, no request is sent and the
        // progress bar shown by onImageCropped stays visible.
        if (uploadingCoverPic) {
            profileRequest.uploadFile(this, "set_cover_pic",
                    "https://apis.example/v1/user/set-cover-picture/", CommonUtils.getRequestHeaders(),multipartContentType
                    , this.imageBytes);
        }
        else if (uploadingProfilePic) {
            profileRequest.uploadFile(this,"set_profile_pic",
                    "https://apis.example/v1/user/set-profile-picture/", CommonUtils.getRequestHeaders(),
                    multipartContentType, this.imageBytes); }
    }

    /**
     * Treated as a camera result when there is no intent, no data URI, or the action is image
     * capture. Otherwise the picked content URI is used.
     */
    public Uri getImageUriFromIntent(Intent data) {
        // Without a data Uri the picture came from the camera and was written to the temp file.
        boolean isCamera = data == null || data.getData() == null ||
                (data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE));
        return isCamera ? getTempImageUri() : data.getData();
    }

    @Override
    public void onImageCropped(Bitmap croppedBitmap, Uri imageUri) {

        if (uploadingProfilePic) {
            profilePic.setImageBitmap(croppedBitmap);
        }
        pBar.setVisibility(View.VISIBLE);
        uploadPicture(croppedBitmap);

        profileChanged = true;
    }

    /**
     * Writes the boundary line, a Content-Disposition header with field name "uploaded_file", a
     * blank line, the file bytes and a closing CRLF.
     */
    private void writeFilePart(final DataOutputStream dos, final byte[] bytes, final String filename) throws IOException {

        // Start the content to be sent as an image file.
        String header = "--" + multipartBoundary + "\r\n" +
                "Content-Disposition: form-data; name=\"uploaded_file\"" +
                "; filename=\"" + filename + "\"" + "\r\n";
        dos.writeBytes(header);
        dos.writeBytes("\r\n");

        // Create a byte array buffer with maxBufferSize on how much
        // data can be sent via an OutputBytesStream.
        final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

        int bytesRead, bytesAvailable, bufferSize;
        // Copies in chunks of at most 1 MiB. For example, 2.5 MiB of PNG is read as 1 MiB, 1 MiB
        // and 0.5 MiB; then available() is 0 and the next read returns 0 or -1, which ends the
        // loop.
        final int maxBufferSize = 1024 * 1024;
        bytesAvailable = bis.available();
        bufferSize = Math.min(bytesAvailable, maxBufferSize);
        // Sized for the first chunk; later chunks are never larger, because each one is capped by
        // the same maximum or by what remains.
        final byte[] buffer = new byte[bufferSize];

        // read file and write it into bos Object
        bytesRead = bis.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {
            dos.write(buffer, 0, bufferSize);
            bytesAvailable = bis.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = bis.read(buffer, 0, bufferSize);
        }
        dos.writeBytes("\r\n");
    }

    /**
     * PNG is lossless, so the quality argument has no effect and the result is the full PNG
     * encoding.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, outputStream);
        return outputStream.toByteArray();
    }

    @Override
    public void onRequestSuccess(String response, String requestTag, int requestId) {
        switch (requestTag) {
            case "profile_data":
                pBar.setVisibility(View.GONE);
                handleProfileResponse(response);
                break;
            case "email_availability":
                pBar.setVisibility(View.GONE);
                handleEmailCheckResponse(response);
                break;
            case "set_profile_pic":
                pBar.setVisibility(View.GONE);
                break;
            // The progress bar is left visible because the activity finishes at once, returning
            // RESULT_OK.
            case "update_profile":
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case "change_password":
                pBar.setVisibility(View.GONE);
                finish();
                break;
            // The username is free, so the flow goes on exactly like the Done handler's inner
            // branch: save if the email is unchanged, otherwise check the email first.
            case "user name availability":
                if (emailET.getText().toString().equals(userProfile.getEmail() != null ? userProfile.getEmail() : "")) {
                    saveProfile();
                } else {
                    checkEmailAvailability();
                }
                break;
            case "set_cover_pic":
                pBar.setVisibility(View.GONE);
                break;
            // Fetching again under "profile_data" refills the fields through
            // handleProfileResponse. RESULT_OK tells the caller the picture changed.
            case "remove_profile_pic":

                CommonUtils.showCustomSnackbar("Removed profile picture successfully", EditProfileActivity.this, viewRoot);

                profileRequest.fetchProfileData("https://apis.example/v1/user/private-profile/", "profile_data");
                setResult(RESULT_OK);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }

        CommonUtils.refreshMainScreen();
    }

    @Override
    public void onRequestError(VolleyError error, String requestTag, int requestId) {
        switch (requestTag) {
            case "email_availability":
                pBar.setVisibility(View.GONE);
                CommonUtils.showCustomSnackbar("Email not available", this, viewRoot);
                emailET.setTextColor(getResources().getColor(R.color.txt_chat_report));
                break;
            case "set_profile_pic":
                pBar.setVisibility(View.GONE);
                break;
            case "update_profile":
                pBar.setVisibility(View.GONE);
                CommonUtils.showCustomSnackbar(activityContext.getResources().getString(R.string.profile_update_failure),
                        this, viewRoot);
                break;
            case "user name availability":
                pBar.setVisibility(View.GONE);
                CommonUtils.showCustomSnackbar("User name already exist.", this, viewRoot);
                userNameET.setTextColor(getResources().getColor(R.color.txt_chat_report));
                break;
            case "change_password":
                pBar.setVisibility(View.GONE);
                CommonUtils.showCustomSnackbar(activityContext.getResources().getString(R.string.check_current_password),
                        this, viewRoot);
                currentPwdET.setTextColor(getResources().getColor(R.color.txt_chat_report));
                break;
            case "set_cover_pic":
                pBar.setVisibility(View.GONE);
                break;
            default:
                Log.d("RESPONSE FAIL", "Error");
                break;
        }
    }
    /**
     * Returns true only when opening the URI throws FileNotFoundException caused by an
     * ErrnoException. A successful open, any other exception, or a FileNotFoundException without
     * that cause returns false.
     */
    public boolean needsStoragePermission(Uri uri) {
        try {
            getContentResolver().openInputStream(uri).close();
            return false;
        }
        catch (FileNotFoundException e) {
            if (e.getCause() instanceof ErrnoException) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }
}
