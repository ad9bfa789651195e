package androidx.preference;

/**
 * Stand-in for androidx.preference's Preference (an AAR on Google's repository, not on Maven
 * Central): the type only, as the callers name it.
 */
public class Preference {
}
