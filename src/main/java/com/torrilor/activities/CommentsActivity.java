package com.torrilor.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;
import com.torrilor.adapter.comments.CommentsPagerAdapter;
import com.torrilor.model.comments.CommentArgs;

/**
 * Full-screen comments of one series (opened from the series screen with "series_id", "team_one"
 * and "team_two"): a pre-match and a post-match tab, each a CommentsFragment.
 */
public class CommentsActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CommentsPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        long seriesId = getIntent().getLongExtra("series_id", 0);
        String teamOne = getIntent().getStringExtra("team_one");
        String teamTwo = getIntent().getStringExtra("team_two");

        ImageView backButton = findViewById(R.id.img_back);
        TextView titleText = findViewById(R.id.txt_title);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.comments_view_pager);

        backButton.setOnClickListener(view -> onBackPressed());
        if (teamOne != null && teamTwo != null) {
            titleText.setText(getString(R.string.team_vs_team, teamOne, teamTwo));
        }

        CommentArgs commentArgs = new CommentArgs(seriesId, "pre-series", 0);
        commentArgs.setTeamOne(teamOne);
        commentArgs.setTeamTwo(teamTwo);
        pagerAdapter = new CommentsPagerAdapter(getSupportFragmentManager(), commentArgs, this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Redraws the tab titles (which carry the comment counts) and shows the tab of the given
     * session, "pre-series" or "post-series".
     */
    public void updateTabCount(String seriesType) {
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(pagerAdapter.getPageTitle(i));
            }
        }
        if ("post-series".equals(seriesType)) {
            viewPager.setCurrentItem(1);
        } else if ("pre-series".equals(seriesType)) {
            viewPager.setCurrentItem(0);
        }
    }
}
