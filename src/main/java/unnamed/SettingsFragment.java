/*
 * Builds a NodeConfig from a text node's session, prefs and view state, and pushes incoming text
 * into an editor. sendMessage ignores remote or unsuccessful results. Otherwise it hands the value
 * to the listener's editor as transforms when a listener exists, or emits a fresh session to the
 * sink. applyConfig writes the session text, the prefs title and the cursor into the config, then
 * registers dispatchers whose byte codes pick the action. The selected-only, copy, delete and
 * share actions are added only when the node's active, paused and cursor state allow.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.lang.invoke.VarHandle;

public final class SettingsFragment extends DelegatingNode implements ObserverNode {

    public static void sendMessage(final AnimationState host, final String value, final boolean isRemote, final boolean isSuccess) {
        if (isRemote) return;
        if (!isSuccess) return;
        if (host.listener != null) {
            // Transforms are listed clear first and then append; the listener is told of the
            // resulting session before the sink emits that same session.
            final var transforms = ChannelArrayKt.asList(new TextTransform[]{ new ClearTransform(), new AppendTransform(value, 1) });
            final var session = host.editor.applyTransforms(transforms);
            host.listener.onEdit(null, session);
            host.sink.emit(session);
        } else
            host.sink.emit(new EditSession(SecurityIcon.create(value.length(), value.length()), 4, value));
    }

    @Override
    public final void applyConfig(final NodeConfig newConfig) {
        final var host = this;
        final var value = session.text;
        final var cursor = session.cursor;
        final var text = prefs.title;
        newConfig.put(NodeKeys.TITLE, value);
        newConfig.put(NodeKeys.SUBTITLE, text);
        newConfig.put(NodeKeys.DURATION, ColorUtils.fromValue(cursor));
        NodeModifiers.applyPalette(newConfig, PaletteKeys.primary);
        final var supplier = new AppState(AutofillValue.forText(ObjectsUtil.toText(session.text)));
        NodeModifiers.applyAutofill(newConfig, supplier);
        final var clickAction = new ActionDispatcher((byte) 0);
        clickAction.host = host;
        // Orders the write of host before the store that publishes the dispatcher into the config,
        // so a thread that sees the dispatcher also sees its host; every dispatcher below repeats
        // this pattern.
        VarHandle.storeStoreFence();
        NodeModifiers.addHandler(newConfig, clickAction);
        final var deleteAction = state.mode;
        // Mode 6, modes 7 and 8, and mode 4 each map to their own ModeValues entry; any other mode
        // adds no mode entry.
        if (deleteAction == 6) {
            NodeModifiers.applyMode(newConfig, ModeValues.SIX);
        } else if (deleteAction == 7 || deleteAction == 8) {
            NodeModifiers.applyMode(newConfig, ModeValues.SEVEN_OR_EIGHT);
        } else if (deleteAction == 4) {
            NodeModifiers.applyMode(newConfig, ModeValues.FOUR);
        }
        // An inactive node gets EmptyValue under CLICK.
        if (!active)
            newConfig.put(NodeKeys.CLICK, EmptyValue.INSTANCE);
        // Selected requires active and not paused. For example, active true with paused true gives
        // false, which skips the two CLICK actions below as well as copy and share.
        final var selectedConfig = active && !paused;
        newConfig.put(NodeKeys.SELECTED, selectedConfig);
        final var longPressAction = new ActionDispatcher((byte) 1);
        longPressAction.host = host;
        VarHandle.storeStoreFence();
        NodeModifiers.addClickHandler(newConfig, longPressAction);
        if (selectedConfig) {
            final var resetAction = new ActionDispatcher((byte) 2);
            resetAction.host = host;
            VarHandle.storeStoreFence();
            newConfig.put(ActionKeys.CLICK_FIRST, new ActionBinding(null, resetAction));
            final var infoAction = new ActionDispatcher((byte) 3);
            infoAction.host = host;
            VarHandle.storeStoreFence();
            newConfig.put(ActionKeys.CLICK_SECOND, new ActionBinding(null, infoAction));
        }
        final var modeAction = new LifecycleHook((byte) 2);
        modeAction.host = host;
        VarHandle.storeStoreFence();
        final var lines = state.level;
        newConfig.put(ActionKeys.LONG_CLICK, new ActionBinding(null, modeAction));
        final var lineAction = new StateDispatcher((byte) 6);
        lineAction.host = host;
        VarHandle.storeStoreFence();
        newConfig.put(NodeKeys.LINES, ValueFactory.of(lines));
        newConfig.put(ActionKeys.TOGGLE, new ActionBinding(null, lineAction));
        final var toggleSelectAction = new StateDispatcher((byte) 7);
        toggleSelectAction.host = host;
        VarHandle.storeStoreFence();
        NodeModifiers.addListener(newConfig, toggleSelectAction);
        final var userAction = new StateDispatcher((byte) 1);
        userAction.host = host;
        VarHandle.storeStoreFence();
        newConfig.put(ActionKeys.RESET, new ActionBinding(null, userAction));
        // Delete is registered only for a non-collapsed cursor, and copy also needs the node to be
        // active and not paused.
        if (!ColorUtils.isCollapsed(cursor)) {
            final var clearAction = new StateDispatcher((byte) 2);
            clearAction.host = host;
            VarHandle.storeStoreFence();
            newConfig.put(ActionKeys.DELETE, new ActionBinding(null, clearAction));
            if (active && !paused) {
                final var screenshotAction = new StateDispatcher((byte) 3);
                screenshotAction.host = host;
                VarHandle.storeStoreFence();
                newConfig.put(ActionKeys.COPY, new ActionBinding(null, screenshotAction));
            }
        }
        if (active && !paused) {
            final var stopAction = new StateDispatcher((byte) 5);
            stopAction.host = host;
            VarHandle.storeStoreFence();
            newConfig.put(ActionKeys.SHARE, new ActionBinding(null, stopAction));
        }
    }

    public boolean active;
    public boolean paused;
    public ChangeListener listener;
    public Prefs prefs;
    public ViewState state;
    public EditSession session;
    public AnimationState context;
    public AppDialog dialog;
    public SliderState model;

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
