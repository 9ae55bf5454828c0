/*
 * Holds the resource ID of the tooltip's default style as a constant.
 */
package app.tooltip;

public final class StyleRes {
    public static final int simpletooltip_default = 2131886925;
}
