// Stand-in for androidx.preference.Preference: one entry of a settings screen.
package androidx.preference;

public class Preference {
}
