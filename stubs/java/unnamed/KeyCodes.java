/* Stand-in: a name the files reach stringResource by (see StringResources). */
package unnamed;

public class KeyCodes extends StringResources {
}
