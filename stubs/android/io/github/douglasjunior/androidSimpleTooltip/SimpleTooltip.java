// Stand-in for android-simple-tooltip (com.github.douglasjunior:android-simple-tooltip, JitPack
// only, not served by Maven Central): written from the app's calls only. It reuses the parts of the
// library the app tree already holds (app.tooltip: ArrowDrawable, SimpleTooltipOverlay, ViewBounds
// and the resource ids in ColorRes / DimenRes / IntegerRes). A tooltip is a PopupWindow with a text
// bubble and an arrow pointing at the anchor view, placed on the side given by the gravity
// (Gravity.TOP / BOTTOM / START / END); unless the overlay is transparent, the screen is dimmed
// around the anchor. Tapping inside or outside dismisses it (both on by default).
package io.github.douglasjunior.androidSimpleTooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.tooltip.ArrowDrawable;
import app.tooltip.ColorRes;
import app.tooltip.DimenRes;
import app.tooltip.IntegerRes;
import app.tooltip.SimpleTooltipOverlay;
import app.tooltip.ViewBounds;

public class SimpleTooltip {

    public static final int HIGHLIGHT_SHAPE_OVAL = 0;
    public static final int HIGHLIGHT_SHAPE_RECTANGULAR = 1;

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public interface OnShowListener {
        void onShow(SimpleTooltip tooltip);
    }

    private final Context context;
    private final View anchorView;
    private final CharSequence text;
    private final int gravity;
    private final boolean animated;
    private final boolean transparentOverlay;
    private final boolean dismissOnInsideTouch;
    private final boolean dismissOnOutsideTouch;
    private final boolean showArrow;
    private final int highlightShape;
    private final OnDismissListener onDismissListener;
    private final OnShowListener onShowListener;
    private final int backgroundColor;
    private final int textColor;
    private final int arrowColor;
    private final float margin;
    private final float padding;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float overlayOffset;
    private final float animationPadding;
    private final long animationDuration;

    private PopupWindow popupWindow;
    private View overlay;
    private ValueAnimator animator;
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        context = builder.context;
        anchorView = builder.anchorView;
        text = builder.text;
        gravity = builder.gravity;
        animated = builder.animated;
        transparentOverlay = builder.transparentOverlay;
        dismissOnInsideTouch = builder.dismissOnInsideTouch;
        dismissOnOutsideTouch = builder.dismissOnOutsideTouch;
        showArrow = builder.showArrow;
        highlightShape = builder.highlightShape;
        onDismissListener = builder.onDismissListener;
        onShowListener = builder.onShowListener;
        Resources res = context.getResources();
        backgroundColor = builder.backgroundColor != null ? builder.backgroundColor
                : res.getColor(ColorRes.simpletooltip_background);
        textColor = builder.textColor != null ? builder.textColor
                : res.getColor(ColorRes.simpletooltip_text);
        arrowColor = builder.arrowColor != null ? builder.arrowColor
                : res.getColor(ColorRes.simpletooltip_arrow);
        margin = res.getDimension(DimenRes.simpletooltip_margin);
        padding = res.getDimension(DimenRes.simpletooltip_padding);
        arrowWidth = res.getDimension(DimenRes.simpletooltip_arrow_width);
        arrowHeight = res.getDimension(DimenRes.simpletooltip_arrow_height);
        overlayOffset = res.getDimension(DimenRes.simpletooltip_overlay_offset);
        animationPadding = res.getDimension(DimenRes.simpletooltip_animation_padding);
        animationDuration = res.getInteger(IntegerRes.simpletooltip_animation_duration);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show() {
        // Once dismiss() has run, show() returns quietly here, unlike the library, whose show()
        // throws IllegalArgumentException when the tooltip has already been dismissed.
        if (dismissed || popupWindow != null) {
            return;
        }
        final View root = anchorView.getRootView();
        if (!transparentOverlay && root instanceof ViewGroup) {
            overlay = new SimpleTooltipOverlay(context, anchorView, highlightShape, overlayOffset);
            overlay.setOnTouchListener((v, event) -> {
                if (dismissOnOutsideTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return true;
            });
            ((ViewGroup) root).addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        final boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int pad = (int) (animated ? animationPadding : 0);
        content.setPadding(pad, pad, pad, pad);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        int textPad = (int) padding;
        textView.setPadding(textPad, textPad, textPad, textPad);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(backgroundColor);
        bubble.setCornerRadius(padding / 2f);
        textView.setBackground(bubble);

        final ImageView arrow = new ImageView(context);
        int direction;
        if (gravity == Gravity.TOP) {
            direction = 3;
        } else if (gravity == Gravity.BOTTOM) {
            direction = 1;
        } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            direction = 2;
        } else {
            direction = 0;
        }
        arrow.setImageDrawable(new ArrowDrawable(arrowColor, direction));
        LinearLayout.LayoutParams arrowParams = vertical
                ? new LinearLayout.LayoutParams((int) arrowWidth, (int) arrowHeight)
                : new LinearLayout.LayoutParams((int) arrowHeight, (int) arrowWidth);
        arrowParams.gravity = Gravity.CENTER;

        boolean arrowFirst = direction == 1 || direction == 0;
        if (showArrow && arrowFirst) {
            content.addView(arrow, arrowParams);
        }
        content.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showArrow && !arrowFirst) {
            content.addView(arrow, arrowParams);
        }
        content.setOnClickListener(v -> {
            if (dismissOnInsideTouch) {
                dismiss();
            }
        });

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(dismissOnOutsideTouch);
        popupWindow.setOnDismissListener(this::dismiss);

        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        RectF anchor = ViewBounds.computeBounds(anchorView);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float x;
        float y;
        if (gravity == Gravity.TOP) {
            x = anchor.centerX() - width / 2f;
            y = anchor.top - height - margin;
        } else if (gravity == Gravity.BOTTOM) {
            x = anchor.centerX() - width / 2f;
            y = anchor.bottom + margin;
        } else if (direction == 2) {
            x = anchor.left - width - margin;
            y = anchor.centerY() - height / 2f;
        } else {
            x = anchor.right + margin;
            y = anchor.centerY() - height / 2f;
        }
        if (vertical) {
            float clamped = Math.max(0f, Math.min(x, screenWidth - width));
            // keeps the arrow on the anchor when the bubble had to move to stay on screen
            arrow.setTranslationX(x - clamped);
            x = clamped;
        }
        popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, Math.round(x), Math.round(y));

        if (animated) {
            String property = vertical ? "translationY" : "translationX";
            float distance = (gravity == Gravity.TOP || direction == 2) ? -animationPadding : animationPadding;
            animator = ObjectAnimator.ofFloat(content, property, 0f, distance);
            animator.setDuration(animationDuration);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
        if (onShowListener != null) {
            onShowListener.onShow(this);
        }
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public static class Builder {

        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private boolean transparentOverlay = true;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private boolean showArrow = true;
        private int highlightShape = HIGHLIGHT_SHAPE_OVAL;
        private Integer backgroundColor;
        private Integer textColor;
        private Integer arrowColor;
        private OnDismissListener onDismissListener;
        private OnShowListener onShowListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder text(int textRes) {
            this.text = context.getString(textRes);
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder highlightShape(int highlightShape) {
            this.highlightShape = highlightShape;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder arrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder onShowListener(OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        public SimpleTooltip build() {
            // This stub checks only the anchor, while the library's build() also throws
            // IllegalArgumentException when the context is null.
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
