/*
 * Holds one reaction's display phrase and image URL for the popup.
 */
package reaction;

public class ReactionItem {
    public ReactionItem(int resourceId, String text, String resUrl) {
        this.phrase = text;
        this.imageUrl = resUrl;
    }

    public String phrase;
    public String imageUrl;
}
