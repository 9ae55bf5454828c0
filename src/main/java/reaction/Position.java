/*
 * Lists five placement choices; ReactionPopupBuilder stores popup positions with them.
 */
package reaction;

public enum Position {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    CENTER
}
