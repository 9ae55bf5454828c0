package app.core.network;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory of the HTTPS stack used by the Volley request queue: the platform default,
 * so requests trust exactly the certificates the system trusts.
 */
public final class SslSocketFactoryProvider {

    private SslSocketFactoryProvider() {
    }

    /**
     * Returns the process-wide default, so callers get any factory installed with
     * HttpsURLConnection.setDefaultSSLSocketFactory.
     */
    public static SSLSocketFactory getSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
