/* Stand-in: the composer (see Composer) under its obfuscated name. er1 extends it. */
package unnamed;

public class bq1 extends Composer {
}
