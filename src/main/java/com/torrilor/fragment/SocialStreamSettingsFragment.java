/*
 * Declares a fragment with a RecyclerView and a ProgressBar bound by id, whose RequestListener
 * success and error callbacks both do nothing.
 */
package com.torrilor.fragment;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.torrilor.R;

import app.callback.RequestListener;

public class SocialStreamSettingsFragment extends Fragment implements RequestListener {
    @BindView(R.id.social_stream_rv)
    RecyclerView socialStreamRV;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {

    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {

    }
}
