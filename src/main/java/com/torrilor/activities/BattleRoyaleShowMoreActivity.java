/*
 * Shows the full battle-royale roster list for one match, taken from a serialized MatchDetailBody
 * passed in the Intent. onCreate binds the views, reads the extras and then calls
 * showMatchDetails, which takes one of two paths. With fromMatchResult set, it turns each roster
 * into a BRMatchResultsData row and shows the rows through MatchResultsAdapter under a visible
 * results header. Otherwise it picks a builder by competitor type (Squad, Duo or Solo), packs two
 * rosters into each RoyalPlayerData row and shows the rows through RoyalePlayersAdapter. Every
 * builder and list method reads the matchDetail field, so showMatchDetails must store that field
 * before calling them.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.adapter.MatchResultsAdapter;
import com.torrilor.adapter.RoyalePlayersAdapter;
import com.torrilor.model.BRMatchResultsData;
import com.torrilor.model.RoyalPlayerData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.utils.CommonUtils;

import java.util.ArrayList;

public class BattleRoyaleShowMoreActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.list_show_more_teams_players)
    RecyclerView listTeamsPlayers;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.txt_teams_players)
    TextView txtTeamPlayers;
    @BindView(R.id.head_match_results)
    LinearLayout viewHeadMatchResults;

    /**
     * Match body read from the "series_data" extra. It is also passed unchanged to
     * MatchResultsAdapter as its last argument.
     */
    private  MatchDetailBody seriesData;
    /**
     * Set to the same object as seriesData in showMatchDetails. Every builder reads rosters
     * through this field, so the field is null until that assignment.
     */
    private MatchDetailBody matchDetail;
    /**
     * Rows for the results path, one per roster, rebuilt on each call to populateMatchResults.
     */
    private ArrayList<BRMatchResultsData> matchResults;
    /**
     * Rows for the players path, each holding two rosters (for Duo, two players from each of two
     * rosters). A setup method replaces the list only when rosters are present and non-empty.
     */
    private ArrayList<RoyalPlayerData> royalPlayers;
    /**
     * Passed to both adapters. It changes in only two places: the Squad branch sets it to false,
     * and populateMatchResults sets it to true for any competitor type other than exactly "Squad".
     */
    private boolean notSquad = false;
    /**
     * Read from the "fromMatchResult" extra, default false. It selects the results path in
     * showMatchDetails.
     */
    private boolean fromMatchResult = false;
    /**
     * Only the back arrow is registered, so any other id that reaches here is logged and ignored.
     */
    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            default:
                Log.d("CLICK ID", "error");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_more_battle_royale);
        // Binding must come before setupClickListeners and showMatchDetails, because they use
        // imgBack, viewHeadMatchResults and listTeamsPlayers.
        ButterKnife.bind(this);
        // Extras must be read before the display step, since showMatchDetails needs both
        // seriesData and fromMatchResult.
        readIntentExtras();
        setupClickListeners();
        showMatchDetails(seriesData  );
    }


    /**
     * Builds Solo rows. Roster ii gives player one from its first player, and fillPlayerTwo takes
     * player two from roster ii+1. For example, five rosters make three rows (0/1, 2/3, 4), and
     * the last row has only slot one.
     */
    private void setupSoloPlayers(){
        if(matchDetail.getSeries().getRosters() != null &&
                !matchDetail.getSeries().getRosters().isEmpty()){
            royalPlayers = new ArrayList<>();
           int size = matchDetail.getSeries().getRosters().size();
            for(int ii=0;ii<matchDetail.getSeries().getRosters().size();ii+=2){
                RoyalPlayerData player = new RoyalPlayerData();
                player.setDuo(false);

                // The id, image and favourite reads below are unguarded, so every roster visited
                // needs a non-null player list with at least one player that has images.
                if(matchDetail.getSeries().getRosters() != null && matchDetail.getSeries().getRosters().size() != 0
                        && matchDetail.getSeries().getRosters().get(0).getPlayers() != null){
                    player.setPlayerOne(matchDetail.getSeries().getRosters().get(ii).getPlayers().get(0).getNick_name());
                }

                if(matchDetail.getSeries().getRosters().get(ii).getPlayers().get(0).isFavorite()){
                    player.setFavPlayerOne(true);
                }
                player.setDefaultImageOne(matchDetail.getSeries().getRosters().get(ii).getPlayers().get(0).getImages().getDefaultImage());
                if(matchDetail.getSeries().getRosters().get(ii).getPlayers() != null) {
                    player.setPlayerOneID(matchDetail.getSeries().getRosters().get(ii).getPlayers().get(0).getId());

                }
                fillPlayerTwo(player,ii);

                royalPlayers.add(player);
            }

        }
    }

    /**
     * The competitor type is read from brData with no null check on this path, so brData must be
     * present when results are shown.
     */
    private void showMatchResultsList(){
        if(matchDetail.getSeries().getRosters() != null ) {
            MatchResultsAdapter adapter = new MatchResultsAdapter(matchResults, this,true,notSquad, matchDetail.getSeries().getBrData().getCompetitorType(), seriesData);
            setupRecycler(listTeamsPlayers, adapter);
        }
    }

    /**
     * If the rosters were empty, the setup method left royalPlayers untouched, and that value
     * (null on a first run) is what the adapter receives.
     */
    private void showPlayersList(){
        if(matchDetail.getSeries().getRosters() != null ) {
            RoyalePlayersAdapter adapter = new RoyalePlayersAdapter(royalPlayers, this,notSquad );
            setupRecycler(listTeamsPlayers, adapter);
        }
    }

    /**
     * Builds Squad rows from team data rather than players. The name comes from the roster itself,
     * while the image, id and favourite flag come from the roster's first team. As in the Solo
     * case, there are two rosters per row.
     */
    private void setupSquadPlayers(){
        if(matchDetail.getSeries().getRosters() != null &&
                !matchDetail.getSeries().getRosters().isEmpty()){
            royalPlayers = new ArrayList<>();
            int size = matchDetail.getSeries().getRosters().size();

            for(int ii=0;ii<matchDetail.getSeries().getRosters().size();ii+=2){
                RoyalPlayerData player = new RoyalPlayerData();
                player.setDuo(false);
                if(matchDetail.getSeries().getRosters().get(ii).getName() != null){
                    player.setPlayerOne(matchDetail.getSeries().getRosters().get(ii).getName());
                }
                player.setDefaultImageOne(matchDetail.getSeries().getRosters().get(ii).getTeams().get(0).getImages().getDefaultImage());
                if(matchDetail.getSeries().getRosters().get(ii).getTeams().get(0).isFavorite()){
                    player.setFavPlayerOne(true);
                }
                if(matchDetail.getSeries().getRosters().get(ii).getTeams() != null) {
                    player.setPlayerOneID(matchDetail.getSeries().getRosters().get(ii).getTeams().get(0).getId());
                }
                // The second half is filled only when roster ii+1 exists. For example, with seven
                // rosters the fourth row holds only roster 6.
                if(ii+1 < matchDetail.getSeries().getRosters().size()){
                    if(matchDetail.getSeries().getRosters().get(ii + 1).getName() != null) {
                        player.setPlayerTwo(matchDetail.getSeries().getRosters().get(ii + 1).getName());
                    }

                    if(matchDetail.getSeries().getRosters().get(ii + 1).getTeams().get(0).isFavorite()){
                        player.setFavPlayerTwo(true);
                    }
                    player.setDefaultImageTwo(matchDetail.getSeries().getRosters().get(ii + 1).getTeams().get(0).getImages().getDefaultImage());
                    if(matchDetail.getSeries().getRosters().get(ii + 1).getTeams() != null) {
                        player.setPlayerTwoID(matchDetail.getSeries().getRosters().get(ii + 1).getTeams().get(0).getId());
                    }
                }
                royalPlayers.add(player);
            }
        }
    }

    /**
     * The parameter shadows the field, and each branch copies it into this.matchDetail before its
     * builder runs. Squad and Duo are matched exactly and Solo ignoring case. Any other type, or a
     * null brData, leaves the list without an adapter.
     */
    private void  showMatchDetails(MatchDetailBody matchDetail){
        if(!fromMatchResult){
            if (matchDetail.getSeries().getBrData() != null &&
                    matchDetail.getSeries().getBrData().getCompetitorType() != null
                    && matchDetail.getSeries().getBrData().getCompetitorType().equals("Squad")){
                this.matchDetail    = matchDetail;
                setupSquadPlayers();
                // Only the Squad branch sets this. The Duo and Solo branches pass whatever value
                // notSquad already holds.
                notSquad = false;
                showPlayersList();
            } else if (matchDetail.getSeries().getBrData() != null &&
                    matchDetail.getSeries().getBrData().getCompetitorType() != null
                    && matchDetail.getSeries().getBrData().getCompetitorType().equals("Duo")){
                this.matchDetail = matchDetail;
                setupDuoPlayers();
                showPlayersList();
            } else if (matchDetail.getSeries().getBrData() != null &&
                    matchDetail.getSeries().getBrData().getCompetitorType() != null &&
                    matchDetail.getSeries().getBrData().getCompetitorType().equalsIgnoreCase("Solo")){
                this.matchDetail = matchDetail;
                setupSoloPlayers();
                showPlayersList();
            }
        } else {
            this.matchDetail = matchDetail;
            // The results header is shown only on this path and stays in its layout-defined state
            // on the players path.
            viewHeadMatchResults.setVisibility(View.VISIBLE);

            populateMatchResults();


        }

    }

    /**
     * Duo rows carry four names. Roster ii fills slots one and two, and roster ii+1 fills slots
     * three and four, so four duo rosters make two rows.
     */
    private void setupDuoPlayers(){
        if(matchDetail.getSeries().getRosters() != null &&
                !matchDetail.getSeries().getRosters().isEmpty()){
            royalPlayers = new ArrayList<>();
            // each row holds two rosters of two players each
            for(int ii=0;ii<matchDetail.getSeries().getRosters().size();ii+=2){
                RoyalPlayerData player = new RoyalPlayerData();
                player.setDuo(true);

                fillPlayerOne(player,ii);
                fillSecondPlayer(player,ii);
                fillPlayerThreeFour(player,ii);
                royalPlayers.add(player);
            }

        }
    }

    /**
     * Maps each roster, in order, to one result row holding its name, score and first team's id. A
     * null name or null team list leaves that field unset on the row.
     */
    private void populateMatchResults(){
        // If brData or its competitor type is null, notSquad keeps its current value.
        if(matchDetail.getSeries().getBrData() != null && matchDetail.getSeries().getBrData().getCompetitorType() != null)
        notSquad = !(matchDetail.getSeries().getBrData().getCompetitorType().equals("Squad"));
        matchResults = new ArrayList<>(  );
        for(int i = 0 ; i < matchDetail.getSeries().getRosters().size(); i++){
            BRMatchResultsData item = new BRMatchResultsData();
            if(matchDetail.getSeries().getRosters().get( i ).getName() != null)
            item.setPlayerTeamName( matchDetail.getSeries().getRosters().get(i).getName());
            item.setScore(matchDetail.getSeries().getRosters().get(i).getScore());
            if(matchDetail.getSeries().getRosters().get(i).getTeams() != null)
            item.setId(matchDetail.getSeries().getRosters().get(i).getTeams().get(0).getId());
            matchResults.add(item);
        }

        showMatchResultsList();
    }

    /**
     * Only the nickname is guarded. The id, image and favourite read players.get(0) directly, so
     * the roster at rosterIndex needs at least one player.
     */
    private void fillPlayerOne(RoyalPlayerData player,int rosterIndex){
        if(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers() != null
                && matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().size() != 0
                && matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(0).getNick_name() != null){
            player.setPlayerOne(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(0).getNick_name());
        }
        player.setPlayerOneID(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(0).getId());
        player.setDefaultImageOne(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(0).getImages().getDefaultImage());
        player.setFavPlayerOne(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(0).isFavorite());
    }

    /**
     * Reads index 1 of the roster at rosterIndex, while the size check only rules out an empty
     * list, so that roster needs at least two players.
     */
    private void fillSecondPlayer(RoyalPlayerData player, int rosterIndex){
        if(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers() != null
                && matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().size() != 0
                && matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(1).getNick_name() != null){
            player.setPlayerTwo(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(1).getNick_name());
        }
        player.setPlayerTwoID(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(1).getId());
        player.setDefaultImageTwo(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(1).getImages().getDefaultImage());
        player.setFavPlayerTwo(matchDetail.getSeries().getRosters().get(rosterIndex).getPlayers().get(1).isFavorite());
    }

    /**
     * Runs only when the roster at rosterIndex + 1 exists. The name, image, id and favourite
     * flag come from that roster's first player.
     */
    private void fillPlayerTwo(RoyalPlayerData player,int rosterIndex){
        if(rosterIndex+1 < matchDetail.getSeries().getRosters().size()){
            // The nickname is copied even when null, because this method has no nickname guard.
            player.setPlayerTwo(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).getNick_name());
            if(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).isFavorite()){
                player.setFavPlayerTwo(true);
            }
            player.setDefaultImageTwo(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).getImages().getDefaultImage());
            if(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers() != null){
                player.setPlayerTwoID(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).getId());
            }


        }
    }

    /**
     * Skipped when rosterIndex is the last one, so with an odd roster count slots three and four
     * stay empty in the last row.
     */
    private void fillPlayerThreeFour(RoyalPlayerData player, int rosterIndex){
        if(rosterIndex + 1 < matchDetail.getSeries().getRosters().size()){
            if(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers() != null
                    && matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().size() != 0
                    && matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).getNick_name() != null){
                player.setPlayerThree(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).getNick_name());
            }
            player.setPlayerThreeID(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).getId());
            player.setDefaultImageThree(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).getImages().getDefaultImage());
            player.setFavPlayerThree(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(0).isFavorite());
            // Slot four reads index 1 of roster ii+1, so that roster needs at least two players.
            if(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers() != null
                    && matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().size() != 0
                    && matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(1).getNick_name() != null){
                player.setPlayerFour(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(1).getNick_name());
            }
            player.setPlayerFourID(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(1).getId());
            player.setDefaultImageFour(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(1).getImages().getDefaultImage());
            player.setFavPlayerFour(matchDetail.getSeries().getRosters().get(rosterIndex + 1).getPlayers().get(1).isFavorite());
        }
    }

    /**
     * All lists go through CommonUtils.setupVerticalList with false as its third argument.
     */
    private void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter){
        CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    private  void readIntentExtras(){
        // The cast expects the extra to hold a MatchDetailBody. A missing extra leaves seriesData
        // null, and showMatchDetails then dereferences it.
        seriesData  = (MatchDetailBody) getIntent().getSerializableExtra("series_data");
        fromMatchResult = getIntent().getBooleanExtra("fromMatchResult", false);
    }

    private void setupClickListeners(){
        // Only the back arrow gets this activity as its click listener.
        imgBack.setOnClickListener(this);

    }
}
