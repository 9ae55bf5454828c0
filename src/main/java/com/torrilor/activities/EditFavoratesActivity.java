package com.torrilor.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.torrilor.R;
import com.torrilor.fragment.home.HomeFavoritesTeamFragment;

/**
 * Edits the user's favourite teams or players (the "is_team" extra picks which): hosts
 * HomeFavoritesTeamFragment, which reorders by drag, removes and adds favourites. The profile
 * reloads its lists whenever this screen returns.
 */
public class EditFavoratesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_favorates);

        AppCompatImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only on first creation. After a recreation the fragment manager restores the fragment,
        // arguments included.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // Without the extra the screen edits players, since the default is false.
            args.putBoolean("is_team", getIntent().getBooleanExtra("is_team", false));
            HomeFavoritesTeamFragment fragment = new HomeFavoritesTeamFragment();
            fragment.setArguments(args);
            // The "edit_favorites" tag lets the fragment be found again by tag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.favorites_container, fragment, "edit_favorites")
                    .commit();
        }
    }
}
