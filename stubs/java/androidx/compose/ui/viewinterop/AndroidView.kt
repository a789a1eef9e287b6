/*
 * Stand-in for Compose's AndroidView: the view its factory makes for the composition's context,
 * once while the call site stays, shown in a node (the view is the node's image).
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View

fun AndroidView(factory: (Context) -> View, modifier: Any?, composer: unnamed.Composer) {
    var view = composer.rememberedValue()
    if (view === unnamed.qj0.a) {
        view = factory(composer.consume(unnamed.AndroidLocals.LOCAL_CONTEXT) as Context)
        composer.updateRememberedValue(view)
    }
    val node = composer.emit()
    node.image = view
    node.setModifier(modifier)
}
