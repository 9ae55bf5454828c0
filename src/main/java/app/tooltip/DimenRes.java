/*
 * Constant dimension resource IDs for the tooltip's padding, margin, arrow width and height,
 * animation padding and overlay offset.
 */
package app.tooltip;

public final class DimenRes {
    public static final int simpletooltip_animation_padding = 2131165597;
    public static final int simpletooltip_arrow_height = 2131165598;
    public static final int simpletooltip_arrow_width = 2131165599;
    public static final int simpletooltip_margin = 2131165600;
    public static final int simpletooltip_overlay_offset = 2131165602;
    public static final int simpletooltip_padding = 2131165603;
}
