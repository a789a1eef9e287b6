/*
 * Mutable holder for a size limit, a duration limit and a target file, compared and hashed by all
 * three fields.
 */
package unnamed;

import java.io.File;

public final class FileOutputOptions {
    public long fileSizeLimit;
    public long durationLimitMillis;
    public File file;

    @Override
    public final boolean equals(final Object other) {
        // Both equals and hashCode dereference file, so it must be set before either is called.
        if (other == this)
            return true;
        else
            return other instanceof FileOutputOptions &&
                    ((FileOutputOptions) other).fileSizeLimit == fileSizeLimit &&
                    ((FileOutputOptions) other).durationLimitMillis == durationLimitMillis &&
                    file.equals(((FileOutputOptions) other).file);
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low 32-bit halves, as Long.hashCode
        // does, and then mixed in with the multipliers that follow.
        int hash = (int) ((fileSizeLimit >>> 32) ^ fileSizeLimit);
        hash = (hash ^ 1000003) * 1000003;
        hash = hash ^ ((int) ((durationLimitMillis >>> 32) ^ durationLimitMillis));
        hash = hash * -721379959 ^ file.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "FileOutputOptionsInternal{" +
                "fileSizeLimit=" + fileSizeLimit +
                ", durationLimitMillis=" + durationLimitMillis +
                ", location=" + null +
                ", file=" + file +
                "}";
    }
}
