package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;

/**
 * The steps CrashReportDecoder.formatLines maps a trace's lines through: 21 trims a line, 22
 * matches it against framePattern (null when it is no frame), 23 formats a match as an app frame
 * (null for frames of other code).
 */
public final class FunctionStep implements Function1 {
    public final byte kind;

    public FunctionStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 21:
                return ((String) value).trim();
            case 22: {
                Matcher matcher = CrashReportDecoder.framePattern.X.matcher((CharSequence) value);
                return matcher.find() ? matcher.toMatchResult() : null;
            }
            default: {
                MatchResult match = (MatchResult) value;
                return match == null ? null
                        : CrashReportDecoder.formatFrame(Integer.parseInt(match.group(3)), match.group(1), match.group(2));
            }
        }
    }
}
