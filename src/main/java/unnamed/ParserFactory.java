/*
 * Picks a Parser for a source string over the shared SourceHandle. If the first three characters
 * after StringTrimmer.trim, uppercased, are PRA, SEL or WIT, it returns a CompactParser with empty
 * binding arrays. Anything else gets a ChannelWriter whose delegate comes from SourceHandle.load.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.Locale;

public final class ParserFactory implements AutoCloseable {
    public SourceHandle source;

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    public Parser open(String source) {
        // Both getClass calls throw NullPointerException early when the argument or the factory's
        // handle is null.
        source.getClass();

        SourceHandle source1 = this.source;
        source1.getClass();

        String trimmedSource = StringTrimmer.trim(source).toString();
        if (trimmedSource.length() >= 3) {
            String prefix = trimmedSource.substring(0, 3).toUpperCase(Locale.ROOT);
            prefix.getClass();
            boolean compact = false;
            // The case labels are string hash codes, and each case confirms with equals, so a
            // colliding prefix stays non-compact. For example "with x" gives WIT, while "go" is
            // too short and "insert" matches none, and both go to ChannelWriter.
            switch (prefix.hashCode()) {
                case 79487:
                    compact = prefix.equals("PRA");
                    break;
                case 81978:
                    compact = prefix.equals("SEL");
                    break;
                case 85954:
                    compact = prefix.equals("WIT");
                    break;
                default:
                    break;
            }
            if (compact) {
                CompactParser compactParser = new CompactParser(source1, source);
                compactParser.bindingTypes = new int[0];
                compactParser.longBindings = new long[0];
                compactParser.doubleBindings = new double[0];
                compactParser.stringBindings = new String[0];
                compactParser.blobBindings = new byte[0][];
                return compactParser;
            }
        }

        ChannelWriter channelWriter = new ChannelWriter(source1, source);
        channelWriter.delegate = source1.load(source);
        VarHandle.storeStoreFence();
        return channelWriter;
    }

    /**
     * Passes the path straight to open as source text.
     */
    public Parser openFile(String path) {
        return this.open(path);
    }
}
