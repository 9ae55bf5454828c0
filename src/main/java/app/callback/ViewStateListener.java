package app.callback;

/**
 * Lets child views toggle the host's toolbar views (edit-profile icon, logo, search button, flag,
 * title, edit pencil) and a setMuted flag.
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
     * HomeFragment passes true for the matches tab and, in onResume, for tab 0, and false for
     * the other tabs; MainActivity's implementation does nothing with it.
     */
    void setMuted(boolean isMuted);
}
