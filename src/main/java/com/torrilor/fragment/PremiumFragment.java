/*
 * Supplies a premium screen to BillingBaseFragment: its layout id, itself as the binding target
 * and view-model owner, and its host activity. The two overridden callbacks only affect the
 * purchase button. A price message makes the button visible with that text, and activation hides
 * it. The other bound views are filled by binding and not touched in this class.
 */
package com.torrilor.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.torrilor.R;

import app.BillingBaseFragment;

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

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_premium;
    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    /**
     * The price prompt goes on the purchase button.
     */
    @Override
    public void showPremiumPrompt(String msg) {
        getPremiumBtn.setText(msg);
        getPremiumBtn.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * An active subscription needs no purchase button.
     */
    @Override
    public void onPremiumActivated() {
        getPremiumBtn.setVisibility(android.view.View.GONE);
    }

    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

    /**
     * Returns null when the fragment is not attached to an activity, as getActivity does.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

}
