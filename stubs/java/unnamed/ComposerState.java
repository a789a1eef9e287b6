/* Stand-in: the composer (see Composer) under a name some files use. UiComposer extends it. */
package unnamed;

public class ComposerState extends Session {
}
