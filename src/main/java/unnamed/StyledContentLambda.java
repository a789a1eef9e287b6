/*
 * Holds a modifier, a style, content and two flag values. When invoked with a composer, it
 * forwards them to o65.b and passes changedFlags with its lowest bit set through o92.K.
 */
package unnamed;

public final class StyledContentLambda implements yo1 {
    public jy2 modifier;
    public ut style;
    public li0 content;
    public short changedFlags;
    public byte defaultFlags;

    @Override
    public final Object g(Object o, Object o1) {
        jy2 modifier = this.modifier;
        ut style = this.style;
        li0 content = this.content;
        short changedFlags = this.changedFlags;
        byte defaultFlags = this.defaultFlags;
        bq1 composer = (bq1) o;
        o65.b(modifier, style, content, composer, o92.K(changedFlags | 1), defaultFlags);
        return x75.a;
    }
}
