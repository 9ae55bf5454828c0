/*
 * Serializable provider details with a name, an offer text and a logo string, each starting empty
 * and exposed through getters only.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class BettingProvider  implements Serializable {

    private String name = "";
    private String offer = "";
    private String logo = "";

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getOffer() {
        return offer;
    }
}
