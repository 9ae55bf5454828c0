/*
 * Reads the series id, team names and series data from the launching intent. It builds one
 * CommentArgs that starts in the "pre-series" session with the stored comment counts, and gives it
 * to a CommentsPagerAdapter whose pages also receive the series data and seeding models.
 * updateTabCount later raises a count in that same CommentArgs, rewrites both tab titles and
 * switches to that session's tab.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;
import com.torrilor.adapter.comments.CommentsPagerAdapter;
import com.torrilor.model.comments.CommentArgs;
import com.torrilor.model.comments.CommentsSummary;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;

/**
 * Full-screen comments of one series (opened from the series screen with "series_id", "team_one",
 * "team_two", "series_data" and "seeding_models"): a pre-match and a post-match tab, each a CommentsFragment.
 */
public class CommentsActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CommentsPagerAdapter pagerAdapter;
    private CommentArgs commentArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        // A missing extra yields 0.
        long seriesId = getIntent().getLongExtra("series_id", 0);
        String teamOne = getIntent().getStringExtra("team_one");
        String teamTwo = getIntent().getStringExtra("team_two");

        ImageView backButton = findViewById(R.id.img_back);
        TextView titleText = findViewById(R.id.txt_title);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.comments_view_pager);

        backButton.setOnClickListener(view -> onBackPressed());
        // Without both names, the title keeps its layout text.
        if (teamOne != null && teamTwo != null) {
            titleText.setText(getString(R.string.team_vs_team, teamOne, teamTwo));
        }

        MatchDetailBody seriesData = (MatchDetailBody) getIntent().getSerializableExtra("series_data");
        // If the extra is missing, the counts keep their CommentArgs defaults; if it is present,
        // its series must be non-null.
        CommentsSummary summary = seriesData != null ? seriesData.getSeries().getComments() : null;
        commentArgs = new CommentArgs(seriesId, "pre-series", 0);
        commentArgs.setTeamOne(teamOne);
        commentArgs.setTeamTwo(teamTwo);
        if (summary != null) {
            commentArgs.setPreMatchCount(summary.getPre_series_count());
            commentArgs.setPostMatchCount(summary.getPost_series_count());
        }
        // Each page gets what the series screen's comments page gets.
        pagerAdapter = new CommentsPagerAdapter(getSupportFragmentManager(), commentArgs, this) {
            @Override
            public Fragment getItem(int position) {
                // super.getItem must set arguments on the page, because getArguments() is used
                // here without a null check.
                Fragment page = super.getItem(position);
                page.getArguments().putSerializable("series_data", seriesData);
                page.getArguments().putSerializable("seeding_models", getIntent().getSerializableExtra("seeding_models"));
                return page;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Counts the comment just made in the given session, "pre-series" or "post-series", redraws the
     * tab titles with the counts and shows that session's tab.
     */
    public void updateTabCount(String seriesType) {
        // Returns early if onCreate has not yet built the pager.
        if (pagerAdapter == null) {
            return;
        }
        // Any other session value changes no count and selects no tab, but the titles are still
        // rewritten.
        if ("post-series".equals(seriesType)) {
            commentArgs.setPostMatchCount(commentArgs.getPostMatchCount() + 1);
        } else if ("pre-series".equals(seriesType)) {
            commentArgs.setPreMatchCount(commentArgs.getPreMatchCount() + 1);
        }
        // Index 0 is pre-match and index 1 post-match, matching the pager order; the arrays have
        // two entries, so the pager may have at most two tabs. Example: counts 3 and 5 with
        // "post-series" become 3 and 6, the titles end in "(3)" and "(6)", and page 1 is shown.
        int[] counts = {commentArgs.getPreMatchCount(), commentArgs.getPostMatchCount()};
        int[] titles = {R.string.pre_match, R.string.post_match};
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(getString(titles[i]) + " (" + counts[i] + ")");
            }
        }
        if ("post-series".equals(seriesType)) {
            viewPager.setCurrentItem(1);
        } else if ("pre-series".equals(seriesType)) {
            viewPager.setCurrentItem(0);
        }
    }
}
