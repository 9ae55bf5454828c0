package ui.favorites;

import com.torrilor.model.ESportsData;

/**
 * A game row's star was tapped in the followed-games list: unfollow a followed game, or follow an
 * unfollowed one. Passes the whole game object, not an id.
 */
public interface SportListener {
    void onUnfollowClick(ESportsData game);
    void onFollowClick(ESportsData game);
}
