/*
 * Collects the settings for a reaction popup: the popup view, listener, anchor view, reaction
 * items, sizes, positions and the activity's content root. Each setter returns the builder for
 * chaining. setReactions turns a map of reaction data into popup items and hands the same data to
 * the listener straight away.
 */
package reaction;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torrilor.R;
import com.torrilor.model.feeds.ReactionIconData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReactionPopupBuilder {
    /**
     * The context must be an Activity, since it is cast to find the content root. Sizes start at
     * 32 dp per item and 4 dp padding, converted through ScreenUtils and truncated to whole
     * pixels, and the popup size starts equal to one item.
     */
    public ReactionPopupBuilder(Context context) {
        popupView = new ReactionPopupView(context);
        items = new ArrayList<>();
        backgroundRes = R.drawable.hype_reaction_background;
        itemSize = (int) ScreenUtils.dpToPx(context, 32.0F);
        itemPadding = (int) ScreenUtils.dpToPx(context, 4.0F);
        popupSize = itemSize;
        positions = new Position[]{Position.LEFT, Position.TOP};
        cancelable = false;
        rootView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }

    public ReactionPopupBuilder setListener(ReactionCallback listener) {
        this.listener = listener;
        return this;
    }

    public ReactionPopupBuilder anchorTo(View view) {
        anchorView = view;
        return this;
    }

    /**
     * Drains the given map: each entry is removed from the caller's map as it is copied. The
     * listener must be set first, and the builder is returned for chaining.
     */
    public ReactionPopupBuilder setReactions(HashMap<String, ReactionIconData> reactions) {
        // Items and the listener's list follow the map's iteration order, which a HashMap does not
        // tie to insertion order. Each item keeps the phrase and the 80x image URL, with resource
        // id 0.
        Iterator<Map.Entry<String, ReactionIconData>> iterator = reactions.entrySet().iterator();
        ArrayList<ReactionIconData> list = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, ReactionIconData> entry = iterator.next();
            ReactionIconData data = entry.getValue();
            list.add(entry.getValue());
            items.add(new ReactionItem(0, data.getPhrase(), data.getImages().getImage80x()));
            iterator.remove();
        }
        listener.onReactionsSelected(list);
        return this;
    }

    /**
     * Overwrites the two slots of the array made in the constructor rather than replacing the
     * array.
     */
    public ReactionPopupBuilder setPositions(Position first, Position second) {
        this.positions[0] = first;
        this.positions[1] = second;
        return this;
    }

    public ReactionPopupView popupView;
    public ReactionCallback listener;
    public View anchorView;
    public ArrayList<ReactionItem> items;
    public int backgroundRes;
    public int itemSize;
    public int itemPadding;
    public int popupSize;
    public Position[] positions;
    public boolean cancelable;
    public ViewGroup rootView;


}
