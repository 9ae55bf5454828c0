package app.callback;

/**
 * Page lifecycle callbacks; pages are identified by integer id.
 */
public interface PageListener {
   void onStart();
   void onPageSelected(int id);
   void onPageRemoved(int id);
}
