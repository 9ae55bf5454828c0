/*
 * Lets the user pick teams or players to tag on a post, with the "is_team" extra choosing the
 * mode, and hands the picks back to the caller. On create it binds views, builds empty lists,
 * reads earlier picks from the intent, adds one label chip per name and id pair, and requests a
 * suggested list for the game; each edit of the search box sends a search request. Replies reach
 * onRequestSuccess, keyed by the api tag given with each request, and refill suggestedTeams in
 * place, marking rows whose id is already tagged. onTag, onUntag and the chip remove listener keep
 * the name list, the id list and the chips in step. Done, the back arrow and system back each pack
 * the four lists into the result intent, with code 2 for teams and 3 for players.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.SuggestedTeamsAdapter;
import com.torrilor.model.SuggestedInfo.SuggestedResponseModel;
import com.torrilor.model.SuggestedInfo.SuggestedTeam;
import com.torrilor.utils.CommonUtils;

import app.callback.OpenCloseListener;
import app.callback.RequestListener;
import app.network.OnboardingRequester;

import java.util.ArrayList;

public class TagPlayersTeamsNewPostActivity extends AppCompatActivity implements RequestListener, OpenCloseListener {
    /**
     * Backing list of the adapter, which receives this same reference; it is refilled with clear
     * and addAll, never reassigned, so the adapter keeps showing it.
     */
    private ArrayList<SuggestedTeam> suggestedTeams;
    /**
     * Holds the same objects as the last suggested batch; search results do not touch it, so
     * removing a chip can still unmark those rows after a search replaced the visible list.
     */
    private ArrayList<SuggestedTeam> allSuggestedTeams;
    /**
     * Tagged names, paired by position with the id lists below when chips are built in
     * loadInitialData.
     */
    private ArrayList<String> teamsTagged, playersTagged;
    private ArrayList<Integer> taggedTeamIds, taggedPlayerIds;
    /**
     * Falls back to 0 when the "game_id" extra is absent; it is sent with every request.
     */
    private int gameId;
    @BindView(R.id.txt_search)
    EditText txtSearch;
    @BindView(R.id.img_search)
    AppCompatImageView imgSearch;
    @BindView(R.id.list_suggested)
    RecyclerView listSuggested;
    @BindView(R.id.head_post)
    TextView txtHeadPost;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.txt_done)
    TextView txtDone;
    @BindView(R.id.txt_tagged)
    TextView txtTagged;
    @BindView(R.id.p_bar)
    ProgressBar progressBar;
    @BindView(R.id.txt_suggested)
    TextView txtSuggested;
    @BindView(R.id.close_search)
    AppCompatImageView btnCloseSearch;
    @BindView(R.id.view_no_result)
    RelativeLayout viewNoResult;
    /**
     * Looked up with findViewById in initViews rather than by ButterKnife, so it is null until
     * initViews runs.
     */
    private AutoLabelUI labelView;
    private OnboardingRequester requestHelper;
    /**
     * Chooses the team or player branch in every method: ids, names, header text, request tag and
     * result code.
     */
    private boolean isTeam;
    private SuggestedTeamsAdapter adapter;
    private ArrayList<Integer> gameIds;

    /**
     * Needs initViews to have set labelView first; the handlers read the lists at click time, so
     * the lists replaced in loadInitialData are the ones used.
     */
    private void setupListeners() {
        btnCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which sends a search with an empty query;
                // showSearchResults then sets the label back to "Suggested".
                txtSearch.setText("");
            }
        });
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Output keys differ from the input extra keys read in loadInitialData
                // ("team_tagged" against "teams_tagged"), so the caller must read these names.
                bundle.putSerializable("team_tagged", teamsTagged);
                bundle.putSerializable("player_tagged", playersTagged);
                bundle.putSerializable("team_id", taggedTeamIds);
                bundle.putSerializable("playedId", taggedPlayerIds);
                intent.putExtras(bundle);
                // The result code tells the caller which kind of list came back: 2 for teams, 3
                // for players.
                if (isTeam) {
                    setResult(2, intent);
                } else {
                    setResult(3, intent);
                }
                finish();
            }
        });
        // Returns exactly the same result as the done button.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("team_tagged", teamsTagged);
                bundle.putSerializable("player_tagged", playersTagged);
                bundle.putSerializable("team_id", taggedTeamIds);
                bundle.putSerializable("playedId", taggedPlayerIds);
                intent.putExtras(bundle);
                if (isTeam) {
                    setResult(2, intent);
                } else {
                    setResult(3, intent);
                }
                finish();
            }
        });
        // Fires when the last chip goes, hiding the tagged heading.
        labelView.setOnLabelsEmptyListener(new AutoLabelUI.OnLabelsEmptyListener() {
            @Override
            public void onLabelsEmpty() {
                txtTagged.setVisibility(View.GONE);
            }
        });
        // The position argument is matched against team or player ids, the same values passed as
        // the second argument of addLabel.
        labelView.setOnRemoveLabelListener(new AutoLabelUI.OnRemoveLabelListener() {
            @Override
            public void onRemoveLabel(View view, int position) {
                if (isTeam) {

                    // A name is dropped from teamsTagged when the id is in the last suggested
                    // batch or in the visible list.
                    for (int i = 0; i < allSuggestedTeams.size(); i++) {
                        if (position == allSuggestedTeams.get(i).getTeamID()) {
                            allSuggestedTeams.get(i).setTagged(false);
                            String name = allSuggestedTeams.get(i).getName();
                            teamsTagged.remove(name);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    for (int i = 0; i < suggestedTeams.size(); i++) {
                        if (position == suggestedTeams.get(i).getTeamID()) {
                            suggestedTeams.get(i).setTagged(false);
                            teamsTagged.remove(suggestedTeams.get(i).getName());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Drops the matching id so the returned id list agrees with the remaining
                    // chips.
                    for (int i = 0; i < taggedTeamIds.size(); i++) {
                        if (position == taggedTeamIds.get(i)) {
                            taggedTeamIds.remove(i);
                        }
                    }
                } else if (!isTeam) {
                    for (int j = 0; j < allSuggestedTeams.size(); j++) {
                        if (position == allSuggestedTeams.get(j).getPlayerID()) {
                            allSuggestedTeams.get(j).setTagged(false);
                            String name = allSuggestedTeams.get(j).getNickName();
                            playersTagged.remove(name);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    for (int i = 0; i < suggestedTeams.size(); i++) {
                        if (position == suggestedTeams.get(i).getPlayerID()) {
                            suggestedTeams.get(i).setTagged(false);
                            playersTagged.remove(suggestedTeams.get(i).getNickName());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    for (int i = 0; i < taggedPlayerIds.size(); i++) {
                        if (position == taggedPlayerIds.get(i)) {
                            taggedPlayerIds.remove(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Intent extras replace the empty lists from initViews; getStringArrayListExtra and
     * getIntegerArrayListExtra return null when an extra is absent, so only the current mode's two
     * lists are reset to empty, and the other mode's lists keep whatever the intent gave.
     */
    private void loadInitialData() {
        Intent intent = getIntent();
        intent.getBooleanExtra("is_link", false);
        isTeam = getIntent().getBooleanExtra("is_team", false);
        gameId = getIntent().getIntExtra("game_id", 0);
        teamsTagged = getIntent().getStringArrayListExtra("teams_tagged");
        taggedTeamIds = getIntent().getIntegerArrayListExtra("tagged_teams_id");
        playersTagged = getIntent().getStringArrayListExtra("players_tagged");
        taggedPlayerIds = getIntent().getIntegerArrayListExtra("tagged_players_id");
        gameIds.add(gameId);
        // Must follow initViews, since the adapter keeps the suggestedTeams reference created
        // there.
        adapter = new SuggestedTeamsAdapter(suggestedTeams, TagPlayersTeamsNewPostActivity.this, this, isTeam);
        setupRecyclerView(listSuggested, adapter);
        if (isTeam) {
            txtHeadPost.setText("Tag Teams");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            // The "suggested_data" tag routes the reply to populateSuggested, which hides the
            // spinner; a failure hides it in onRequestError.
            requestHelper.fetchFormattedById("https://api.example/v1/feed/teams/?game_id=%1$s", gameId, "suggested_data");
            if (taggedTeamIds == null) {
                taggedTeamIds = new ArrayList<>();
            }
            if (teamsTagged == null) {
                teamsTagged = new ArrayList<>();
            }
            // Chips pair names and ids by index and stop at the shorter list: 3 names with 2 ids
            // give two chips, and the third name stays in teamsTagged without a chip.
            if (teamsTagged != null && !teamsTagged.isEmpty() &&
                    taggedTeamIds != null && !taggedTeamIds.isEmpty()) {
                for (int i = 0; i < teamsTagged.size(); i++) {
                    if (i < teamsTagged.size() && i < taggedTeamIds.size()) {
                        labelView.addLabel(teamsTagged.get(i), taggedTeamIds.get(i));
                    }
                }
                // Header shows the chip count, e.g. two chips give "Tag Teams (2)".
                int n = labelView.getLabels().size();
                if (n > 0) {
                    txtHeadPost.setText("Tag Teams (" + n + ")");
                }
            }
        } else if (!isTeam) {
            txtHeadPost.setText("Tag Players");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            requestHelper.fetchFormattedById("https://api.example/v1/feed/players/?game_id=%1$s", gameId, "suggested_data");
            if (taggedPlayerIds == null) {
                taggedPlayerIds = new ArrayList<>();
            }
            if (playersTagged == null) {
                playersTagged = new ArrayList<>();
            }
            if (playersTagged != null && !playersTagged.isEmpty() &&
                    taggedPlayerIds != null && !taggedPlayerIds.isEmpty()) {
                for (int j = 0; j < playersTagged.size(); j++) {
                    if (j < playersTagged.size() && j < taggedPlayerIds.size()) {
                        labelView.addLabel(playersTagged.get(j), taggedPlayerIds.get(j));
                    }
                }
            }
            int n = labelView.getLabels().size();
            if (n > 0) {
                txtHeadPost.setText("Tag Players (" + n + ")");
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, since it uses progressBar and txtSearch, and before
     * loadInitialData, which needs labelView, requestHelper and the lists.
     */
    private void initViews() {
        labelView = (AutoLabelUI) findViewById(R.id.label_view);
        labelView.setBackgroundResource(R.drawable.background_label_tag);
        labelView.setLabelPadding(10);
        labelView.setTextSize(32);
        requestHelper = new OnboardingRequester(TagPlayersTeamsNewPostActivity.this);
        suggestedTeams = new ArrayList<>();
        allSuggestedTeams = new ArrayList<>();
        teamsTagged = new ArrayList<>();
        playersTagged = new ArrayList<>();
        taggedTeamIds = new ArrayList<>();
        taggedPlayerIds = new ArrayList<>();
        // Tints the indeterminate spinner red.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED,
                android.graphics.PorterDuff.Mode.MULTIPLY);
        gameIds = new ArrayList<>();
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnCloseSearch.setVisibility(View.VISIBLE);
                if (isTeam) {
                    requestHelper.fetchFormattedWithArgs("news_search_team", "https://api.example/v1/feed/search/?game_id=%1$s&scope=%2$s&q=%3$s", gameId, Uri.encode(s.toString()), "team");
                } else {
                    requestHelper.fetchFormattedWithArgs("news_search_player", "https://api.example/v1/feed/search/?game_id=%1$s&scope=%2$s&q=%3$s", gameId, Uri.encode(s.toString()), "player");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the same result as done and the back arrow.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("team_tagged", teamsTagged);
        bundle.putSerializable("player_tagged", playersTagged);
        bundle.putSerializable("team_id", taggedTeamIds);
        bundle.putSerializable("playedId", taggedPlayerIds);
        intent.putExtras(bundle);
        if (isTeam) {
            setResult(2, intent);
        } else {
            setResult(3, intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tag_player_teams);
        ButterKnife.bind(TagPlayersTeamsNewPostActivity.this);
        initViews();
        loadInitialData();
        setupListeners();
    }

    private void setupRecyclerView(RecyclerView recyclerView, SuggestedTeamsAdapter adapter) {
        // Delegates list layout and adapter wiring to CommonUtils.
        CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    /**
     * Resets both lists to the new batch and marks each row whose id is in the current mode's
     * tagged ids; with taggedTeamIds [7] and rows 5, 7, 9 only row 7 is marked. Cost is tagged ids
     * times rows.
     */
    private void populateSuggested(ArrayList<SuggestedTeam> teams) {
        suggestedTeams.clear();
        allSuggestedTeams.clear();
        suggestedTeams.addAll(teams);
        allSuggestedTeams.addAll(teams);
        if (isTeam) {
            for (int i = 0; i < taggedTeamIds.size(); i++) {
                for (int j = 0; j < suggestedTeams.size(); j++) {
                    if (taggedTeamIds.get(i) == suggestedTeams.get(j).getTeamID()) {
                        suggestedTeams.get(j).setTagged(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < taggedPlayerIds.size(); i++) {
                for (int j = 0; j < suggestedTeams.size(); j++) {
                    if (taggedPlayerIds.get(i) == suggestedTeams.get(j).getPlayerID()) {
                        suggestedTeams.get(j).setTagged(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The header count here is the number of results, not the number of tags, so it differs from
     * the count onTag shows.
     */
    private void showSearchResults(ArrayList<SuggestedTeam> teams) {
        // Only the success path with data hides the no-result view shown by an earlier empty reply
        // or error.
        viewNoResult.setVisibility(View.GONE);
        suggestedTeams.clear();
        suggestedTeams.addAll(teams);
        txtSuggested.setText(suggestedTeams.size() + " results");
        if (isTeam) {
            txtHeadPost.setText("Tag Teams (" + suggestedTeams.size() + ")");
        } else {
            txtHeadPost.setText("Tag Players (" + suggestedTeams.size() + ")");
        }
        // An empty box means these rows came from clearing the search, so the label reverts from
        // "4 results" to "Suggested" while the header keeps the result count.
        if (txtSearch.getText().length() == 0) {
            txtSuggested.setText("Suggested");
        }
        // Re-marks tagged rows because search rows are new objects whose tagged flag comes only
        // from the reply.
        if (isTeam) {
            for (int i = 0; i < taggedTeamIds.size(); i++) {
                for (int j = 0; j < suggestedTeams.size(); j++) {
                    if (taggedTeamIds.get(i) == suggestedTeams.get(j).getTeamID()) {
                        suggestedTeams.get(j).setTagged(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < taggedPlayerIds.size(); i++) {
                for (int j = 0; j < suggestedTeams.size(); j++) {
                    if (taggedPlayerIds.get(i) == suggestedTeams.get(j).getPlayerID()) {
                        suggestedTeams.get(j).setTagged(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError(VolleyError error, String whichApi, int callbackId) {
        progressBar.setVisibility(View.GONE);
        viewNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestSuccess(String result, String whichApi, int callbackId) {

        switch (whichApi) {
            case "suggested_data":
                SuggestedResponseModel responseModel = new Gson().fromJson(result, SuggestedResponseModel.class);
                // An empty suggested reply leaves the list as it was.
                if (responseModel.getData() != null && responseModel.getData() != null &&
                        responseModel.getData().size() > 0) {
                    populateSuggested(responseModel.getData());
                }
                break;
            case "news_search_team":
                SuggestedResponseModel teamModel = new Gson().fromJson(result, SuggestedResponseModel.class);
                if (teamModel.getData() != null && teamModel.getData().size() > 0) {
                    showSearchResults(teamModel.getData());
                } else {
                    // An empty search clears only the visible list; allSuggestedTeams keeps the
                    // suggested batch.
                    viewNoResult.setVisibility(View.VISIBLE);
                    suggestedTeams.clear();
                    adapter.notifyDataSetChanged();
                    txtSuggested.setText("0 results");
                }
                break;
            case "news_search_player":
                SuggestedResponseModel playerModel = new Gson().fromJson(result, SuggestedResponseModel.class);
                if (playerModel.getData() != null && playerModel.getData() != null &&
                        playerModel.getData().size() > 0) {
                    showSearchResults(playerModel.getData());
                } else {
                    viewNoResult.setVisibility(View.VISIBLE);
                    suggestedTeams.clear();
                    adapter.notifyDataSetChanged();
                    txtSuggested.setText("0 results");
                }
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    @Override
    public void onUntag(int id, String name) {
        if (isTeam) {
            labelView.removeLabel(id);
            for (int i = 0; i < suggestedTeams.size(); i++) {
                if (id == suggestedTeams.get(i).getTeamID()) {
                    suggestedTeams.get(i).setTagged(false);
                    adapter.notifyDataSetChanged();
                }
            }
            for (int i = 0; i < taggedTeamIds.size(); i++) {
                if (id == taggedTeamIds.get(i)) {
                    taggedTeamIds.remove(i);
                }
            }
            teamsTagged.remove(name);
        } else if (!isTeam) {
            labelView.removeLabel(id);
            for (int i = 0; i < suggestedTeams.size(); i++) {
                if (id == suggestedTeams.get(i).getPlayerID()) {
                    suggestedTeams.get(i).setTagged(false);
                    adapter.notifyDataSetChanged();
                }
            }
            for (int i = 0; i < taggedPlayerIds.size(); i++) {
                if (id == taggedPlayerIds.get(i)) {
                    taggedPlayerIds.remove(i);
                }
            }
            playersTagged.remove(name);
        }
    }

    @Override
    public void onTag(int id, String name) {
        if (isTeam) {
            if (!teamsTagged.contains(name)) {
                labelView.addLabel(name, id);
                for (int i = 0; i < suggestedTeams.size(); i++) {
                    if (id == suggestedTeams.get(i).getTeamID()) {
                        suggestedTeams.get(i).setTagged(true);
                        adapter.notifyDataSetChanged();
                        taggedTeamIds.add(id);
                        int s = labelView.getLabels().size();
                        txtHeadPost.setText("Tag Teams (" + s + ")");
                    }
                }
                teamsTagged.add(name);
            }
        } else if (!isTeam) {
            if (!playersTagged.contains(name)) {
                labelView.addLabel(name, id);
                for (int i = 0; i < suggestedTeams.size(); i++) {
                    if (id == suggestedTeams.get(i).getPlayerID()) {
                        suggestedTeams.get(i).setTagged(true);
                        adapter.notifyDataSetChanged();
                        taggedPlayerIds.add(id);
                    }
                }
                playersTagged.add(name);
                int p = labelView.getLabels().size();
                txtHeadPost.setText("Tag Players (" + p + ")");
            }
        }
    }
}
