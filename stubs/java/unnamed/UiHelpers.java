/* Compose's SideEffect under the name some files call (see Effects). */
package unnamed;

public class UiHelpers {
    public static void sideEffect(Object effect, Composer composer) {
        Effects.sideEffect(effect, composer);
    }
}
