package app.ui;

import androidx.preference.Preference;

// Told when the user asks to show a group's collapsed preferences.
public interface PreferenceListener {
    /**
     * preference is the one the user asked to expand.
     */
    void onExpandRequested(Preference preference);
}
