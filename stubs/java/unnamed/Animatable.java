/* Stand-in: Compose's Animatable (see androidx.compose.animation.core.Animatable) under the name the files use; ComposeUtils.animatable makes it. */
package unnamed;

public class Animatable extends androidx.compose.animation.core.Animatable {
    public Animatable(float initialValue) {
        super(initialValue);
    }
}
