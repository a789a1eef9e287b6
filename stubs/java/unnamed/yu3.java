/* Stand-in: the recompose scope under its obfuscated name (see UiScope); d is its restart lambda. */
package unnamed;

public class yu3 {
    public Object d;
}
