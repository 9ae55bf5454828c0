/*
 * Dialog that offers a yearly and a monthly premium plan, showing the price strings passed in its
 * arguments. onCreateView binds the views, writes the prices and attaches the click listeners.
 * onActivityCreated then fetches the PremiumViewModel scoped to the host activity, so the choice
 * reaches other screens that share that activity. Choosing a plan sets one flag on that view model
 * and closes the dialog. The legal links open in a browser, and the close icon only dismisses the
 * dialog.
 */
package com.torrilor.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrilor.R;

import app.viewmodel.PremiumViewModel;

import java.util.Objects;

public class PremiumPriceDialogFragment extends DialogFragment {

    public PremiumPriceDialogFragment() {
    }

    /**
     * Price texts shown as given, with no formatting applied here.
     */
    private String yearlyCurrency;
    private String monthlyCurrency;
    private PremiumViewModel viewModel;


    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.offer)
    TextView offer;

    @BindView(R.id.yearlyPrice)
    TextView yearlyPrice;

    @BindView(R.id.annualConstraint)
    ConstraintLayout annualConstraint;

    @BindView(R.id.offer2)
    TextView offer2;

    @BindView(R.id.monthlyPrice)
    TextView monthlyPrice;

    @BindView(R.id.monthlyConstraint)
    ConstraintLayout monthlyConstraint;

    @BindView(R.id.textView15)
    TextView textView15;

    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;

    @BindView(R.id.termsOfServices)
    TextView termsOfServices;


    private Unbinder unbinder;

    private void openUrl(final String url)
    {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    private void setupClickListeners() {

        // Each listener reads viewModel when it is clicked, not when it is attached, so
        // onActivityCreated assigns it before any tap can arrive. The monthly plan calls
        // setVisible(true) and the annual plan calls setEnabled(true).
        monthlyConstraint.setOnClickListener(v -> {
            viewModel.setVisible(true);
            dismiss();
        });

        annualConstraint.setOnClickListener(v -> {
            viewModel.setEnabled(true);
            dismiss();
        });

        termsOfServices.setOnClickListener(v -> {
            openTermsOfService();
        });

        privacyPolicy.setOnClickListener(v -> {
            openPrivacyPolicy();
        });

        close.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Without arguments the price views keep whatever text the layout gives them.
     */
    private void readArguments() {
        if (getArguments() != null) {

            yearlyCurrency = getArguments().getString("yearlyCurrency");
            monthlyCurrency = getArguments().getString("monthlyCurrency");
            showPrices();

        }
    }

    private void openPrivacyPolicy()
    {
        String url = "https://www.arenafeed.example/privacy-policy";
        openUrl(url);
    }
    private void showPrices()
    {
        yearlyPrice.setText(yearlyCurrency);
        monthlyPrice.setText(monthlyCurrency);
    }
    private void openTermsOfService()
    {
        String url = "https://www.arenafeed.example/terms-of-service";
        openUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; a second unbind on the same binding would throw.
        unbinder.unbind();
    }
    /**
     * The window is sized to full width and content height, centred, each time the dialog resumes.
     */
    @Override
    public void onResume() {
        // Set Dialog width
        if (requireDialog().getWindow() != null) {
            requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            requireDialog().getWindow().setGravity(Gravity.CENTER);
        }

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_premium_price, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The prices are written right after binding, because showPrices uses the bound text
        // views.
        readArguments();
        setupClickListeners();
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireNonNull fails fast if the fragment has no activity, instead of scoping the view
        // model to nothing.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(PremiumViewModel.class);

    }
}
