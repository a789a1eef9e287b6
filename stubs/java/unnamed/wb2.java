/* Stand-in: Compose UI's stringResource (see StringResources) under an obfuscated name. */
package unnamed;

public class wb2 extends StringResources {
    public static String x(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String y(int id, Object[] args, Composer composer) {
        return stringResource(id, args, composer);
    }
}
