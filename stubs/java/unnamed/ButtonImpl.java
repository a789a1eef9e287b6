/* Stand-in: a name the files reach stringResource by (see StringResources), as textResource. */
package unnamed;

public class ButtonImpl extends StringResources {
    public static String textResource(int id, Composer composer) {
        return stringResource(id, composer);
    }
}
