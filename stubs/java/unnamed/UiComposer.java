/*
 * Stand-in: the composer (see Composer) as it is made: the one class every name of the composer
 * (Composer, bq1, er1, Session, ComposerState) reaches, so values cast between them meet at run time.
 */
package unnamed;

public final class UiComposer extends ComposerState {
    public UiComposer(Object content) {
        this.content = content;
    }
}
