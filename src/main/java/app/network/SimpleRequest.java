/*
 * Request type whose constructor takes a listener but keeps no state.
 */
package app.network;

import app.base.BaseModel;
import app.callback.RequestListener;

public class SimpleRequest extends BaseModel {

    public SimpleRequest(RequestListener callback) {
    }
}
