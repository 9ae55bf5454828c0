/*
 * Carries a feed item's description as plain text, HTML and full text, together with a show_html
 * flag that is false until it is set.
 */
package com.torrilor.model.feeds;

public class FeedDetailDescription {


    private String text;
    private String html;
    private String full_text;
    private boolean show_html;

    public String getFullText() {
        return full_text;
    }
    public String getHtml() {
        return html;
    }

    public String getText() {
        return text;
    }

    public boolean isShow_html() {
        return show_html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setShow_html(boolean show_html) {
        this.show_html = show_html;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // text prints without quotes and html and show_html print in single quotes, so a null html
        // shows as 'null'. full_text does not appear in this output.
        return "FeedDetailDescription{" +
                "text=" + text +
                ", html='" + html + '\'' +
                ", show_html='" + show_html + '\'' +
                '}';
    }
}
