/*
 * Orders dotted version strings numerically, part by part, so callers can rank firmware versions
 * with compareTo.
 */
package ee.galrazo.app.android.application.tracker;

/**
 * A dotted firmware version such as "1.10.2", compared part by part as numbers, so "1.10" is
 * greater than "1.9". A missing part counts as 0; a part that is no number counts as 0.
 */
public class Version implements Comparable<Version> {

    private final String[] parts;

    public Version(String version) {
        this.parts = version.trim().split("\\.");
    }

    @Override
    public int compareTo(Version other) {
        // Loops to the longer part count and reads absent parts as 0, so "1.2" and "1.2.0" compare
        // equal while "1.2.1" beats "1.2".
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; ++i) {
            int compare = Integer.compare(part(i), other.part(i));
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    private int part(int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            // Non-digits are stripped first, so "2b" reads as 2; a part left empty, or too long
            // for an int, throws and counts as 0.
            return Integer.parseInt(parts[index].replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
