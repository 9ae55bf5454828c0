/*
 * Fills a two-team scoreboard list in which row i pairs the left team's player i with the right
 * team's player i, and the row count is the size of the larger team. The gameType string picks one
 * layout for every row. "dota" gives score cells, "lol" gives score rows with kills, deaths,
 * assists, CS, gold and level, and "lol_build" gives rows of champion, item, rune and spell
 * images. getItemViewType turns gameType into a view type, and onCreateViewHolder inflates the
 * matching layout and hands it the shared TabListener. onBindViewHolder then picks one of three
 * bind methods by holder class. Each bind fills a side only when that team has a player at the
 * position, and the two lol layouts alternate the row background by parity.
 */
package com.torrilor.adapter.esports2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.dotapbpdata.PlayerScoreData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.LolPlayerBuildViewHolder;
import com.torrilor.viewholder.LolPlayerScoreBoardViewHolder;
import com.torrilor.viewholder.ScoreboardViewHolder;

import app.ui.callback.tabs.TabListener;

import java.util.ArrayList;
import java.util.Objects;

public class ScoreboardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Fragment fragment;
    /**
     * Passed to every view holder created here; this class never calls it directly.
     */
    private final TabListener listener;
    /**
     * Both lists are kept by reference, so changes the caller makes to them show up on the next
     * bind.
     */
    private final ArrayList<PlayerScoreData> leftPlayers, rightPlayers;
    /**
     * Compared with "dota", "lol" and "lol_build". It must not be null, because getItemViewType
     * and bindScoreCell call equals on it.
     */
    private String gameType;

    public ScoreboardAdapter2(Fragment fragment, ArrayList<PlayerScoreData> leftPlayers, ArrayList<PlayerScoreData> rightPlayers, TabListener listener, String gameType) {
        this.fragment = fragment;
        this.listener = listener;
        this.leftPlayers = leftPlayers;
        this.rightPlayers = rightPlayers;
        this.gameType = gameType;
    }

    // One row per player of the larger team.
    @Override
    public int getItemCount() {
        // A null leftPlayers gives no rows. With 5 left players and 4 right players there are 5
        // rows, and row 4 fills only the left side.
        if (leftPlayers != null) {
            if (leftPlayers.size() > rightPlayers.size()) {
                return leftPlayers.size();
            } else if (rightPlayers.size() > leftPlayers.size()) {
                return rightPlayers.size();
            } else {
                return leftPlayers.size();
            }

        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any other gameType falls back to the default view type 0. It therefore gets the dota
        // cell layout, which bindScoreCell leaves unfilled apart from the fonts.
        if (gameType.equals("dota")) {
            return 0;
        } else if (gameType.equals("lol")) {
            return 1;
        } else if (gameType.equals("lol_build")) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the view type, picks the bind method, so each inflated layout
        // reaches the bind written for it.
        if (holder instanceof ScoreboardViewHolder) {
            bindScoreCell((ScoreboardViewHolder) holder, position);
        } else if (holder instanceof LolPlayerScoreBoardViewHolder) {
            bindScoreBoardRow((LolPlayerScoreBoardViewHolder) holder, position);
        } else if (holder instanceof LolPlayerBuildViewHolder) {
            bindBuildRow((LolPlayerBuildViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        View view;

        // Only 0 and 1 are matched; every other view type, including 2, inflates the build layout.
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.scoreboard_cell_layout, parent, false);
            return new ScoreboardViewHolder(view, listener);
        } else if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.scoreboard_lol_item, parent, false);
            return new LolPlayerScoreBoardViewHolder(view, listener);
        } else {
            view = layoutInflater.inflate(R.layout.lol_build_item, parent, false);
            return new LolPlayerBuildViewHolder(view, listener);
        }
    }

    private void bindScoreBoardRow(LolPlayerScoreBoardViewHolder holder, int position) {

        // Each side is filled only when its team has a player at this row. On the shorter team's
        // side the views are not reset, so they keep whatever they showed before.
        if (position < leftPlayers.size()) {
            holder.getPlayerOneName().setText(leftPlayers.get(position).getNickName());

            // Without a champion the logo is hidden. With one, the thumbnail is loaded and the
            // logo is made visible again, since a recycled row may have hidden it.
            if (leftPlayers.get(position).getChampion() != null) {
                CommonUtils.loadImageDirect(leftPlayers.get(position).getChampion().getImages().getThumbnail(), holder.getPlayerOneLogo());
                holder.getPlayerOneLogo().setVisibility(View.VISIBLE);
            }else {
                holder.getPlayerOneLogo().setVisibility(View.GONE);
            }

            if (leftPlayers.get(position).getKills() != null) {
                holder.getPlayerOneKill().setText(String.valueOf(leftPlayers.get(position).getKills()));
            }
            if (leftPlayers.get(position).getDeath() != null) {
                // The death count is written into the view named for damage.
                holder.getPlayerOneDamage().setText(String.valueOf(leftPlayers.get(position).getDeath()));
            }
            if (leftPlayers.get(position).getAssists() != null) {
                holder.getPlayerOneAssist().setText(String.valueOf(leftPlayers.get(position).getAssists()));
            }
            if (leftPlayers.get(position).getCS() != null) {
                // Display values get a unit suffix: a display value of 245 becomes "245 CS", and
                // 8000 for gold becomes "8000 G".
                holder.getPlayerOneCS().setText(leftPlayers.get(position).getCS().getDisplayVal() + " CS");
            }
            if (leftPlayers.get(position).getGold() != null) {
                holder.getPlayerOneGold().setText(leftPlayers.get(position).getGold().getDisplayVal() + " G");
            }
            // Only the left player's role is set in this layout; the right side below sets none.
            if (leftPlayers.get(position).getRole() != null) {
                holder.getRole().setText(leftPlayers.get(position).getRole());
            }
            if (leftPlayers.get(position).getLevel() != null) {
                // Concatenating with "" turns the level into a String before it reaches setText.
                holder.getPlayerOneLevel().setText("" + leftPlayers.get(position).getLevel());
            }

        }

        if (position < rightPlayers.size()) {
            // The right side mirrors the left, with the same null checks, except for the role.
            holder.getPlayerTwoName().setText(rightPlayers.get(position).getNickName());

            if (rightPlayers.get(position).getChampion() != null) {
                CommonUtils.loadImageDirect(rightPlayers.get(position).getChampion().getImages().getThumbnail(), holder.getPlayerTwoLogo());
                holder.getPlayerTwoLogo().setVisibility(View.VISIBLE);
            }else {
                holder.getPlayerTwoLogo().setVisibility(View.GONE);
            }

            if (rightPlayers.get(position).getKills() != null) {
                holder.getPlayerTwoKill().setText(String.valueOf(rightPlayers.get(position).getKills()));
            }
            if (rightPlayers.get(position).getDeath() != null) {
                holder.getPlayerTwoDamage().setText(String.valueOf(rightPlayers.get(position).getDeath()));
            }
            if (rightPlayers.get(position).getAssists() != null) {
                holder.getPlayerTwoAssist().setText(String.valueOf(rightPlayers.get(position).getAssists()));
            }
            if (rightPlayers.get(position).getCS() != null) {
                holder.getPlayerTwoCS().setText(rightPlayers.get(position).getCS().getDisplayVal() + " CS");
            }
            if (rightPlayers.get(position).getGold() != null) {
                holder.getPlayerTwoGold().setText(rightPlayers.get(position).getGold().getDisplayVal() + " G");
            }
            if (rightPlayers.get(position).getLevel() != null) {
                holder.getPlayerTwoLevel().setText("" + rightPlayers.get(position).getLevel());
            }

        }

        // Alternate row backgrounds.
        if (position % 2 == 0) {
            // Even rows such as 0 and 2 get the black score colour and odd rows the brand colour.
            // requireNonNull throws when the fragment has no context, that is, when it is not
            // attached.
            holder.getRootLayout().setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getContext()), R.color.black_score_view));
        } else {
            holder.getRootLayout().setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getContext()), R.color.torrilor_brand_color));
        }
    }

    /**
     * Loads images plus the role and level text. Each image is loaded only when the objects on its
     * path are present, but the checks differ between the two sides, as noted below.
     */
    private void bindBuildRow(LolPlayerBuildViewHolder holder, int position) {

        if (position < leftPlayers.size()) {

            // The left champion uses the default image and also requires getImages() to be
            // non-null, while the right champion below uses the thumbnail.
            if (leftPlayers.get(position).getChampion() != null && leftPlayers.get(position).getChampion().getImages() != null)
                CommonUtils.loadImageDirect(leftPlayers.get(position).getChampion().getImages().getDefaultImage(), holder.getPlayerOneLogo());

            // getRole() is one view shared by both sides. When both players have a role, the right
            // player's value is set later and is the one shown.
            if (leftPlayers.get(position).getRole() != null) holder.getRole().setText(leftPlayers.get(position).getRole());

            if (leftPlayers.get(position).getLevel() != null)
                holder.getPlayerOneLevel().setText("" + leftPlayers.get(position).getLevel());

            // The left player's spells and runes are loaded inside this block, so they appear only
            // when the left player has items.
            if (leftPlayers.get(position).getItems() != null) {

                // The six item slots are checked one by one; a missing slot or a missing image
                // leaves that image view untouched.
                if (leftPlayers.get(position).getItems().getItemElementsOne() != null && leftPlayers.get(position).getItems().getItemElementsOne().getImages() != null)
                    CommonUtils.loadImageDirect(leftPlayers.get(position).getItems().getItemElementsOne().getImages().getThumbnail(), holder.getItemPlayerOne1());

                if (leftPlayers.get(position).getItems().getItemElementsTwo() != null && leftPlayers.get(position).getItems().getItemElementsTwo().getImages() != null)
                    CommonUtils.loadImageDirect(leftPlayers.get(position).getItems().getItemElementsTwo().getImages().getThumbnail(), holder.getItemPlayerOne2());

                if (leftPlayers.get(position).getItems().getItemElementsThree() != null && leftPlayers.get(position).getItems().getItemElementsThree().getImages() != null)
                    CommonUtils.loadImageDirect(leftPlayers.get(position).getItems().getItemElementsThree().getImages().getThumbnail(), holder.getItemPlayerOne3());

                if (leftPlayers.get(position).getItems().getItemElementsFour() != null && leftPlayers.get(position).getItems().getItemElementsFour().getImages() != null)
                    CommonUtils.loadImageDirect(leftPlayers.get(position).getItems().getItemElementsFour().getImages().getThumbnail(), holder.getItemPlayerOne4());

                if (leftPlayers.get(position).getItems().getItemElementsFive() != null && leftPlayers.get(position).getItems().getItemElementsFive().getImages() != null)
                    CommonUtils.loadImageDirect(leftPlayers.get(position).getItems().getItemElementsFive().getImages().getThumbnail(), holder.getItemPlayerOne5());

                if (leftPlayers.get(position).getItems().getItemElementsSix() != null && leftPlayers.get(position).getItems().getItemElementsSix().getImages() != null)
                    CommonUtils.loadImageDirect(leftPlayers.get(position).getItems().getItemElementsSix().getImages().getThumbnail(), holder.getItemPlayerOne6());

                    if (leftPlayers.get(position).getChampionSpells() != null){
                        // Both spells and their images are dereferenced without checks, so a
                        // non-null getChampionSpells() must carry both spells with images.
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getChampionSpells().getChampionSpellsOne().getImages().getThumbnail(),holder.getChampionPlayerOneSpellOne());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getChampionSpells().getChampionSpellsTwo().getImages().getThumbnail(),holder.getChampionPlayerOneSpellTwo());
                    }

                    if (leftPlayers.get(position).getRunes() != null) {
                        // Once getRunes() is non-null, both paths, every rune in them and each
                        // rune's images must be present.
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getPrimaryPath().getPath().getImages().getThumbnail(), holder.getRunesPlayerOnePrimary1());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getPrimaryPath().getKeystone().getImages().getThumbnail(), holder.getRunesPlayerOnePrimary2());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getPrimaryPath().getRune1().getImages().getThumbnail(), holder.getRunesPlayerOnePrimary3());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getPrimaryPath().getRune2().getImages().getThumbnail(), holder.getRunesPlayerOnePrimary4());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getPrimaryPath().getRune3().getImages().getThumbnail(), holder.getRunesPlayerOnePrimary5());
                    }
                    if (leftPlayers.get(position).getRunes() != null) {
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getSecondaryPath().getPath().getImages().getThumbnail(),holder.getRunesPlayerOneSecondary1());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getSecondaryPath().getRuneOne().getImages().getThumbnail(),holder.getRunesPlayerOneSecondary2());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getRunes().getSecondaryPath().getRuneTwo().getImages().getThumbnail(),holder.getRunesPlayerOneSecondary3());
                    }

                    if (leftPlayers.get(position).getChampionSpells() != null && leftPlayers.get(position).getChampionSpells().getChampionSpellsOne().getImages() != null){
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getChampionSpells().getChampionSpellsOne().getImages().getThumbnail(),holder.getChampionPlayerOneSpellOne());
                        CommonUtils.loadImageDirect(leftPlayers.get(position).getChampionSpells().getChampionSpellsTwo().getImages().getThumbnail(),holder.getChampionPlayerOneSpellTwo());
                    }

            }

        }

        if (position < rightPlayers.size()) {

            // Unlike the left side, getImages() is not checked here before the thumbnail is read.
            if (rightPlayers.get(position).getChampion() != null)
                CommonUtils.loadImageDirect(rightPlayers.get(position).getChampion().getImages().getThumbnail(), holder.getPlayerTwoLogo());

            if (rightPlayers.get(position).getRole() != null)
                holder.getRole().setText(rightPlayers.get(position).getRole());

            if (rightPlayers.get(position).getLevel() != null)
                holder.getPlayerTwoLevel().setText("" + rightPlayers.get(position).getLevel());

            if (rightPlayers.get(position).getItems() != null) {

                // Same six-slot pattern as the left side: each slot needs the element and its
                // images before loading.
                if (rightPlayers.get(position).getItems().getItemElementsOne() != null && rightPlayers.get(position).getItems().getItemElementsOne().getImages() != null)
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getItems().getItemElementsOne().getImages().getThumbnail(), holder.getItemPlayerTwo1());

                if (rightPlayers.get(position).getItems().getItemElementsTwo() != null && rightPlayers.get(position).getItems().getItemElementsTwo().getImages() != null)
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getItems().getItemElementsTwo().getImages().getThumbnail(), holder.getItemPlayerTwo2());

                if (rightPlayers.get(position).getItems().getItemElementsThree() != null && rightPlayers.get(position).getItems().getItemElementsThree().getImages() != null)
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getItems().getItemElementsThree().getImages().getThumbnail(), holder.getItemPlayerTwo3());

                if (rightPlayers.get(position).getItems().getItemElementsFour() != null && rightPlayers.get(position).getItems().getItemElementsFour().getImages() != null)
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getItems().getItemElementsFour().getImages().getThumbnail(), holder.getItemPlayerTwo4());

                if (rightPlayers.get(position).getItems().getItemElementsFive() != null && rightPlayers.get(position).getItems().getItemElementsFive().getImages() != null)
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getItems().getItemElementsFive().getImages().getThumbnail(), holder.getItemPlayerTwo5());

                if (rightPlayers.get(position).getItems().getItemElementsSix() != null && rightPlayers.get(position).getItems().getItemElementsSix().getImages() != null)
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getItems().getItemElementsSix().getImages().getThumbnail(), holder.getItemPlayerTwo6());
            }

            // The primary runes load only when the path's own images exist; the keystone and the
            // three runes under it are not checked.
            if (rightPlayers.get(position).getRunes() != null) {
                if (rightPlayers.get(position).getRunes().getPrimaryPath().getPath().getImages() != null) {
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getPrimaryPath().getPath().getImages().getThumbnail(), holder.getRunesPlayerTwoPrimary1());
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getPrimaryPath().getKeystone().getImages().getThumbnail(), holder.getRunesPlayerTwoPrimary2());
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getPrimaryPath().getRune1().getImages().getThumbnail(), holder.getRunesPlayerTwoPrimary3());
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getPrimaryPath().getRune2().getImages().getThumbnail(), holder.getRunesPlayerTwoPrimary4());
                    CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getPrimaryPath().getRune3().getImages().getThumbnail(), holder.getRunesPlayerTwoPrimary5());
                }
            }
            // The secondary path has no images check, so a non-null getRunes() must carry every
            // secondary rune with images.
            if (rightPlayers.get(position).getRunes() != null) {
                CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getSecondaryPath().getPath().getImages().getThumbnail(), holder.getRunesPlayerTwoSecondary1());
                CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getSecondaryPath().getRuneOne().getImages().getThumbnail(), holder.getRunesPlayerTwoSecondary2());
                CommonUtils.loadImageDirect(rightPlayers.get(position).getRunes().getSecondaryPath().getRuneTwo().getImages().getThumbnail(), holder.getRunesPlayerTwoSecondary3());
            }


            // Unlike the left side, spells load here whether or not the player has items.
            if (rightPlayers.get(position).getChampionSpells() != null){
                CommonUtils.loadImageDirect(rightPlayers.get(position).getChampionSpells().getChampionSpellsOne().getImages().getThumbnail(),holder.getChampionPlayerTwoSpellOne());
                CommonUtils.loadImageDirect(rightPlayers.get(position).getChampionSpells().getChampionSpellsTwo().getImages().getThumbnail(),holder.getChampionPlayerTwoSpellTwo());
            }
        }

        // Alternate row backgrounds.
        if (position % 2 == 0) {
            holder.getRootLayout().setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getContext()), R.color.black_score_view));
        } else {
            holder.getRootLayout().setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getContext()), R.color.torrilor_brand_color));
        }
    }

    // Only the dota cell is filled; other game types leave it as inflated.
    private void bindScoreCell(ScoreboardViewHolder holder, int position) {
        // Fonts are set on every bind, before the game check, so non-dota cells get them too.
        holder.getChampionLeftSide().setTypeface(Fonts.asapRegular());
        holder.getChampionRightSide().setTypeface(Fonts.asapRegular());
        holder.getPlayerOneLevel().setTypeface(Fonts.asapRegular());
        holder.getPlayerTwoLevel().setTypeface(Fonts.asapRegular());
        if (gameType.equals("dota")) {
            // For dota the champion and hero name views are hidden, leaving the hero image, the
            // score text, the name and the level.
            holder.getPlayerTwoHeroName().setVisibility(View.GONE);
            holder.getPlayerOneHeroName().setVisibility(View.GONE);
            holder.getChampionLeftSide().setVisibility(View.GONE);
            holder.getChampionRightSide().setVisibility(View.GONE);

            if (position < leftPlayers.size()) {
                // The hero and its images are dereferenced without checks, so each dota player at
                // this position needs both.
                CommonUtils.loadImageDirect(leftPlayers.get(position).getHero().getImages().getSmall(), holder.getScoreboardPlayerOneLogo());
                if (leftPlayers.get(position).getKills() != null) {
                    // Kills, deaths and assists each carry a separator: 7 kills, 2 deaths and 11
                    // assists show as "7 | ", "2 | " and "11 | ". The KDA follows with no
                    // separator.
                    holder.getPlayerOneKill().setText(leftPlayers.get(position).getKills() + " | ");
                }
                if (leftPlayers.get(position).getDeath() != null) {
                    holder.getPlayerOneDamage().setText(leftPlayers.get(position).getDeath() + " | ");
                }
                if (leftPlayers.get(position).getAssists() != null) {
                    holder.getPlayerOneA().setText(leftPlayers.get(position).getAssists() + " | ");
                }
                if (leftPlayers.get(position).getKDA() != null) {
                    holder.getPlayerOneKda().setText(String.valueOf(leftPlayers.get(position).getKDA()));
                }
                if (leftPlayers.get(position).getLevel() != null) {
                    holder.getPlayerOneLevel().setText(String.valueOf(leftPlayers.get(position).getLevel()));
                }
                // The player's name goes into the view named for a count.
                holder.getPlayerCount().setText(leftPlayers.get(position).getName());

            }

            if (position < rightPlayers.size()) {
                CommonUtils.loadImageDirect(rightPlayers.get(position).getHero().getImages().getSmall(), holder.getScoreboardPlayerTwoLogo());
                if (rightPlayers.get(position).getKills() != null) {
                    holder.getPlayerTwoKill().setText(rightPlayers.get(position).getKills() + " | ");
                }
                if (rightPlayers.get(position).getDeath() != null) {
                    holder.getPlayerTwoDamage().setText(rightPlayers.get(position).getDeath() + " | ");
                }
                if (rightPlayers.get(position).getAssists() != null) {
                    holder.getPlayerTwoA().setText(rightPlayers.get(position).getAssists() + " | ");
                }
                if (rightPlayers.get(position).getKDA() != null) {
                    holder.getPlayerTwoKda().setText(String.valueOf(rightPlayers.get(position).getKDA()));
                }
                if (rightPlayers.get(position).getLevel() != null) {
                    holder.getPlayerTwoLevel().setText(String.valueOf(rightPlayers.get(position).getLevel()));
                }
                holder.getPlayerTwoCount().setText(rightPlayers.get(position).getName());

            }
            // The level views are shown on each dota bind, whether or not either side had a player
            // at this row.
            holder.getPlayerOneLevel().setVisibility(View.VISIBLE);
            holder.getPlayerTwoLevel().setVisibility(View.VISIBLE);
        }

    }

}
