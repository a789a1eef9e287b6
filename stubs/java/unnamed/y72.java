/* Stand-in: Compose pieces under an obfuscated name: x is stringResource (see StringResources). */
package unnamed;

public class y72 extends StringResources {
    public static String x(int id, Composer composer) {
        return stringResource(id, composer);
    }
}
