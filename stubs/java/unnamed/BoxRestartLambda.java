/* Stand-in: the restart of Compose's empty Box (OverrideSupport.emptyBox) with the same modifier. */
package unnamed;

public final class BoxRestartLambda implements kotlin.jvm.functions.Function2 {
    public final byte kind;
    public jy2 modifier;

    public BoxRestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        OverrideSupport.emptyBox(modifier, (bq1) composer, ((Integer) changed) | 1);
        return kotlin.Unit.INSTANCE;
    }
}
