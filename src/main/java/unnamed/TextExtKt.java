/*
 * Provides string helpers: UTF-8 decoding, null-aware case-insensitive equality, region and prefix
 * tests that use the case-insensitive String overload only when asked, repetition, replace-all,
 * and decimal parsing to Integer or Long. The parsers return null instead of throwing on bad or
 * out-of-range input. They accumulate a negative value and check for overflow before each multiply
 * and subtract.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public abstract class TextExtKt extends TextBaseKt {
    public static String bytesToString(byte[] byteArr) {
        Charset charset = Charsets.UTF_8;
        return new String(byteArr, charset);
    }

    /**
     * Two nulls are equal; a non-null str against a null other gives false through
     * String.equalsIgnoreCase.
     */
    public static boolean equalsIgnoreCase(String str, String other) {
        if (str == null) {
            return other == null;
        }
        return str.equalsIgnoreCase(other);
    }

    public static boolean regionMatches(String str, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    /**
     * Negative n goes to ArgumentChecks.fail; n of 0 or an empty string gives "", n of 1 returns
     * the string itself, and a one-character string fills a char array. Example: repeat(3, "ab")
     * fills a builder sized 2 * 3 = 6 with "ababab".
     */
    public static String repeat(int n_param, String repeat_nested) {
        int n = n_param;
        if (n >= 0) {
            if (n == 0) {
                return "";
            }
            if (n != 1) {
                int length = repeat_nested.length();
                if (length == 0) {
                    return "";
                }
                if (length != 1) {
                    StringBuilder sb = new StringBuilder(repeat_nested.length() * n);
                    int i_nested = 1;
                    if (1 <= n) {
                        while (true) {
                            sb.append(repeat_nested);
                            if (i_nested == n) {
                                break;
                            }
                            i_nested++;
                        }
                    }
                    return sb.toString();
                }
                char charAt = repeat_nested.charAt(0);
                char[] cArr = new char[n];
                for (int i = 0; i < n; i++) {
                    cArr[i] = charAt;
                }
                return new String(cArr);
            }
            return repeat_nested.toString();
        }
        ArgumentChecks.fail(n, 46, "Count 'n' must be non-negative, but was ");
        return null;
    }

    public static String replace(String str, String oldValue, String newValue) {
        // Without a first match, str comes back unchanged.
        int indexOf = StringTrimmer.indexOf(str, oldValue, 0, false);
        if (indexOf < 0) {
            return str;
        }
        int length = oldValue.length();
        // step at least one character so an empty oldValue still advances
        int iCoerceAtLeast = 1;
        if (length >= 1) {
            iCoerceAtLeast = length;
        }
        int length2 = str.length() - length;
        // The capacity is only a starting hint: str length minus one oldValue plus one newValue; a
        // negative sum means int overflow.
        int length3 = newValue.length() + length2;
        if (length3 < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(length3);
        int i = 0;
        do {
            // Example: replace("aXbXc", "X", "--") appends "a--" at match 1, "b--" at match 3,
            // then the tail "c", giving "a--b--c".
            sb.append(str, i, indexOf).append(newValue);
            i = indexOf + length;
            // A match index at the end of str stops the loop, since no later search can start
            // inside it.
            if (indexOf >= str.length()) {
                break;
            }
            indexOf = StringTrimmer.indexOf(str, oldValue, indexOf + iCoerceAtLeast, false);
        } while (indexOf > 0);
        sb.append(str, i, str.length());
        return sb.toString();
    }

    public static boolean startsWithAt(int offset, String str, String prefix, boolean ignoreCase) {
        // Case-insensitive mode compares exactly prefix.length() characters from offset through
        // regionMatches.
        return !ignoreCase ? str.startsWith(prefix, offset) : regionMatches(str, offset, prefix, 0, prefix.length(), ignoreCase);
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        return !ignoreCase ? str.startsWith(prefix) : regionMatches(str, 0, prefix, 0, prefix.length(), ignoreCase);
    }

    public static Integer toIntOrNull(String str) {
        // Character.digit accepts any Unicode decimal digit, not just ASCII '0' to '9'.
        CharChecks.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            // the value is accumulated as a negative number so that Integer.MIN_VALUE fits
            int result = 0;
            char firstChar = str.charAt(0);
            // -2147483647 is -Integer.MAX_VALUE, the lowest unsigned or '+' value allowed; '-'
            // lowers it to Integer.MIN_VALUE.
            int limit = -2147483647;
            int start;
            int negative;
            if (firstChar < '0') {
                start = 1;
                // A lone sign, or any other leading character below '0', is rejected.
                if (length == 1) {
                    return null;
                }
                if (firstChar != '+') {
                    if (firstChar != '-') {
                        return null;
                    }
                    limit = Integer.MIN_VALUE;
                    negative = 1;
                } else {
                    negative = 0;
                }
            } else {
                negative = 0;
                start = 0;
            }
            // -59652323 is Integer.MIN_VALUE / 36 truncated, a coarse first threshold: the first
            // time result falls below it, the exact limit / 10 replaces it, and any later crossing
            // means overflow.
            int limitBeforeMul = -59652323;
            for (; start < length; start++) {
                int digit = Character.digit((int) str.charAt(start), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int scaled = result * 10;
                // This checks that scaled - digit stays at or above limit without computing a
                // value that could wrap. Example: "2147483648" reaches -214748364, scales to
                // -2147483640, and -2147483640 < -2147483647 + 8 returns null.
                if (scaled < limit + digit) {
                    return null;
                }
                result = scaled - digit;
            }
            if (negative != 0) {
                return result;
            }
            // Negation cannot overflow here because an unsigned result is never below
            // -Integer.MAX_VALUE. Example: "+7" accumulates -7 and returns 7.
            return -result;
        }
        return null;
    }

    public static Long toLongOrNull(String str) {
        CharChecks.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int start = 0;
            char firstChar = str.charAt(0);
            long limit = -9223372036854775807L;
            int negative;
            if (firstChar < '0') {
                // negative starts at 1 for any leading character below '0'; only '+' clears it,
                // and '-' keeps it.
                negative = 1;
                if (length == 1) {
                    return null;
                }
                if (firstChar != '+') {
                    if (firstChar != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    start = 1;
                } else {
                    negative = 0;
                    start = 1;
                }
            } else {
                negative = 0;
            }
            // the value is accumulated as a negative number so that Long.MIN_VALUE fits
            long result = 0L;
            // -256204778801521550 is Long.MIN_VALUE / 36 truncated, used as the same two-stage
            // threshold as in toIntOrNull.
            long limitBeforeMul = -256204778801521550L;
            for (; start < length; start++) {
                int digit = Character.digit((int) str.charAt(start), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMul = limit / 10L;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                long scaled = result * 10L;
                long digitValue = digit;
                // Example: "-9223372036854775808" parses to Long.MIN_VALUE, because the negative
                // accumulator reaches the limit exactly and is not negated.
                if (scaled < limit + digitValue) {
                    return null;
                }
                result = scaled - digitValue;
            }
            if (negative != 0) {
                return result;
            }
            return -result;
        }
        return null;
    }
}
