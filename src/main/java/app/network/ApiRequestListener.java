package app.network;

/**
 * A request helper that view holders use to send a POST (such as "reveal results") without
 * knowing the screen that receives the reply.
 */
public interface ApiRequestListener {
    /**
     * Takes the tag first and the URL second. Both are Strings, so swapped arguments still
     * compile.
     */
    void postRequest(String tag, String url);
}
