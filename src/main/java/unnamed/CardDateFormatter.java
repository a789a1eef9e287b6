/*
 * Formats an 84-bit DateSource into text: inherited helpers write the leading and prefixed fields,
 * then a 16-bit value at bit 68 is unpacked into a parenthesised label followed by a zero-padded
 * year, month and day. appendPrefixed writes the prefix and its argument's count of whole 100000
 * units, in parentheses.
 */
package unnamed;

public final class CardDateFormatter extends DateFormatter {
    public final String label;
    public final String prefix;

    public CardDateFormatter(DateSource ds, String prefix, String label) {
        super(ds);
        this.label = label;
        this.prefix = prefix;
    }

    @Override
    public final void appendPrefixed(int peek, StringBuilder accum) {
        accum.append('(');
        accum.append(this.prefix);
        // Integer division: a peek of 1234567 writes 12.
        accum.append(peek / 100000);
        accum.append(')');
    }

    @Override
    public final String format() throws p73 {
        // Any other size throws p73 before anything is appended; the last field read ends exactly
        // at bit 84.
        if (((DateSource) this.source).size != 84) {
            throw p73.a();
        }
        StringBuilder accum = new StringBuilder();
        appendLeadingField(8, accum);
        appendPrefixedField(accum, 48, 20);
        int value = BitFieldReader.extractNumber(68, 16, (DateSource) ((BitFieldReader) this.reader).bits);
        // Packed date: day in the low 5 bits, then month (0-11) and year; 38400 is skipped
        if (value != 38400) {
            accum.append('(');
            accum.append(this.label);
            accum.append(')');
            // Worked example: value 9000 gives day 8, monthValue 281, month 6 and year 23, written
            // as (label)230608. Padding adds at most one zero, and a 16-bit value allows years up
            // to 170, which are written with three digits.
            int day = value % 32;
            int monthValue = value / 32;
            int month = (monthValue % 12) + 1;
            int year = monthValue / 12;
            if (year / 10 == 0) {
                accum.append('0');
            }
            accum.append(year);
            if (month / 10 == 0) {
                accum.append('0');
            }
            accum.append(month);
            if (day / 10 == 0) {
                accum.append('0');
            }
            accum.append(day);
        }
        return accum.toString();
    }
}
