/*
 * Forwards java.util.logging records to Android's log through the shared instance. Each record
 * gets a priority from its level and a tag from LogTags.tagMap or its logger name. Its message,
 * plus any stack trace, is printed line by line in bounded chunks, and nothing is printed when the
 * tag and priority are not loggable. close and flush do nothing.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler instance = new LogcatHandler();

    @Override // java.util.logging.Handler
    public final void close() {
    }

    @Override // java.util.logging.Handler
    public final void flush() {
    }

    @Override // java.util.logging.Handler
    public final void publish(LogRecord logRecord) {
        CopyOnWriteArraySet loggers;
        int priority;
        logRecord.getClass();
        loggers = LogTags.tags;
        String loggerName = logRecord.getLoggerName();
        loggerName.getClass();
        int intValue = logRecord.getLevel().intValue();
        Level level = Level.INFO;
        // Levels above INFO map to 5 (Log.WARN), INFO itself maps to 4 (Log.INFO), and anything
        // lower maps to 3 (Log.DEBUG).
        if (intValue > level.intValue()) {
            priority = 5;
        } else {
            priority = logRecord.getLevel().intValue() == level.intValue() ? 4 : 3;
        }
        String message = logRecord.getMessage();
        message.getClass();
        Throwable thrown = logRecord.getThrown();
        String tag = (String) LogTags.tagMap.get(loggerName);
        if (tag == null) {
            // Logger names with no mapping fall back to the name cut to 23 characters.
            tag = StringTrimmer.truncateTag(23, loggerName);
        }
        if (android.util.Log.isLoggable(tag, priority)) {
            if (thrown != null) {
                message = message + "\n" + android.util.Log.getStackTraceString(thrown);
            }
            // Log line by line, in chunks of at most 4000 characters.
            int length = message.length();
            int start = 0;
            while (start < length) {
                int lineEnd = StringTrimmer.indexOf(message, '\n', start, 4);
                if (lineEnd == -1) {
                    lineEnd = length;
                }
                // A 9000-character line prints as 0-4000, 4000-8000 and 8000-9000; afterwards
                // start jumps past the newline.
                while (true) {
                    int min = Math.min(lineEnd, start + 4000);
                    android.util.Log.println(priority, tag, message.substring(start, min));
                    if (min >= lineEnd) {
                        break;
                    } else {
                        start = min;
                    }
                }
                start = lineEnd + 1;
            }
        }
    }
}
