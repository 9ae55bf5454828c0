package app.callback;

/**
 * Chat list callbacks: the position of the last row bound, a request for older messages, and a
 * tap on a message's profile image (the activity opens the report dialog for that row).
 */
public interface PageListener {
   void onLoadMoreMessages();
   void onScrollPositionChanged(int position);
   void onProfileImageClick(int position);
}
