/*
 * Holds one language option in settings, with its name, id and a checked flag toggled through
 * setChecked.
 */
package com.torrilor.model.settings;

public class LanguageData {
    /**
     * Both strings start empty rather than null, so callers can read them before any setter runs.
     */
    private String languageName = "";
    private String languageId = "";
    private boolean checked = false;

    public String getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
