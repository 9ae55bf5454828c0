/*
 * Receives popup dismissal and chosen reactions; both base methods throw NullPointerException
 * unless overridden.
 */
package reaction;

import com.torrilor.model.feeds.ReactionIconData;

import java.util.ArrayList;

public class ReactionCallback {

    public void onDismiss() {
        throw null;
    }

    public void onReactionsSelected(ArrayList<ReactionIconData> reactions) {
        throw null;
    }
}
