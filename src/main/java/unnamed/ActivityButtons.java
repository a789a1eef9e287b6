/*
 * Builds a clickable text label inside a Compose restart group; tapping it starts every intent in
 * the list with one startActivities call, in list order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/** A button showing label that starts the given intents, in order, from context. */
public class ActivityButtons {
    public static void launch(Context context, String label, List intents, Composer composer, int changed) {
        composer.startRestartGroup(-1489313190);
        ModifierElement button = new ModifierElement(ModifierCompanion.INSTANCE);
        button.onClick = () -> {
            // toArray with a zero-length array returns a new Intent array sized to the list.
            context.startActivities((Intent[]) intents.toArray(new Intent[0]));
            return kotlin.Unit.INSTANCE;
        };
        TextComposables.text(label, button, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070);
        // Closes the group opened at the start of launch; the two calls must stay paired.
        composer.endRestartGroup();
    }
}
