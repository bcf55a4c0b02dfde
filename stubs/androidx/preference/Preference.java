// Stand-in for androidx.preference.Preference.
package androidx.preference;

public class Preference {
}
