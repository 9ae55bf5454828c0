/*
 * Fills the annotated view fields of an OverwatchPlayerStatsViewHolder from one inflated row and
 * clears them again on unbind. The constructor performs one required lookup per field, in the
 * holder's declaration order, and writes straight into the holder's package-private fields. unbind
 * nulls the same set of fields. The holder's hand-looked-up summary fields are outside this class,
 * so they are neither filled nor cleared here. A binding instance is single-use: after unbind its
 * target is null and a second unbind throws.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OverwatchPlayerStatsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is non-null from construction until the first unbind.
     */
    private OverwatchPlayerStatsViewHolder target;

    /**
     * source is the row view passed to ButterKnife.bind, and every id is searched under it. Each
     * lookup throws IllegalStateException naming the field when the id is missing or the view has
     * another class, so an incomplete layout fails here rather than later at a null field. Fields
     * assigned before the failing one stay set.
     */
    public OverwatchPlayerStatsViewHolder_ViewBinding(OverwatchPlayerStatsViewHolder target, View source) {
        this.target = target;

        // imgCountry is typed as CircleImageView, so any view of another class under img_country
        // fails the class check.
        target.imgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'imgCountry'", CircleImageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.viewInfoHero = Utils.findRequiredViewAsType(source, R.id.view_info_hero, "field 'viewInfoHero'", RelativeLayout.class);
        target.viewInfoHeroOne = Utils.findRequiredViewAsType(source, R.id.view_info_hero_one, "field 'viewInfoHeroOne'", RelativeLayout.class);
        target.infoHeroImgOne = Utils.findRequiredViewAsType(source, R.id.info_hero_img_one, "field 'infoHeroImgOne'", CircleImageView.class);
        target.heroNameOne = Utils.findRequiredViewAsType(source, R.id.hero_name_one, "field 'heroNameOne'", TextView.class);
        target.killsHeroOne = Utils.findRequiredViewAsType(source, R.id.txt_kills_hero_one, "field 'killsHeroOne'", TextView.class);
        target.deathHeroOne = Utils.findRequiredViewAsType(source, R.id.txt_death_hero_one, "field 'deathHeroOne'", TextView.class);
        target.diffHeroOne = Utils.findRequiredViewAsType(source, R.id.txt_diff_hero_one, "field 'diffHeroOne'", TextView.class);
        target.ultsHeroOne = Utils.findRequiredViewAsType(source, R.id.txt_ults_hero_one, "field 'ultsHeroOne'", TextView.class);
        target.mapsHeroOne = Utils.findRequiredViewAsType(source, R.id.txt_maps_hero_one, "field 'mapsHeroOne'", TextView.class);
        target.timeHeroOne = Utils.findRequiredViewAsType(source, R.id.txt_time_hero_one, "field 'timeHeroOne'", TextView.class);
        // The border fields are plain View, so findRequiredView is used. It checks only that the
        // view is present and accepts any view class.
        target.borderHeroOne = Utils.findRequiredView(source, R.id.border_hero_one, "field 'borderHeroOne'");
        // Hero blocks two to four repeat block one's pattern with their own id suffixes. A
        // mismatched suffix would bind a widget to another hero's slot without raising any error.
        target.viewInfoHeroTwo = Utils.findRequiredViewAsType(source, R.id.view_info_hero_two, "field 'viewInfoHeroTwo'", RelativeLayout.class);
        target.infoHeroImgTwo = Utils.findRequiredViewAsType(source, R.id.info_hero_img_two, "field 'infoHeroImgTwo'", CircleImageView.class);
        target.heroNameTwo = Utils.findRequiredViewAsType(source, R.id.hero_name_two, "field 'heroNameTwo'", TextView.class);
        target.killsHeroTwo = Utils.findRequiredViewAsType(source, R.id.txt_kills_hero_two, "field 'killsHeroTwo'", TextView.class);
        target.deathHeroTwo = Utils.findRequiredViewAsType(source, R.id.txt_death_hero_two, "field 'deathHeroTwo'", TextView.class);
        target.diffHeroTwo = Utils.findRequiredViewAsType(source, R.id.txt_diff_hero_two, "field 'diffHeroTwo'", TextView.class);
        target.ultsHeroTwo = Utils.findRequiredViewAsType(source, R.id.txt_ults_hero_two, "field 'ultsHeroTwo'", TextView.class);
        target.mapsHeroTwo = Utils.findRequiredViewAsType(source, R.id.txt_maps_hero_two, "field 'mapsHeroTwo'", TextView.class);
        target.timeHeroTwo = Utils.findRequiredViewAsType(source, R.id.txt_time_hero_two, "field 'timeHeroTwo'", TextView.class);
        target.borderHeroTwo = Utils.findRequiredView(source, R.id.border_hero_two, "field 'borderHeroTwo'");
        target.viewInfoHeroThree = Utils.findRequiredViewAsType(source, R.id.view_info_hero_three, "field 'viewInfoHeroThree'", RelativeLayout.class);
        target.infoHeroImgThree = Utils.findRequiredViewAsType(source, R.id.info_hero_img_three, "field 'infoHeroImgThree'", CircleImageView.class);
        target.heroNameThree = Utils.findRequiredViewAsType(source, R.id.hero_name_three, "field 'heroNameThree'", TextView.class);
        target.killsHeroThree = Utils.findRequiredViewAsType(source, R.id.txt_kills_hero_three, "field 'killsHeroThree'", TextView.class);
        target.deathHeroThree = Utils.findRequiredViewAsType(source, R.id.txt_death_hero_three, "field 'deathHeroThree'", TextView.class);
        target.diffHeroThree = Utils.findRequiredViewAsType(source, R.id.txt_diff_hero_three, "field 'diffHeroThree'", TextView.class);
        target.ultsHeroThree = Utils.findRequiredViewAsType(source, R.id.txt_ults_hero_three, "field 'ultsHeroThree'", TextView.class);
        target.mapsHeroThree = Utils.findRequiredViewAsType(source, R.id.txt_maps_hero_three, "field 'mapsHeroThree'", TextView.class);
        target.timeHeroThree = Utils.findRequiredViewAsType(source, R.id.txt_time_hero_three, "field 'timeHeroThree'", TextView.class);
        target.borderHeroThree = Utils.findRequiredView(source, R.id.border_hero_three, "field 'borderHeroThree'");
        target.viewInfoHeroFour = Utils.findRequiredViewAsType(source, R.id.view_info_hero_four, "field 'viewInfoHeroFour'", RelativeLayout.class);
        target.infoHeroImgFour = Utils.findRequiredViewAsType(source, R.id.info_hero_img_four, "field 'infoHeroImgFour'", CircleImageView.class);
        target.heroNameFour = Utils.findRequiredViewAsType(source, R.id.hero_name_four, "field 'heroNameFour'", TextView.class);
        target.killsHeroFour = Utils.findRequiredViewAsType(source, R.id.txt_kills_hero_four, "field 'killsHeroFour'", TextView.class);
        target.deathHeroFour = Utils.findRequiredViewAsType(source, R.id.txt_death_hero_four, "field 'deathHeroFour'", TextView.class);
        target.diffHeroFour = Utils.findRequiredViewAsType(source, R.id.txt_diff_hero_four, "field 'diffHeroFour'", TextView.class);
        target.ultsHeroFour = Utils.findRequiredViewAsType(source, R.id.txt_ults_hero_four, "field 'ultsHeroFour'", TextView.class);
        target.mapsHeroFour = Utils.findRequiredViewAsType(source, R.id.txt_maps_hero_four, "field 'mapsHeroFour'", TextView.class);
        target.timeHeroFour = Utils.findRequiredViewAsType(source, R.id.txt_time_hero_four, "field 'timeHeroFour'", TextView.class);
        target.borderHeroFour = Utils.findRequiredView(source, R.id.border_hero_four, "field 'borderHeroFour'");
        // imgArrow comes last, so a failure here leaves all hero blocks already bound.
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local before clearing the field lets the rest of the method keep
        // working on the holder after this binding has let it go.
        OverwatchPlayerStatsViewHolder target = this.target;
        // Guards against a second unbind. The check runs before anything changes, so a repeated
        // call leaves the holder untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing releases the holder's references to the row's views. Getters for these fields
        // return null afterwards, while the findViewById fields keep their views.
        target.imgCountry = null;
        target.rootLayout = null;
        target.viewInfoHero = null;
        target.viewInfoHeroOne = null;
        target.infoHeroImgOne = null;
        target.heroNameOne = null;
        target.killsHeroOne = null;
        target.deathHeroOne = null;
        target.diffHeroOne = null;
        target.ultsHeroOne = null;
        target.mapsHeroOne = null;
        target.timeHeroOne = null;
        target.borderHeroOne = null;
        target.viewInfoHeroTwo = null;
        target.infoHeroImgTwo = null;
        target.heroNameTwo = null;
        target.killsHeroTwo = null;
        target.deathHeroTwo = null;
        target.diffHeroTwo = null;
        target.ultsHeroTwo = null;
        target.mapsHeroTwo = null;
        target.timeHeroTwo = null;
        target.borderHeroTwo = null;
        target.viewInfoHeroThree = null;
        target.infoHeroImgThree = null;
        target.heroNameThree = null;
        target.killsHeroThree = null;
        target.deathHeroThree = null;
        target.diffHeroThree = null;
        target.ultsHeroThree = null;
        target.mapsHeroThree = null;
        target.timeHeroThree = null;
        target.borderHeroThree = null;
        target.viewInfoHeroFour = null;
        target.infoHeroImgFour = null;
        target.heroNameFour = null;
        target.killsHeroFour = null;
        target.deathHeroFour = null;
        target.diffHeroFour = null;
        target.ultsHeroFour = null;
        target.mapsHeroFour = null;
        target.timeHeroFour = null;
        // Border views are cleared like the typed ones, even though they were bound without a
        // class check.
        target.borderHeroFour = null;
        target.imgArrow = null;
    }
}
