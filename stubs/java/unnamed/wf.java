/* Stand-in: Compose's Animatable (see androidx.compose.animation.core.Animatable) under the shrunk name the name card's submit is handed (NameSubmitAction.options). */
package unnamed;

public class wf extends Animatable {
    public wf(float initialValue) {
        super(initialValue);
    }
}
