/*
 * Binding object that assigns a CropScreenDialog's crop button and crop view from a given root
 * view, and clears those fields again on unbind.
 */
package com.torrilor.customdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.torrilor.R;

public class CropScreenDialog_ViewBinding implements Unbinder {
    private CropScreenDialog target;

    public CropScreenDialog_ViewBinding(CropScreenDialog target, View source) {
        this.target = target;

        target.cropButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.crop_button, "field 'cropButton'", TextView.class);
        target.cropCoverView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'cropCoverView'", CropImageView.class);
    }

    @Override
    public void unbind() {
        CropScreenDialog target = this.target;
        // Unbinding works once only: the target reference is cleared, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cropButton = null;
        target.cropCoverView = null;
    }
}
