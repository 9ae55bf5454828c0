/*
 * Shows one RecyclerView row for each player stat entry, all inflated from a single layout and
 * filled by bindPlayerStats. Binding reads each item's collapsed flag to set the hero panel and
 * arrow, alternates the row background by position parity, loads player, country and hero images
 * through CommonUtils, and colours each diff value by its sign. A tap on a row either collapses it
 * at once by changing the model, or asks the ToggleListener to expand it. A tap on the player
 * image or name reports the player id to the same listener. The adapter keeps the caller's list
 * reference, and the collapsed state lives in the list items, so it survives view recycling and
 * any change the caller makes to those items.
 */
package com.torrilor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ToggleListener;
import com.torrilor.R;
import com.torrilor.model.PlayerDataOverwatch;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.OverwatchPlayerStatsViewHolder;

import java.util.ArrayList;

public class OverwatchPlayerStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, which gives zero rows; each item's collapsed flag is the only record of whether
     * its hero panel is open.
     */
    private ArrayList<PlayerDataOverwatch> players;
    /**
     * Supplies the inflater context through getActivity() and all colours and drawables, so it
     * must be attached whenever views are created or bound.
     */
    private Fragment fragment;
    /**
     * Gets expand requests and player clicks; it is used without a null check, so every adapter
     * needs one.
     */
    private ToggleListener listener;

    public OverwatchPlayerStatsAdapter(Fragment fragment, ArrayList<PlayerDataOverwatch> players,ToggleListener listener) {
        this.fragment = fragment;
        this.players = players;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of throwing.
        if (players != null) {
            return players.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever builds OverwatchPlayerStatsViewHolder, so in practice this
        // check always passes.
        if (holder instanceof OverwatchPlayerStatsViewHolder) {
            bindPlayerStats((OverwatchPlayerStatsViewHolder) holder, position);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params from the XML are kept.
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_player_stats_overwatch, parent, false);
        return new OverwatchPlayerStatsViewHolder(v);
    }

    /**
     * position is final so the click listeners below can capture it; they call
     * players.get(position) when clicked, not when bound, so they read whatever item sits at that
     * index at tap time.
     */
    private void bindPlayerStats(OverwatchPlayerStatsViewHolder holder, final int position) {

        // A null entry leaves the row unbound.
        if (players != null && players.size() > 0 && players.get(position) != null) {

            // Collapse state, click handling, background, image, name and flag depend on the
            // player object, so they are bound only when it exists; the stat figures below are
            // bound either way.
            if (players.get(position).getPlayer() != null) {


                //Collapse
                if (players.get(position).isCollapsed()) {
                    holder.getViewInfoHero().setVisibility(View.VISIBLE);
                    holder.getImgArrow().setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_arrow_up_new_matches));
                } else {
                    holder.getViewInfoHero().setVisibility(View.GONE);
                    holder.getImgArrow().setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_arrow_down_new_matches));

                }

                // Collapsing happens here: the panel is hidden and the flag cleared. Expanding
                // does not show the panel here. It only calls onPlayerExpand with the position and
                // team flag, and the panel appears once the row is bound again with the flag set
                // true.
                holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rows whose player has no heroes ignore taps, because there is no panel
                        // content to toggle.
                        if (players.get(position).getHeroes() != null && players.get(position).getHeroes().size() > 0) {
                            if (players.get(position).isCollapsed()) {
                                holder.getViewInfoHero().setVisibility(View.GONE);
                                players.get(position).setCollapsed(false);
                                holder.getImgArrow().setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_arrow_down_new_matches));

                            } else {

                                listener.onPlayerExpand(position,players.get(position).isTopTeam());

                            }
                        }

                    }
                });

                // Even positions use ow_player_stats_bg and odd positions use search_item_bg; for
                // example, rows 0, 2 and 4 share one colour and rows 1 and 3 the other. The colour
                // is set on every bind because recycled views keep their old background.
                if (position%2==0)
                {
                    holder.getRootLayout().setBackgroundColor(fragment.getResources().getColor(R.color.ow_player_stats_bg));
                }else
                {
                    holder.getRootLayout().setBackgroundColor(fragment.getResources().getColor(R.color.search_item_bg));

                }


                //Load player image
                if (players.get(position).getPlayer().getImages() != null) {
                    holder.getPlayerImage().setVisibility(View.VISIBLE);
                    CommonUtils.loadImageDirect(players.get(position).getPlayer().getImages().getDefaultImage(), holder.getPlayerImage());

                    holder.getPlayerImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPlayerClick(players.get(position).getPlayer().getId());

                        }
                    });
                } else {
                    holder.getPlayerImage().setVisibility(View.GONE);
                }

                //Player name
                if (players.get(position).getPlayer().getNick_name() != null) {
                    holder.getPlayerName().setText(players.get(position).getPlayer().getNick_name());

                    holder.getPlayerName().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPlayerClick(players.get(position).getPlayer().getId());

                        }
                    });
                } else {
                    holder.getPlayerName().setText("");
                }

                //Country flag
                if (players.get(position).getPlayer().getCountry() != null && players.get(position).getPlayer().getCountry().getImages() != null) {
                    CommonUtils.loadImageDirect(players.get(position).getPlayer().getCountry().getImages().getDefaultImage(), holder.getImgCountry());
                    holder.getImgCountry().setVisibility(View.VISIBLE);
                } else {
                    holder.getImgCountry().setVisibility(View.GONE);
                }

            }

            //Kills
            holder.getKills().setText(players.get(position).getKills() + " -");
            //Deaths
            holder.getDeath().setText(String.valueOf(players.get(position).getDeaths()));
            //Ults
            holder.getUlts().setText(String.valueOf(players.get(position).getUlts()));

            //KD
            if (players.get(position).getDiff() > 0) {
                holder.getDiff().setTextColor(fragment.getResources().getColor(R.color.publish_green));
                holder.getDiff().setText("+" + players.get(position).getDiff());
            } else if (players.get(position).getDiff() < 0) {
                holder.getDiff().setTextColor(fragment.getResources().getColor(R.color.fab_red));
                holder.getDiff().setText(String.valueOf(players.get(position).getDiff()));
            } else {
                holder.getDiff().setTextColor(fragment.getResources().getColor(R.color.white));
                holder.getDiff().setText(String.valueOf(players.get(position).getDiff()));
            }
            //Maps played
            holder.getMaps().setText(String.valueOf(players.get(position).getMaps_played()));

            //Time
            holder.getTime().setText(players.get(position).getTime_played());


            // There are only four fixed hero slots; slot i is filled only when the list has more
            // than i entries and that entry has a hero object, and any heroes past the fourth are
            // not shown.
            if (players.get(position).getHeroes() != null && players.get(position).getHeroes().size() > 0) {
                holder.getViewInfoHeroOne().setVisibility(View.VISIBLE);


                // The same hero image goes into both the compact icon in the row and the icon
                // inside the expandable panel.
                if (players.get(position).getHeroes().get(0).getHero() != null) {
                    if (players.get(position).getHeroes().get(0).getHero().getImages() != null) {
                        CommonUtils.loadImageDirect(players.get(position).getHeroes().get(0).getHero().getImages().getDefaultImage(), holder.getHeroImageOne());
                        CommonUtils.loadImageDirect(players.get(position).getHeroes().get(0).getHero().getImages().getDefaultImage(), holder.getInfoHeroImgOne());
                        holder.getHeroImageOne().setVisibility(View.VISIBLE);
                    }
                    holder.getViewInfoHeroOne().setVisibility(View.VISIBLE);
                    //Kills
                    holder.getKillsHeroOne().setText(players.get(position).getHeroes().get(0).getKills() + "  -");
                    //Deaths
                    holder.getDeathHeroOne().setText(String.valueOf(players.get(position).getHeroes().get(0).getDeaths()));
                    //Ults
                    holder.getUltsHeroOne().setText(String.valueOf(players.get(position).getHeroes().get(0).getUlts()));

                    //KD
                    if (players.get(position).getHeroes().get(0).getDiff() > 0) {


                        holder.getDiffHeroOne().setText("+" + players.get(position).getHeroes().get(0).getDiff());
                        holder.getDiffHeroOne().setTextColor(fragment.getResources().getColor(R.color.publish_green));


                    } else if (players.get(position).getHeroes().get(0).getDiff() < 0) {


                        holder.getDiffHeroOne().setText(String.valueOf(players.get(position).getHeroes().get(0).getDiff()));

                        holder.getDiffHeroOne().setTextColor(fragment.getResources().getColor(R.color.fab_red));


                    } else {

                        holder.getDiffHeroOne().setText(String.valueOf(players.get(position).getHeroes().get(0).getDiff()));

                        holder.getDiffHeroOne().setTextColor(fragment.getResources().getColor(R.color.white));


                    }
                    //Maps
                    holder.getMapsHeroOne().setText(String.valueOf(players.get(position).getHeroes().get(0).getMaps_played()));

                    //Time
                    holder.getTimeHeroOne().setText(players.get(position).getHeroes().get(0).getTime_played());

                    //Name
                    holder.getHeroNameOne().setText(players.get(position).getHeroes().get(0).getHero().getName());
                } else {

                    // Without a hero object the first slot's panel is hidden.
                    holder.getViewInfoHeroOne().setVisibility(View.GONE);
                }

                // From the second slot on, a hero without images has both icon and panel hidden,
                // but the panel is then made visible again just below, so its stats still show
                // with only the icon missing.
                if (players.get(position).getHeroes().size() > 1) {

                    if (players.get(position).getHeroes().get(1).getHero() != null) {
                        if (players.get(position).getHeroes().get(1).getHero().getImages() != null) {
                            CommonUtils.loadImageDirect(players.get(position).getHeroes().get(1).getHero().getImages().getDefaultImage(), holder.getHeroImageTwo());

                            CommonUtils.loadImageDirect(players.get(position).getHeroes().get(1).getHero().getImages().getDefaultImage(), holder.getInfoHeroImgTwo());

                            holder.getHeroImageTwo().setVisibility(View.VISIBLE);
                            holder.getViewInfoHeroTwo().setVisibility(View.VISIBLE);
                        } else {

                            holder.getHeroImageTwo().setVisibility(View.GONE);
                            holder.getViewInfoHeroTwo().setVisibility(View.GONE);
                        }
                        holder.getViewInfoHeroTwo().setVisibility(View.VISIBLE);
                        //Kills
                        holder.getKillsHeroTwo().setText(players.get(position).getHeroes().get(1).getKills() + "  -");
                        //Deaths
                        holder.getDeathHeroTwo().setText(String.valueOf(players.get(position).getHeroes().get(1).getDeaths()));
                        //Ults
                        holder.getUltsHeroTwo().setText(String.valueOf(players.get(position).getHeroes().get(1).getUlts()));

                        //KD
                        if (players.get(position).getHeroes().get(1).getDiff() > 0) {


                            holder.getDiffHeroTwo().setText("+" + players.get(position).getHeroes().get(1).getDiff());
                            holder.getDiffHeroTwo().setTextColor(fragment.getResources().getColor(R.color.publish_green));


                        } else if (players.get(position).getHeroes().get(1).getDiff() < 0) {


                            holder.getDiffHeroTwo().setText(String.valueOf(players.get(position).getHeroes().get(1).getDiff()));
                            holder.getDiffHeroTwo().setTextColor(fragment.getResources().getColor(R.color.fab_red));

                        } else {

                            holder.getDiffHeroTwo().setText(String.valueOf(players.get(position).getHeroes().get(1).getDiff()));
                            holder.getDiffHeroTwo().setTextColor(fragment.getResources().getColor(R.color.white));


                        }

                        //Maps
                        holder.getMapsHeroTwo().setText(String.valueOf(players.get(position).getHeroes().get(1).getMaps_played()));

                        //Time
                        holder.getTimeHeroTwo().setText(players.get(position).getHeroes().get(1).getTime_played());

                        //Name
                        holder.getHeroNameTwo().setText(players.get(position).getHeroes().get(1).getHero().getName());


                    } else {

                        holder.getHeroImageTwo().setVisibility(View.GONE);
                        holder.getViewInfoHeroTwo().setVisibility(View.GONE);
                    }


                } else {


                    // Fewer than two heroes hides slot two so a recycled row does not show a stale
                    // hero.
                    holder.getHeroImageTwo().setVisibility(View.GONE);
                    holder.getViewInfoHeroTwo().setVisibility(View.GONE);
                }

                // Third slot, same rules as the second.
                if (players.get(position).getHeroes().size() > 2) {

                    if (players.get(position).getHeroes().get(2).getHero() != null) {
                        if (players.get(position).getHeroes().get(2).getHero().getImages() != null) {
                            CommonUtils.loadImageDirect(players.get(position).getHeroes().get(2).getHero().getImages().getDefaultImage(), holder.getHeroImageThree());

                            CommonUtils.loadImageDirect(players.get(position).getHeroes().get(2).getHero().getImages().getDefaultImage(), holder.getInfoHeroImgThree());

                            holder.getHeroImageThree().setVisibility(View.VISIBLE);
                            holder.getViewInfoHeroThree().setVisibility(View.VISIBLE);
                        } else {

                            holder.getHeroImageThree().setVisibility(View.GONE);
                            holder.getViewInfoHeroThree().setVisibility(View.GONE);
                        }
                        holder.getViewInfoHeroThree().setVisibility(View.VISIBLE);
                        //Kills
                        holder.getKillsHeroThree().setText(players.get(position).getHeroes().get(2).getKills() + "  -");
                        //Deaths
                        holder.getDeathHeroThree().setText(String.valueOf(players.get(position).getHeroes().get(2).getDeaths()));
                        //Ults
                        holder.getUltsHeroThree().setText(String.valueOf(players.get(position).getHeroes().get(2).getUlts()));

                        //KD
                        if (players.get(position).getHeroes().get(2).getDiff() > 0) {


                            holder.getDiffHeroThree().setText("+" + players.get(position).getHeroes().get(2).getDiff());
                            holder.getDiffHeroThree().setTextColor(fragment.getResources().getColor(R.color.publish_green));


                        } else if (players.get(position).getHeroes().get(2).getDiff() < 0) {


                            holder.getDiffHeroThree().setText(String.valueOf(players.get(position).getHeroes().get(2).getDiff()));
                            holder.getDiffHeroThree().setTextColor(fragment.getResources().getColor(R.color.fab_red));


                        } else {

                            holder.getDiffHeroThree().setText(String.valueOf(players.get(position).getHeroes().get(2).getDiff()));
                            holder.getDiffHeroThree().setTextColor(fragment.getResources().getColor(R.color.white));


                        }
                        //Maps
                        holder.getMapsHeroThree().setText(String.valueOf(players.get(position).getHeroes().get(2).getMaps_played()));

                        //Time
                        holder.getTimeHeroThree().setText(players.get(position).getHeroes().get(2).getTime_played());

                        //Name
                        holder.getHeroNameThree().setText(players.get(position).getHeroes().get(2).getHero().getName());


                    } else {

                        holder.getHeroImageThree().setVisibility(View.GONE);
                        holder.getViewInfoHeroThree().setVisibility(View.GONE);
                    }


                } else {


                    // Fewer than three heroes hides slot three.
                    holder.getHeroImageThree().setVisibility(View.GONE);
                    holder.getViewInfoHeroThree().setVisibility(View.GONE);
                }


                // Fourth and last slot, same rules as the second.
                if (players.get(position).getHeroes().size() > 3) {

                    if (players.get(position).getHeroes().get(3).getHero() != null) {
                        if (players.get(position).getHeroes().get(3).getHero().getImages() != null) {
                            CommonUtils.loadImageDirect(players.get(position).getHeroes().get(3).getHero().getImages().getDefaultImage(), holder.getHeroImageFour());

                            CommonUtils.loadImageDirect(players.get(position).getHeroes().get(3).getHero().getImages().getDefaultImage(), holder.getInfoHeroImgFour());

                            holder.getHeroImageFour().setVisibility(View.VISIBLE);
                            holder.getViewInfoHeroFour().setVisibility(View.VISIBLE);
                        } else {

                            holder.getHeroImageFour().setVisibility(View.GONE);
                            holder.getViewInfoHeroFour().setVisibility(View.GONE);
                        }
                        holder.getViewInfoHeroFour().setVisibility(View.VISIBLE);
                        //Kills
                        holder.getKillsHeroFour().setText(players.get(position).getHeroes().get(3).getKills() + "  -");
                        //Deaths
                        holder.getDeathHeroFour().setText(String.valueOf(players.get(position).getHeroes().get(3).getDeaths()));
                        //Ults
                        holder.getUltsHeroFour().setText(String.valueOf(players.get(position).getHeroes().get(3).getUlts()));

                        //KD
                        if (players.get(position).getHeroes().get(3).getDiff() > 0) {


                            holder.getDiffHeroFour().setText("+" + players.get(position).getHeroes().get(3).getDiff());
                            holder.getDiffHeroFour().setTextColor(fragment.getResources().getColor(R.color.publish_green));

                        } else if (players.get(position).getHeroes().get(3).getDiff() < 0) {


                            holder.getDiffHeroFour().setText(String.valueOf(players.get(position).getHeroes().get(3).getDiff()));
                            holder.getDiffHeroFour().setTextColor(fragment.getResources().getColor(R.color.fab_red));

                        } else {

                            holder.getDiffHeroFour().setText(String.valueOf(players.get(position).getHeroes().get(3).getDiff()));
                            holder.getDiffHeroFour().setTextColor(fragment.getResources().getColor(R.color.white));

                        }
                        //Maps
                        holder.getMapsHeroFour().setText(String.valueOf(players.get(position).getHeroes().get(3).getMaps_played()));

                        //Time
                        holder.getTimeHeroFour().setText(players.get(position).getHeroes().get(3).getTime_played());

                        //Name
                        holder.getHeroNameFour().setText(players.get(position).getHeroes().get(3).getHero().getName());


                    } else {

                        holder.getHeroImageFour().setVisibility(View.GONE);
                        holder.getViewInfoHeroFour().setVisibility(View.GONE);
                    }


                } else {


                    // Fewer than four heroes hides slot four.
                    holder.getHeroImageFour().setVisibility(View.GONE);
                    holder.getViewInfoHeroFour().setVisibility(View.GONE);
                }


            } else {
                // Only the compact hero icons are hidden here; the panel itself is governed by the
                // collapsed flag above, and taps on hero-less rows are ignored.
                holder.getHeroImageOne().setVisibility(View.GONE);
                holder.getHeroImageTwo().setVisibility(View.GONE);
                holder.getHeroImageThree().setVisibility(View.GONE);
                holder.getHeroImageFour().setVisibility(View.GONE);
            }


        }


    }
}
