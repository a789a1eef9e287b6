/* Stand-in: a name the files reach stringResource by (see StringResources), as resolve. */
package unnamed;

public class Strings extends StringResources {
    public static String resolve(int id, Composer composer) {
        return stringResource(id, composer);
    }
}
