package app.callback;

/**
 * Chat list callbacks: the position of the last row bound, a request for older messages, and a
 * row removed (reported).
 */
public interface PageListener {
   void onLoadMoreMessages();
   void onScrollPositionChanged(int position);
   void onPageRemoved(int position);
}
