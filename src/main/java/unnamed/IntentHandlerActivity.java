/*
 * Subclass of Lists that adds one mutable targetAction string.
 */
package unnamed;

public final class IntentHandlerActivity extends Lists {

    public String targetAction;
}
