// Stand-in for the YouTube Android Player API (a Google download, not served by Maven Central):
// written from the app's calls only. The base activity that hosts YouTubePlayerView is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
