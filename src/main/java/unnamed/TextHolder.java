/*
 * BaseHolder subtype adding one mutable text field and no behavior.
 */
package unnamed;

public final class TextHolder extends BaseHolder {
    public String text;
}
