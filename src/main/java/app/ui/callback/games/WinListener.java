package app.ui.callback.games;

/**
 * A tap on the sign-in row of the onboarding game list.
 */
public interface WinListener {
    void onSignInClick();
}
