/*
 * Fills PremiumPriceDialogFragment's ten view fields from the dialog's inflated layout and clears
 * them on unbind. Each required lookup checks both the id and the view type, so the layout must
 * contain all of these views or binding fails when the dialog is created. The dialog keeps the
 * returned binding and calls unbind from onDestroyView.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PremiumPriceDialogFragment_ViewBinding implements Unbinder {
    private PremiumPriceDialogFragment target;

    public PremiumPriceDialogFragment_ViewBinding(PremiumPriceDialogFragment target, View source) {
        this.target = target;

        // The description strings name the fields, so a failed lookup reports which one is
        // missing.
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", TextView.class);
        target.yearlyPrice = Utils.findRequiredViewAsType(source, R.id.yearlyPrice, "field 'yearlyPrice'", TextView.class);
        target.annualConstraint = Utils.findRequiredViewAsType(source, R.id.annualConstraint, "field 'annualConstraint'", ConstraintLayout.class);
        target.offer2 = Utils.findRequiredViewAsType(source, R.id.offer2, "field 'offer2'", TextView.class);
        target.monthlyPrice = Utils.findRequiredViewAsType(source, R.id.monthlyPrice, "field 'monthlyPrice'", TextView.class);
        target.monthlyConstraint = Utils.findRequiredViewAsType(source, R.id.monthlyConstraint, "field 'monthlyConstraint'", ConstraintLayout.class);
        target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
        target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
        target.termsOfServices = Utils.findRequiredViewAsType(source, R.id.termsOfServices, "field 'termsOfServices'", TextView.class);
    }

    @Override
    public void unbind() {
        PremiumPriceDialogFragment target = this.target;
        // A second unbind throws. onDestroyView calls unbind once per view, so every destroyed view
        // must come from a fresh bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.offer = null;
        target.yearlyPrice = null;
        target.annualConstraint = null;
        target.offer2 = null;
        target.monthlyPrice = null;
        target.monthlyConstraint = null;
        target.textView15 = null;
        target.privacyPolicy = null;
        target.termsOfServices = null;
    }
}
