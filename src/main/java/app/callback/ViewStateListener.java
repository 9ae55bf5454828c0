package app.callback;

/**
 * Lets child views toggle the host's toolbar views (edit-profile icon, logo, search button, flag,
 * title, edit pencil) and playback state.
 */
public interface ViewStateListener {
    void setEditProfileVisible(boolean isShow);
    void setLogoVisible(boolean isShow);
    void showMessage(String msg);
    void setSearchVisible(boolean isShow);
    void setFlagVisible(boolean isShow);
    void setTitleVisible(boolean isShow);
    void setEditPencilVisible(boolean isShow);

    /**
     * Muted state of media playback.
     */
    void setMuted(boolean isMuted);
}
