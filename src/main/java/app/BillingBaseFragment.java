/*
 * Base fragment that connects to Play Billing once the host activity exists, loads the two
 * subscription prices, restores premium status from purchase history, and starts purchase flows
 * when the activity-scoped PremiumViewModel emits true. Subclasses supply the layout, the
 * ButterKnife target, the view model owners and the callbacks showPremiumPrompt and
 * onPremiumActivated. Completed purchases come back through onPurchasesUpdated into
 * handlePurchase, which stores the premium flag in AppPreferences, passes it to
 * PriceViewModel.query, broadcasts a local "premium" intent and acknowledges the purchase. The
 * billing client, prices and subscriptionDetails are filled by async callbacks, so the launchers
 * and the price dialog use whatever has arrived so far.
 */
package app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.viewmodel.PremiumViewModel;
import app.viewmodel.PriceViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.torrilor.fragment.PremiumPriceDialogFragment;
import com.torrilor.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BillingBaseFragment extends Fragment implements PurchasesUpdatedListener {
    /**
     * Built in startBillingConnection only when a host activity exists; the launch, query and
     * acknowledge methods dereference it, so they rely on onActivityCreated having run first.
     */
    private BillingClient billingClient;
    /**
     * Filled by the SKU query callback; the launch methods search it by product id and only log
     * while it is empty.
     */
    private final List<SkuDetails> subscriptionDetails = new ArrayList<>();
    private final List<String> productIds = new ArrayList<>();
    private Unbinder viewUnbinder;
    /**
     * Formatted store prices from the SKU query, null until it answers; monthlyPrice is set only
     * for users not already premium.
     */
    private String monthlyPrice, yearlyPrice;
    private PriceViewModel priceViewModel;
    /**
     * Play services error dialog, created once and reused so repeated checks show the same dialog
     * instead of new ones.
     */
    private Dialog errorDialog;
    private PremiumViewModel premiumViewModel;

    public abstract int getLayoutResId();

    public abstract Object getBindingTarget();

    public abstract void showPremiumPrompt(String msg);

    public abstract void onPremiumActivated();

    public abstract Fragment getViewModelOwner();

    public abstract FragmentActivity getHostActivity();

    /**
     * When Play services are missing, checkPlayServices has already cleared the premium flag and
     * possibly shown its own dialog, so no price dialog appears.
     */
    protected void showPremiumIfAvailable() {
        if (checkPlayServices()) {
            showPremiumPriceDialog();
        }
    }

    /**
     * Prices are passed as they stand and may be null if the SKU query has not answered; the child
     * fragment manager ties the dialog to this fragment.
     */
    private void showPremiumPriceDialog() {
        if (getHostActivity() != null) {
            PremiumPriceDialogFragment premiumPriceDialogFragment = new PremiumPriceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("yearlyCurrency", yearlyPrice);
            bundle.putString("monthlyCurrency", monthlyPrice);
            premiumPriceDialogFragment.setArguments(bundle);
            premiumPriceDialogFragment.show(getChildFragmentManager(), "PremiumPriceDialogFragment");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        priceViewModel =
                ViewModelProviders.of(getViewModelOwner()).get(PriceViewModel.class);
        // Runs after onCreateView, so getView() is normally non-null by the time
        // observePremiumEvents checks it; the activity-scoped PremiumViewModel lets other
        // fragments trigger purchases here.
        startBillingConnection();
        if (getHostActivity() != null) {
            premiumViewModel =
                    ViewModelProviders.of(getHostActivity()).get(PremiumViewModel.class);
        }
        observePremiumEvents();
    }

    private void startBillingConnection() {
        if (getHostActivity() != null) {
            BillingClient.Builder builder = BillingClient.newBuilder(getHostActivity());
            // Purchases that complete later reach onPurchasesUpdated in a pending state, which
            // handlePurchase skips until they become PURCHASED.
            builder.enablePendingPurchases();
            // Purchase results for this client are delivered to onPurchasesUpdated below.
            builder.setListener(this);
            billingClient = builder.build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // 0 is BillingResponseCode.OK; only then are prices and purchase history
                    // queried, both asynchronously.
                    if (billingResult.getResponseCode() == 0) {
                        Log.d("BillingClientBaseFrag", "onBillingSetupFinished: ");
                        querySubscriptionDetails();
                        checkPurchaseHistory();
                    } else {
                        Log.d("BillingClientBaseFrag", "onBillingSetupFailed: ");
                    }

                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only logged; nothing here reconnects, so later calls depend on the client
                    // still being ready.
                    Log.d("BillingClientBaseFrag", "onBillingServiceDisconnected: ");
                }
            });
        }
    }

    private void querySubscriptionDetails() {
        productIds.add("com.torrilor.monthlypremiumsubscription");
        productIds.add("com.torrilor.annuallypremiumsubscription");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(productIds);
        // "subs" is the subscription SKU type, matching the product ids above.
        params.setType("subs");
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                for (SkuDetails skuDetail : skuDetailsList) {
                        String sku = skuDetail.getSku();
                        String price = skuDetail.getPrice();
                        // Monthly SKU: a non-premium user gets a prompt such as "Get Premium (4.99
                        // /month)" and the price is kept for the dialog; a premium user instead
                        // triggers onPremiumActivated.
                        if (sku.equals("com.torrilor.monthlypremiumsubscription")) {
                            if (!AppPreferences.isPremium(getContext())) {
                                showPremiumPrompt("Get Premium (" + price + " /month)");
                                monthlyPrice = price;
                            } else {
                                onPremiumActivated();
                            }
                        } else if (sku.equals("com.torrilor.annuallypremiumsubscription")) {
                            // The yearly price is stored whatever the premium status.
                            yearlyPrice = price;
                        }
                    }
                // Kept after the loop so the launch methods can find the SKU details they need to
                // start a flow.
                subscriptionDetails.addAll(skuDetailsList);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        viewUnbinder = ButterKnife.bind(getBindingTarget(), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    private void launchPurchaseFlow(SkuDetails skuDetail) {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        // The SkuDetails must come from querySkuDetailsAsync; the library builds the flow from it.
        builder.setSkuDetails(skuDetail);
        BillingFlowParams billingFlowParams = builder.build();
        if (getHostActivity() != null) {
            billingClient.launchBillingFlow(getHostActivity(), billingFlowParams);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Each purchase in an OK (0) result is handled; code 7 is ITEM_ALREADY_OWNED and is only
        // logged, and other codes such as user cancellation are ignored.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == 7) {
            Log.d("BillingClientBaseFrag", "onPurchasesUpdated: already purchased");
        }
    }

    /**
     * The acknowledgement result is only logged; premium state has already been set before
     * acknowledging.
     */
    private final AcknowledgePurchaseResponseListener purchaseAckListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Log.d("BillingClientBaseFrag", "billing result ? : " + billingResult.getDebugMessage());
        }
    };

    private void handlePurchase(Purchase purchase) {
        // Pending purchases are ignored here; they arrive again through onPurchasesUpdated once
        // purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AppPreferences.setPremium(true);
            updatePremiumState(true);
            onPremiumActivated();
            Intent i = new Intent("premium");
            i.putExtra("isBroughtPremium", true);
            // requireNonNull throws if the fragment is detached when the result arrives.
            LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).sendBroadcast(i);
            // Play refunds subscription purchases that stay unacknowledged, so each new purchase
            // is acknowledged once, using its token.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                params.setPurchaseToken(purchase.getPurchaseToken());
                AcknowledgePurchaseParams acknowledgePurchaseParams = params.build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, purchaseAckListener);
            }
        }
    }

    private void launchMonthlyPurchase() {
        // Needs a connected client and loaded SKU details; the flow is launched for each entry
        // whose id matches.
        if (billingClient.isReady() && !subscriptionDetails.isEmpty()) {
            for (SkuDetails skuDetails : subscriptionDetails) {
                if (skuDetails.getSku().equals("com.torrilor.monthlypremiumsubscription")) {
                    launchPurchaseFlow(skuDetails);
                }
            }
        } else {
            Log.d("BillingClientBaseFrag", "Billing client not ready: ");
        }
    }

    private void launchAnnualPurchase() {
        // Same guard as the monthly launcher, matching the annual product id instead.
        if (billingClient.isReady() && !subscriptionDetails.isEmpty()) {
            for (SkuDetails skuDetails : subscriptionDetails) {
                if (skuDetails.getSku().equals("com.torrilor.annuallypremiumsubscription")) {
                    launchPurchaseFlow(skuDetails);
                }
            }
        } else {
            Log.d("BillingClientBaseFrag", "Billing client not ready: ");
        }
    }

    /**
     * getVisible emitting true starts the monthly flow and getEnabled emitting true the annual
     * flow; observers bound to the view lifecycle stop when the view is destroyed, and nothing is
     * observed without a view.
     */
    private void observePremiumEvents() {
        if (getView() != null) {
            premiumViewModel.getVisible().observe(getViewLifecycleOwner(), open -> {
                if (open)
                    launchMonthlyPurchase();

            });

            premiumViewModel.getEnabled().observe(getViewLifecycleOwner(), open -> {
                if (open)
                    launchAnnualPurchase();

            });
        }
    }

    /**
     * Each call observes a fresh query result tied to the view lifecycle; when the view is gone,
     * as when a billing callback arrives late, the view model is not told.
     */
    private void updatePremiumState(boolean isPremium) {
        if (getView() != null) {
            priceViewModel.query(isPremium).observe(getViewLifecycleOwner(), resource -> {
                if (resource.getData() == null) {
                    String error = resource.getError();
                }
            });
        }
    }

    /**
     * An empty history clears premium; otherwise each record sets the flag in turn, so the last
     * record wins, e.g. a monthly record followed by an unrelated one ends with premium false.
     */
    private void checkPurchaseHistory() {
        PurchaseHistoryResponseListener listener = (billingResult, list) -> {
            if (billingResult.getResponseCode() == 0 && list != null) {
                if (list.isEmpty()) {
                    AppPreferences.setPremium(false);
                    updatePremiumState(false);
                } else {
                    for (PurchaseHistoryRecord purchasesHistoryRecord : list) {
                        if (purchasesHistoryRecord.getSkus().contains("com.torrilor.monthlypremiumsubscription")) {
                            AppPreferences.setPremium(true);
                            onPremiumActivated();
                            updatePremiumState(true);
                            Log.d("BillingClientBaseFrag", "onPurchaseHistoryResponse: premium user");
                        } else if ((purchasesHistoryRecord.getSkus().contains("com.torrilor.annuallypremiumsubscription"))) {
                            AppPreferences.setPremium(true);
                            updatePremiumState(true);
                            onPremiumActivated();
                            Log.d("BillingClientBaseFrag", "onPurchaseHistoryResponse: premium user");
                        } else {
                            AppPreferences.setPremium(false);
                            updatePremiumState(false);
                        }
                    }
                }
            }
        };
        // Runs asynchronously; the listener above is called once the history query completes.
        billingClient.queryPurchaseHistoryAsync("subs", listener);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other code clears premium and returns
     * false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int resultCode = instance.isGooglePlayServicesAvailable(getContext());
        if (resultCode != ConnectionResult.SUCCESS) {
            AppPreferences.setPremium(false);
            updatePremiumState(false);
            // Errors the user cannot resolve get no dialog, only the false result.
            if (instance.isUserResolvableError(resultCode)) {
                if (errorDialog == null && getHostActivity() != null) {
                    errorDialog = instance.getErrorDialog(
                            getHostActivity(),
                            resultCode,
                            2404
                    );
                    // Not cancelable, so the user must act on the Play services problem to dismiss
                    // it.
                    errorDialog.setCancelable(false);
                }
                // Reshows the saved dialog if it was dismissed, without creating another.
                if (errorDialog != null && !errorDialog.isShowing()) {
                    errorDialog.show();
                }

            }
            return false;
        }
        return true;
    }
}
