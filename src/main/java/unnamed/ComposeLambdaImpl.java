/*
 * Renders an overlay screen from the anchor, origin, overlay, scrim and content states when
 * invoked with a composition session and a boxed integer of flags. Both kinds do the same work.
 * Neither uses the incoming flags; each passes a fixed updateChanged value instead and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambdaImpl implements ConversationEvent {
    public final byte kind;
    public AnchorState anchor;
    public LayerState origin;
    public LayerState overlay;
    public LayerState scrim;
    public LayerState content;

    public ComposeLambdaImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target, Object flags) {
        switch (kind) {
            case 0: {
                Session session = (Session) target;
                // The cast still unboxes flags, so a non-Integer argument throws
                // ClassCastException before rendering.
                int _unused = (Integer) flags;
                OverlayScreen.render(anchor, origin, overlay, scrim, content, session, ComposeFlags.updateChanged(28081));
                return Unit.INSTANCE;
            }
            default: {
                Session session = (Session) target;
                int _unused = (Integer) flags;
                OverlayScreen.render(anchor, origin, overlay, scrim, content, session, ComposeFlags.updateChanged(28081));
                return Unit.INSTANCE;
            }
        }
    }
}
