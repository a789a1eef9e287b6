package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's Charsets.UTF_8 as the shrunk files read it: a. */
public final class uc0 {
    public static final Charset a = Charsets.UTF_8;

    private uc0() {
    }
}
