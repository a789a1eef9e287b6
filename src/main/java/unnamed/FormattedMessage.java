/*
 * The level is 1 when bit 1 is set, otherwise 3 when bit 4 is set, otherwise 2, so flags 5 give 1.
 */
package unnamed;

public final class FormattedMessage {
    public MessageSource source;
    public String format;
    public Object[] args;
    public int flags;

    public final int level() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        } else if ((i & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
