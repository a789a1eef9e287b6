/* Stand-in: the composer (see Composer) under its other obfuscated name. Session extends it. */
package unnamed;

public class er1 extends bq1 {
}
