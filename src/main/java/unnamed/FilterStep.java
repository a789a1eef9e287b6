package unnamed;

import kotlin.jvm.functions.Function1;

/** CrashReportDecoder.formatLines' filter (17): true for the lines that came out empty (null). */
public final class FilterStep implements Function1 {
    public final byte kind;

    public FilterStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value == null;
    }
}
