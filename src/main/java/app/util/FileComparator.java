/*
 * A natural-order comparator that walks both names in step, comparing whole digit runs as numbers
 * and every other character one by one. It accepts File objects or anything whose string form is a
 * path, and compares only the last path segment.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

/** Orders files (or paths) by name, comparing runs of digits as numbers: d2.png before d10.png. */
public final class FileComparator implements Comparator<Object> {
    public FileComparator(int mode) {
    }

    @Override
    public int compare(Object a, Object b) {
        String x = name(a);
        String y = name(b);
        int i = 0;
        int j = 0;
        while (i < x.length() && j < y.length()) {
            char c = x.charAt(i);
            char d = y.charAt(j);
            if (Character.isDigit(c) && Character.isDigit(d)) {
                int i2 = i;
                int j2 = j;
                while (i2 < x.length() && Character.isDigit(x.charAt(i2))) {
                    i2++;
                }
                while (j2 < y.length() && Character.isDigit(y.charAt(j2))) {
                    j2++;
                }
                // Because BigInteger is used, digit runs of any length compare without overflow
                // and leading zeros don't count, so "a007" and "a7" tie on this run.
                int diff = new java.math.BigInteger(x.substring(i, i2)).compareTo(new java.math.BigInteger(y.substring(j, j2)));
                if (diff != 0) {
                    return diff;
                }
                i = i2;
                j = j2;
            } else {
                if (c != d) {
                    // Other characters compare by UTF-16 code, so case matters: "B" sorts before
                    // "a".
                    return c - d;
                }
                i++;
                j++;
            }
        }
        // When one name runs out first, the name with more left sorts later, so "d1" comes before
        // "d1a".
        return (x.length() - i) - (y.length() - j);
    }

    private static String name(Object o) {
        return o instanceof File ? ((File) o).getName() : new File(String.valueOf(o)).getName();
    }
}
