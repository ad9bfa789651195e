package app.prefs;

import androidx.preference.Preference;

/**
 * An interface for classes providing a summary for a given {@link Preference}
 */
public interface PrefSummaryProvider {

    /**
     * Returns the summary text shown for the given preference.
     */
    CharSequence getSummary(Preference preference);
}
