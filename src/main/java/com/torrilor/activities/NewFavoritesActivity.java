package com.torrilor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.fragment.home.HomeFavoritesFragment;

/**
 * The "Favorites" screen opened from the side menu: it hosts the favourites home (teams, players
 * and explore tabs) in favorites_container, and the back button closes it.
 */
public class NewFavoritesActivity extends AppCompatActivity {

    @BindView(R.id.favorites_container)
    FrameLayout container;
    @BindView(R.id.back_button)
    AppCompatImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_favorites);
        // Must come after setContentView; otherwise the bound ids are not in the view tree yet.
        ButterKnife.bind(this);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.favorites_container, new HomeFavoritesFragment())
                    .commit();
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes directly instead of going through onBackPressed.
                finish();
            }
        });
    }
}
