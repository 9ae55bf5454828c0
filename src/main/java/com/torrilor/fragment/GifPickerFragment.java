/*
 * Shows a horizontal row of GIFs under a row of reaction categories, and passes the tapped GIF's
 * getGif value to the host activity. onCreateView binds the views, sets up search and reactions,
 * and starts two requests through CommentsHelper: the default list and the reaction names. Typed
 * searches, reaction taps and the close button each send a new request, and its response refills
 * the shared gifs list that the GIF adapter shows. onAttach must run first, because it sets the
 * listener and the analytics instance used later.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.GifAdapter;
import com.torrilor.adapter.ReactionAdapter;
import com.torrilor.model.Gif;
import com.torrilor.model.GifReactionsModelClass;
import com.torrilor.model.GifResponse;
import com.torrilor.model.comments.CommentsResponse;

import app.core.AppInitializer;
import app.analytics.LogUtils;
import app.callback.CommentsListener;
import app.callback.ErrorListener;
import app.callback.NavigationListener;
import app.callback.RequestListener;
import app.callback.UrlListener;
import app.ui.callback.api.ResultService;
import app.network.CommentsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import retrofit2.Response;

/**
 * This is a fragment for GIF picker
 */

public class GifPickerFragment extends Fragment implements RequestListener, NavigationListener, View.OnClickListener, CommentsListener, ResultService, UrlListener {
    /**
     * Released in onDestroyView, which sets every bound view field to null.
     */
    private Unbinder unbinder;
    private ErrorListener listener;
    /**
     * Created in onCreateView with this fragment as all three callbacks, so every response comes
     * back here.
     */
    private CommentsHelper requestHelper;
    private GifAdapter gifAdapter;
    private ReactionAdapter reactionsAdapter;
    /**
     * Created in setupSearch and filled when the reaction names arrive, with "Trending" first.
     */
    private List<String> reactionsList;
    /**
     * True only between a typed search and its response. A reaction-driven search leaves it false,
     * so the chosen reaction stays highlighted.
     */
    private Boolean isSearching = false;
    /**
     * The list behind gifAdapter. A "gif_fetch" response replaces it and builds a new adapter. A
     * "search_gif" response edits it in place and notifies the adapter, which keeps the same
     * reference.
     */
    private ArrayList<Gif> gifs = new ArrayList<>();
    private FirebaseAnalytics analytics;

    @BindView(R.id.txt_view_comment)
    EditText txtSearch;
    @BindView(R.id.rv_gif)
    RecyclerView gifRecyclerView;
    @BindView(R.id.p_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_close_search)
    AppCompatImageView btnCloseSearch;
    @BindView(R.id.gifReactions)
    RecyclerView gifReactionsRecyclerView;

    /**
     * This method to init the UI component for gif reaction recyclerview
     */
    private void setupReactionsRecycler() {
        gifReactionsRecyclerView.setHasFixedSize(true);
        gifReactionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        reactionsAdapter = new ReactionAdapter(getContext());
        gifReactionsRecyclerView.setAdapter(reactionsAdapter);
    }


    /**
     * This is a method to init the UI component for search gif
     */
    private void setupSearch() {
        reactionsList = new ArrayList<>();
        btnCloseSearch.setOnClickListener(this);
        // MULTIPLY tints the spinner's drawable red.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
    }


    /**
     * This is a method to init the recyclerview for the gif list
     */
    private void setupGifRecycler() {
        // The adapter holds the current gifs reference. This method runs again after each
        // "gif_fetch" response, so a replaced list gets a fresh adapter.
        gifAdapter = new GifAdapter(getContext(), gifs, GifPickerFragment.this);
        // After unbind this field is null, so a response that arrives after onDestroyView builds
        // the adapter but touches no views.
        if (gifRecyclerView != null) {
            gifRecyclerView.setHasFixedSize(true);
            gifRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            gifRecyclerView.setAdapter(gifAdapter);
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * This method logs Analytics data
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), GifPickerFragment.class.getSimpleName(), GifPickerFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gif_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // setupSearch must come before the requests, because onCallSuccess adds to the
        // reactionsList it creates.
        setupSearch();
        LogUtils.log("Gif Screen");
        Amplitude.getInstance().logEvent("Gif Screen");

        setupReactionsRecycler();
        // Reaction clicks arrive in onReactionSelected.
        reactionsAdapter.setListener(this);

        AppInitializer.init();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();

        requestHelper = new CommentsHelper(this, this, this);
        // Results come back by tag: "gif_fetch" in onRequestSuccess, "gif_rxn" in onCallSuccess.
        requestHelper.fetchProductCard("https://api.gifs.example/v1/reactions/gifs/list/", "gif_fetch");
        requestHelper.loadGifReactions("gif_rxn", getContext());

        // On the search key, the code hides the keyboard, shows the spinner and searches for the
        // typed text. Returning false leaves the action unconsumed.
        txtSearch.setOnEditorActionListener((TextView.OnEditorActionListener) (textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    requestHelper.searchGifs("search_gif", txtSearch.getText().toString());
                    isSearching = true;
                }
            }
            return false;
        });

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close button shows only while the box holds text. The setText("") calls
                // elsewhere trigger this and hide it.
                if (s.toString().equals(""))
                    btnCloseSearch.setVisibility(View.GONE);
                else
                    btnCloseSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtSearch.setOnClickListener(view1 -> txtSearch.setCursorVisible(true));
        return view;
    }

    /**
     * A reaction category was clicked
     *
     * @param reaction - the category name
     */
    @Override
    public void onReactionSelected(String reaction) {
        // "Trending" is the entry added first in onCallSuccess. It reloads the default list, while
        // any other name is used as a search term.
        if (reaction.equals("Trending"))
            requestHelper.fetchProductCard("https://api.gifs.example/v1/reactions/gifs/list/", "gif_fetch");
        else
            requestHelper.searchGifs("search_gif", reaction);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
        // Clearing the text also hides the close button through the text watcher.
        txtSearch.setText("");
    }


    @Override
    public void onItemClick(int position) {
        // The picked GIF is passed to the host through onGifPicked; position must be within the
        // current gifs list.
        listener.onGifPicked(gifs.get(position).getGif());
        Log.d("GifPickerFragment", "clipsClicked: " + gifs.get(position).getGif());
    }

    @Override
    public void onClick(View view) {
        // The close button drops the query and reloads the default list, and the "gif_fetch"
        // response rebuilds the adapter.
        if (view.getId() == R.id.btn_close_search) {
            txtSearch.setText("");
            progressBar.setVisibility(View.VISIBLE);
            requestHelper.fetchProductCard("https://api.gifs.example/v1/reactions/gifs/list/", "gif_fetch");
            btnCloseSearch.setVisibility(View.GONE);
        } else {
            Log.d("CLICK ID", "Error");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
        // The host must implement ErrorListener, or attaching throws.
        if (context instanceof ErrorListener) {
            listener = (ErrorListener) context;
        } else {
            throw new RuntimeException(context.toString() + " Must implement FragmentMessageListener");
        }

    }

    @Override
    public void onRequestSuccess(String response, String request_tag, int request_Id) {
        Gson gson = new Gson();
        switch (request_tag) {
            case "gif_fetch":
                GifResponse gifResponse = gson.fromJson(response, GifResponse.class);
                // Falls back to an empty list if the response has no data, so a later search
                // can still clear it.
                gifs = gifResponse.getData() != null ? gifResponse.getData() : new ArrayList<>();
                setupGifRecycler();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                break;

            case "search_gif":
                // The list is cleared and refilled in place so the adapter's reference stays
                // valid. Missing data leaves it empty. If no default list has arrived yet,
                // gifAdapter is null and is built here.
                GifResponse gifResponseAdd = gson.fromJson(response, GifResponse.class);
                gifs.clear();
                if (gifResponseAdd.getData() != null)
                    gifs.addAll(gifResponseAdd.getData());
                if (isSearching) {
                    // -1 selects no reaction, so no chip stays highlighted after a typed search.
                    reactionsAdapter.setSelectedPosition(-1);
                    reactionsAdapter.notifyDataSetChanged();
                    isSearching = false;
                }
                if (gifAdapter == null)
                    setupGifRecycler();
                else
                    gifAdapter.notifyDataSetChanged();
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                break;

            default:
                Log.d("RESPONSE TAG", "Error");
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError error, String request_tag, int request_Id) {

    }


    @Override
    public void onCallError(String error, String tag) {

    }

    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag) {
        // For reaction data ["Happy","Sad"], the row becomes ["Trending","Happy","Sad"]. A null
        // body leaves the row unchanged.
        if ("gif_rxn".equals(tag)) {
            GifReactionsModelClass grmc = (GifReactionsModelClass) response.body();
            if (grmc != null) {
                reactionsList.add("Trending");
                reactionsList.addAll(grmc.getData());
                reactionsAdapter.setItems(reactionsList);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        } else {
            return null;
        }
    }

    @Override
    public void onCommentsLoaded(CommentsResponse response, String request_tag) {
    }
}
