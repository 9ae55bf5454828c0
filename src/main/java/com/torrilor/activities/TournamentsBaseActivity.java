/*
 * Base activity that gives subclasses two shared actions. openSearch starts SearchActivity through
 * CommonUtils.startActivitySlideRight, and showCustomDialog shows a new GameSelectorDialog through
 * the framework fragment manager.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torrilor.customdialog.GameSelectorDialog;
import com.torrilor.utils.CommonUtils;

public class TournamentsBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        CommonUtils.startActivitySlideRight(intent, this);
    }

    public void showCustomDialog() {
        GameSelectorDialog gameSelectorDialog = new GameSelectorDialog();
        gameSelectorDialog.show(getFragmentManager(), "");
    }
}
