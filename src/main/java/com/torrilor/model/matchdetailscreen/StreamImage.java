/*
 * Holds the preview and user logo links for a stream, read from the same-named preview and
 * user_logo keys.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class StreamImage implements Serializable {
    private String preview;
    private String user_logo;

    public String getPreview() {
        return preview;
    }

    public String getUser_logo() {
        return user_logo;
    }
}
