package com.torrilor.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.torrilor.R;

import app.BillingBaseFragment;

/**
 * Premium screen; it declares only its bound views, and billing behaviour comes from
 * BillingBaseFragment.
 */
public class PremiumFragment extends BillingBaseFragment  {

    @BindView(R.id.getPremium)
    Button getPremiumBtn;

    @BindView(R.id.bannerMessage)
    TextView bannerMessage;

    @BindView(R.id.naviDrawer)
    ImageView naviDrawer;

    @BindView(R.id.tabTitle)
    TextView tabTitle;

    @BindView(R.id.searchButton)
    AppCompatImageView searchButton;

    @BindView(R.id.notification)
    ImageView notification;

    @BindView(R.id.signUpMessage)
    TextView signUpMessage;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.signUpCount)
    TextView signUpCount;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

}
