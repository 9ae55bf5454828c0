/*
 * Wraps one Replies under a data key, exposed through a read-only getter.
 */
package com.torrilor.model.comments;

import java.io.Serializable;

public class ReplyResponse implements Serializable {

    private Replies data;

    public Replies getData() {
        return data;
    }
}
