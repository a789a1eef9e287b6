/* Stand-in: stringResource (see StringResources) under a name some files call. */
package unnamed;

public class CommonHelpers extends StringResources {
}
