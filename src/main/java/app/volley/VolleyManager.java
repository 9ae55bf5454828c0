/*
 * Holds one lazily created Volley RequestQueue for the process. getInstance is synchronized, so
 * only the first call creates the instance. The context from that call is kept statically, and
 * contexts passed to later calls are ignored.
 */
package app.volley;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Singleton class for volley manager
 */
public class VolleyManager {
    private static Context appContext;
    private static VolleyManager instance = null;
    private RequestQueue requestQueue;

    private VolleyManager(Context context) {
        appContext = context;
        requestQueue  = getRequestQueue();
        new ImageLoader(requestQueue,new ImageLoader.ImageCache() {
            BitmapLruCache cache = new BitmapLruCache(appContext);

            @Override
            public Bitmap getBitmap(String url) {
                return null;
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {

            }
        });

    }

    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null)
            instance = new VolleyManager(context);
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // The constructor calls this first, so the queue is created once and every later call
        // returns the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Volley runs queued requests on its own worker threads and delivers results on the main
        // thread.
        getRequestQueue().add(req);
    }

}
