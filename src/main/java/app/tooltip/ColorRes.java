/*
 * Constant color resource IDs for the tooltip's arrow, background and text, plus an accent color.
 */
package app.tooltip;

public final class ColorRes {
    public static final int colorAccent = 2131099721;
    public static final int simpletooltip_arrow = 2131100038;
    public static final int simpletooltip_background = 2131100039;
    public static final int simpletooltip_text = 2131100040;
}
