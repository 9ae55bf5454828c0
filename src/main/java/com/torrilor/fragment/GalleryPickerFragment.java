package com.torrilor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.GalleryAdapter;
import com.torrilor.utils.CommonUtils;

import androidx.core.content.ContextCompat;

import app.callback.ErrorListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a fragment that shows the gallery images from where we can select an image
 */

public class GalleryPickerFragment extends Fragment implements ErrorListener {

    private ErrorListener listener;
    Unbinder unbinder;
    private FirebaseAnalytics analytics;
    private List<String> imagePaths;
    GalleryAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.galleryFab)
    FloatingActionButton galleryFab;


    /**
     * This method load the paths of image from the gallery
     */
    private ArrayList<String> loadImagePaths(Activity activity) {
        // The list is built fresh on each call, so callers that append it grow their own list
        // rather than this one.
        ArrayList<String> imagePathList = new ArrayList<>();
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // No selection, arguments or sort order: every image row the resolver returns is read, in
        // the provider's default order.
        Cursor cursor = activity.getContentResolver().query(imagesUri, projection, null, null, null);
        // A null cursor yields an empty list instead of an exception.
        if (cursor != null) {
            int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                imagePathList.add(cursor.getString(dataColumnIndex));
            }
            cursor.close();
        }
        return imagePathList;
    }


    // Find the URI for storing the captured image
    private Uri getCameraImageUri() {
        Uri media = null;

        // getContext() is read twice, so both checks must pass for a path; without a context or external
        // cache dir the result is null.
        if (getContext() != null) {
            File mediaStorageDir = getContext().getExternalCacheDir();
            if (mediaStorageDir != null) {
                // The file name is fixed, so each capture overwrites the previous one in the cache
                // dir.
                media = Uri.fromFile(new File(mediaStorageDir.getPath(), "pickImageResult.jpeg"));
            }
        }

        return media;
    }


    /**
     * This method setup the recyclerview for gallery image
     */
    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // Three columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        adapter = new GalleryAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * This method starts the image source intent for a result
     */
    private void openImagePicker() {
        Intent productImageSourceIntent = CommonUtils.buildImageSourceIntent(false);
        // 200 is the request code onActivityResult checks; change both together.
        startActivityForResult(productImageSourceIntent, 200);
    }


    /**
     * This method appends the gallery image paths and refreshes the adapter
     */
    private void refreshImages() {
        // Appends rather than replaces, so calling this twice lists every image twice after the
        // "camera" entry.
        this.imagePaths.addAll(loadImagePaths(getActivity()));
        adapter.setItems(imagePaths);
    }


    /**
     * This method forwards the cancel event to the listener
     */
    @Override
    public void onCancel() {
        // listener is set in onAttach; before attach this throws a NullPointerException.
        listener.onCancel();

    }

    /**
     * Error Listener
     */
    @Override
    public void onGifPicked(String gifUrl) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if called twice, so this must run once per
        // onCreateView.
        unbinder.unbind();
    }


    /**
     * This method logs Analytics data
     */
    @Override
    public void onResume() {
        super.onResume();
        // getActivity() may be null once detached; the analytics call is skipped then.
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), GalleryPickerFragment.class.getSimpleName(), GalleryPickerFragment.class.getSimpleName());
    }

    @Override
    public void onImagePicked(String imagePath) {
        // Forwards an adapter pick straight to the host.
        listener.onImagePicked(imagePath);

    }


    /**
     * This method  request android 6.0 a runtime permission to fetch media from gallery
     *
     * @param isVisibleToUser whether the fragment is shown
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                // The list is rebuilt on every visible call, with a single "camera" entry ahead
                // of the image paths.
                this.imagePaths.clear();
                this.imagePaths.add("camera");
                adapter.setItems(imagePaths);
                if (getContext() != null) {
                    // Without the read permission on API 23+, the list is filled later by
                    // onRequestPermissionsResult; below 23 the install-time grant lets it load at
                    // once.
                    if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 781 must match the request code checked in
                            // onRequestPermissionsResult.
                            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 781);
                        } else refreshImages();
                    } else refreshImages();
                }
            }
        } else {
            Log.d("MyFragment", "Fragment is not visible.");
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        // imagePaths exists only after the view is created; code that touches it earlier throws.
        this.imagePaths = new ArrayList<>();
        return view;
    }


    /**
     * This is a method to initialize the content of the fragment page
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Adapter clicks come back to this fragment's ErrorListener methods and are passed to the
        // host.
        adapter.setListener(this);
        galleryFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    // With the permission missing on API 23+, the FAB asks for it and does not
                    // open the picker; the user has to tap again after granting.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 781);
                        } else openImagePicker();
                    } else openImagePicker();
                }
            }
        });
    }


    /**
     * This method check the result of runtime permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 781) {
            // An empty grantResults means the request was cancelled and is treated as a denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (getActivity() != null) {
                    // Rebuilds the list, keeping the "camera" entry ahead of the image paths.
                    imagePaths.clear();
                    imagePaths.add("camera");
                    refreshImages();
                }
            } else
                Toast.makeText(getContext(), "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 881) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                listener.onCancel();
            } else
                Toast.makeText(getContext(), "Permission denied to read your Camera", Toast.LENGTH_SHORT).show();
        }


    }


    /*
     * Get the URI of the selected image
     */
    public Uri getPickedImageUri(Intent intent) {
        // No intent or no data is taken as a camera capture, whose result is the fixed cache file.
        boolean isCamera = intent == null || intent.getData() == null;
        if (!isCamera) {
            String action = intent.getAction();
            // An intent with data still counts as a camera result when its action is
            // ACTION_IMAGE_CAPTURE.
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCameraImageUri() : intent.getData();
    }


    /**
     * This method set the instance of the Listener
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The analytics instance is set only if getContext() is non-null here; onResume uses it
        // unguarded.
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
        if (context instanceof ErrorListener) {
            listener = (ErrorListener) context;
        } else {
            // The host activity must implement ErrorListener, else attaching fails at once.
            throw new RuntimeException(context.toString() + " Must implement FragmentMessageListener");
        }
    }


    /**
     * This method passes the path of the picked image to the listener
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri selectedImageUri = getPickedImageUri(data);
            listener.onImagePicked(getPathFromUri(selectedImageUri));
        }
    }


    /**
     * This method retrieve the path of the image from its uri
     *
     * @param uri the Uri of the image/gif
     * @return it give the path of the image as string
     */
    public String getPathFromUri(Uri uri) {
        // Returns "" when the fragment has no activity.
        String path = "";
        if (getActivity() != null) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                // A null cursor, as for a file URI, falls back to the URI's own path.
                path = uri.getPath();
            } else {
                // Without a row or a DATA column the path stays ""; getColumnIndex returns -1 when
                // the column is absent.
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (idx != -1)
                        path = cursor.getString(idx);
                }
                cursor.close();
            }
        }

        return path;
    }

}
