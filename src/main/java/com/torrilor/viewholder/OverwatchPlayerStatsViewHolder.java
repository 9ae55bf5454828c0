/*
 * Holds references to the views of one player-stats row so that an adapter can fill them through
 * getters. The views come from two sources. Fields marked with BindView are filled by
 * ButterKnife.bind in the constructor, which throws if any of those ids is missing. The player
 * summary fields and the hero image fields are looked up with findViewById, which yields null for
 * an absent id. The per-hero widgets repeat in four numbered sets with the same kinds of text
 * fields: name, kills, death, diff, ults, maps and time. The holder itself sets no text or images.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OverwatchPlayerStatsViewHolder extends RecyclerView.ViewHolder {

    /**
     * BindView fields are package-private rather than private because the binding class in the
     * same package assigns them directly. Making one private would stop that assignment from
     * compiling.
     */
    @BindView(R.id.img_country)
    CircleImageView imgCountry;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.view_info_hero)
    RelativeLayout viewInfoHero;
    @BindView(R.id.view_info_hero_one)
    RelativeLayout viewInfoHeroOne;

    @BindView(R.id.info_hero_img_one)
    CircleImageView infoHeroImgOne;
    @BindView(R.id.hero_name_one)
    TextView heroNameOne;
    @BindView(R.id.txt_kills_hero_one)
    TextView killsHeroOne;
    @BindView(R.id.txt_death_hero_one)
    TextView deathHeroOne;
    @BindView(R.id.txt_diff_hero_one)
    TextView diffHeroOne;
    @BindView(R.id.txt_ults_hero_one)
    TextView ultsHeroOne;
    @BindView(R.id.txt_maps_hero_one)
    TextView mapsHeroOne;
    @BindView(R.id.txt_time_hero_one)
    TextView timeHeroOne;
    /**
     * The border views are declared as plain View, so the binder looks them up without a class
     * check.
     */
    @BindView(R.id.border_hero_one)
    View borderHeroOne;

    @BindView(R.id.view_info_hero_two)
    RelativeLayout viewInfoHeroTwo;
    @BindView(R.id.info_hero_img_two)
    CircleImageView infoHeroImgTwo;
    @BindView(R.id.hero_name_two)
    TextView heroNameTwo;
    @BindView(R.id.txt_kills_hero_two)
    TextView killsHeroTwo;
    @BindView(R.id.txt_death_hero_two)
    TextView deathHeroTwo;
    @BindView(R.id.txt_diff_hero_two)
    TextView diffHeroTwo;
    @BindView(R.id.txt_ults_hero_two)
    TextView ultsHeroTwo;
    @BindView(R.id.txt_maps_hero_two)
    TextView mapsHeroTwo;
    @BindView(R.id.txt_time_hero_two)
    TextView timeHeroTwo;
    @BindView(R.id.border_hero_two)
    View borderHeroTwo;

    @BindView(R.id.view_info_hero_three)
    RelativeLayout viewInfoHeroThree;
    @BindView(R.id.info_hero_img_three)
    CircleImageView infoHeroImgThree;
    @BindView(R.id.hero_name_three)
    TextView heroNameThree;
    @BindView(R.id.txt_kills_hero_three)
    TextView killsHeroThree;
    @BindView(R.id.txt_death_hero_three)
    TextView deathHeroThree;
    @BindView(R.id.txt_diff_hero_three)
    TextView diffHeroThree;
    @BindView(R.id.txt_ults_hero_three)
    TextView ultsHeroThree;
    @BindView(R.id.txt_maps_hero_three)
    TextView mapsHeroThree;
    @BindView(R.id.txt_time_hero_three)
    TextView timeHeroThree;
    @BindView(R.id.border_hero_three)
    View borderHeroThree;

    @BindView(R.id.view_info_hero_four)
    RelativeLayout viewInfoHeroFour;
    @BindView(R.id.info_hero_img_four)
    CircleImageView infoHeroImgFour;
    @BindView(R.id.hero_name_four)
    TextView heroNameFour;
    @BindView(R.id.txt_kills_hero_four)
    TextView killsHeroFour;
    @BindView(R.id.txt_death_hero_four)
    TextView deathHeroFour;
    @BindView(R.id.txt_diff_hero_four)
    TextView diffHeroFour;
    @BindView(R.id.txt_ults_hero_four)
    TextView ultsHeroFour;
    @BindView(R.id.txt_maps_hero_four)
    TextView mapsHeroFour;
    @BindView(R.id.txt_time_hero_four)
    TextView timeHeroFour;
    @BindView(R.id.border_hero_four)
    View borderHeroFour;
    /**
     * This field is bound like the hero blocks, so a row layout without img_arrow makes
     * construction fail.
     */
    @BindView(R.id.img_arrow)
    AppCompatImageView imgArrow;

    /**
     * The fields from here down are not annotated. ButterKnife leaves them alone and the binding's
     * unbind never clears them; the constructor fills them by hand.
     */
    private CircleImageView playerImage;
    private TextView playerName;
    private TextView kills;
    private TextView death;
    private TextView diff;
    private TextView ults;
    private TextView maps;
    private TextView time;

    /**
     * These are the summary-line hero images, separate from the infoHeroImg views inside the
     * numbered blocks. They come from the ids img_hero_one to img_hero_four.
     */
    private CircleImageView heroImageOne;
    private CircleImageView heroImageTwo;
    private CircleImageView heroImageThree;
    private CircleImageView heroImageFour;

    /**
     * Expects the inflated row view. super must run first; the bind step then fills every
     * annotated field before the manual lookups run.
     */
    public OverwatchPlayerStatsViewHolder(View itemView) {
        super(itemView);
        // ButterKnife finds the binding class for this holder type and runs its constructor with
        // this holder and the row, so all annotated fields are set once this line returns.
        ButterKnife.bind(this, itemView);
        // findViewById returns null rather than throwing when the id is absent, so the matching
        // getters can return null for a layout that lacks the id. The cast throws
        // ClassCastException if a view of another type carries the id.
        playerImage = (CircleImageView) itemView.findViewById(R.id.img_player);
        playerName = (TextView) itemView.findViewById(R.id.txt_player);
        kills = (TextView) itemView.findViewById(R.id.txt_kills);
        death = (TextView) itemView.findViewById(R.id.txt_death);
        diff = (TextView) itemView.findViewById(R.id.txt_diff);
        ults = (TextView) itemView.findViewById(R.id.txt_ults);
        maps = (TextView) itemView.findViewById(R.id.txt_maps);
        time = (TextView) itemView.findViewById(R.id.txt_time);
        heroImageOne = (CircleImageView) itemView.findViewById(R.id.img_hero_one);
        heroImageTwo = (CircleImageView) itemView.findViewById(R.id.img_hero_two);
        heroImageThree = (CircleImageView) itemView.findViewById(R.id.img_hero_three);
        heroImageFour = (CircleImageView) itemView.findViewById(R.id.img_hero_four);
    }

    /**
     * The getters hand out the stored view objects themselves, so a caller that changes one
     * changes the displayed row. An annotated field's getter returns null after the binding's
     * unbind has cleared it.
     */
    public TextView getKillsHeroTwo() {
        return killsHeroTwo;
    }

    public TextView getMapsHeroFour() {
        return mapsHeroFour;
    }

    public TextView getMapsHeroOne() {
        return mapsHeroOne;
    }

    public TextView getMapsHeroThree() {
        return mapsHeroThree;
    }

    public TextView getMapsHeroTwo() {
        return mapsHeroTwo;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public TextView getTimeHeroFour() {
        return timeHeroFour;
    }

    public TextView getTimeHeroOne() {
        return timeHeroOne;
    }

    public TextView getTimeHeroThree() {
        return timeHeroThree;
    }

    public TextView getTimeHeroTwo() {
        return timeHeroTwo;
    }

    /**
     * The summary-line getters return the findViewById results, which may be null as described at
     * the constructor.
     */
    public TextView getDeath() {
        return death;
    }

    public TextView getDiff() {
        return diff;
    }

    public TextView getKills() {
        return kills;
    }

    public TextView getMaps() {
        return maps;
    }

    public TextView getPlayerName() {
        return playerName;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getUlts() {
        return ults;
    }


    public TextView getUltsHeroFour() {
        return ultsHeroFour;
    }

    public TextView getUltsHeroOne() {
        return ultsHeroOne;
    }

    public TextView getUltsHeroThree() {
        return ultsHeroThree;
    }

    public TextView getUltsHeroTwo() {
        return ultsHeroTwo;
    }

    /**
     * viewInfoHero is a container separate from the four numbered hero blocks; its id and the
     * blocks' ids are all required at bind time.
     */
    public RelativeLayout getViewInfoHero() {
        return viewInfoHero;
    }

    public RelativeLayout getViewInfoHeroFour() {
        return viewInfoHeroFour;
    }

    public RelativeLayout getViewInfoHeroOne() {
        return viewInfoHeroOne;
    }

    public RelativeLayout getViewInfoHeroThree() {
        return viewInfoHeroThree;
    }

    public RelativeLayout getViewInfoHeroTwo() {
        return viewInfoHeroTwo;
    }


    public TextView getDeathHeroFour() {
        return deathHeroFour;
    }

    public TextView getDeathHeroOne() {
        return deathHeroOne;
    }

    public TextView getDeathHeroThree() {
        return deathHeroThree;
    }

    public TextView getDeathHeroTwo() {
        return deathHeroTwo;
    }

    public TextView getDiffHeroFour() {
        return diffHeroFour;
    }

    public TextView getDiffHeroOne() {
        return diffHeroOne;
    }

    public TextView getDiffHeroThree() {
        return diffHeroThree;
    }

    public TextView getDiffHeroTwo() {
        return diffHeroTwo;
    }

    public TextView getHeroNameFour() {
        return heroNameFour;
    }

    public TextView getHeroNameOne() {
        return heroNameOne;
    }

    public TextView getHeroNameThree() {
        return heroNameThree;
    }

    public TextView getHeroNameTwo() {
        return heroNameTwo;
    }

    public AppCompatImageView getImgArrow() {
        return imgArrow;
    }

    public CircleImageView getImgCountry() {
        return imgCountry;
    }

    /**
     * Unlike getInfoHeroImgFour, this returns the summary-line image that findViewById found.
     */
    public CircleImageView getHeroImageFour() {
        return heroImageFour;
    }

    public CircleImageView getHeroImageOne() {
        return heroImageOne;
    }

    public CircleImageView getHeroImageThree() {
        return heroImageThree;
    }

    public CircleImageView getHeroImageTwo() {
        return heroImageTwo;
    }

    public CircleImageView getPlayerImage() {
        return playerImage;
    }

    public CircleImageView getInfoHeroImgFour() {
        return infoHeroImgFour;
    }

    public CircleImageView getInfoHeroImgOne() {
        return infoHeroImgOne;
    }

    public CircleImageView getInfoHeroImgThree() {
        return infoHeroImgThree;
    }

    public CircleImageView getInfoHeroImgTwo() {
        return infoHeroImgTwo;
    }

    public TextView getKillsHeroFour() {
        return killsHeroFour;
    }

    public TextView getKillsHeroOne() {
        return killsHeroOne;
    }

    public TextView getKillsHeroThree() {
        return killsHeroThree;
    }
}
