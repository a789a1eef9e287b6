/* Stand-in: the composer (see Composer) under a readable name some files use. ComposerState extends it. */
package unnamed;

public class Session extends er1 {
}
