package com.torrilor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.Seen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another user's profile. (Its follow button, edit_button, is hidden for other profiles by
 * NewProfileFragment.requestProfile and AchievementsFragment, so following has no reachable control.)
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUserTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /** J53: a comment author's name opens their profile with their name, teams and comment count. */
    @Test
    public void otherUsersProfileShowsTheirData() throws Exception {
        // as CommentsAdapter opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                .putExtra("user_id", 3).putExtra("is_other_profile", true);
        // User id 3 with is_other_profile true, the extras CommentsAdapter passes when a comment
        // author is tapped.
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // "Glacier Giants" only appears once the profile reply has been bound. The texts are read
        // once after that, so the checks below and any failure message use that same snapshot.
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains("Glacier Giants"), 10000);
        String texts = Seen.texts(root);
        assertTrue(texts, shown);
        assertEquals("chloe", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
        // One comment and one team for this user, shown inside the tab labels.
        assertTrue(texts, texts.contains("Comments (1)"));
        assertTrue(texts, texts.contains("My Teams (1)"));
    }
}
