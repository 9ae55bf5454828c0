/*
 * Integer resource IDs; SimpleTooltipOverlay reads the overlay alpha one.
 */
package app.tooltip;

public final class IntegerRes {
    public static final int simpletooltip_animation_duration = 2131427350;
    public static final int simpletooltip_overlay_alpha = 2131427351;
}
