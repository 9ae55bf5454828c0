/*
 * Fills and clears the ten view fields of MyPredictionFragment. The constructor looks up each view
 * by id in the inflated layout and assigns it to the matching package-private field, which is why
 * this class lives in the same package. unbind nulls the same fields and can run once per binding.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class MyPredictionFragment_ViewBinding implements Unbinder {
    private MyPredictionFragment target;

    public MyPredictionFragment_ViewBinding(MyPredictionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given type; the quoted field name is used in that message.
        target.predictionsRV = Utils.findRequiredViewAsType(source, R.id.predictions_rv, "field 'predictionsRV'", RecyclerView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backButton'", AppCompatImageView.class);
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
        target.noPredictionText = Utils.findRequiredViewAsType(source, R.id.no_prediction_text, "field 'noPredictionText'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.head_my_predictions, "field 'header'", RelativeLayout.class);
        target.viewNoResult = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'viewNoResult'", RelativeLayout.class);
        target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
        target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
        target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPredictionFragment target = this.target;
        // target is cleared before the fields are, so a second unbind throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.predictionsRV = null;
        target.backButton = null;
        target.pageTitle = null;
        target.noPredictionText = null;
        target.header = null;
        target.viewNoResult = null;
        target.imgTorrilor = null;
        target.viewNoInternet = null;
        target.viewRetry = null;
        target.txtOffline = null;
    }
}
