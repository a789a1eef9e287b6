/*
 * apply is called with the node configuration and reads the fields set beforehand; when enabled is
 * false it adds nothing and just returns Unit.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// When enabled, registers the sheet's actions on the node config: a callback action, plus one of
// two sheet actions depending on whether the sheet is currently partially expanded.
public final class GroupAddEffect implements ActionFunction {
    public boolean enabled;
    public ModalSheetState sheetState;
    public String title;
    public String subtitle;
    public String actionLabel;
    public ClickHandler callback;
    public CoroutineScope scope;

    @Override
    public final Object apply(Object config) {
        boolean enabled = this.enabled;
        ModalSheetState sheet = this.sheetState;
        String s = this.title;
        String subtitle = this.subtitle;
        String actionLabel = this.actionLabel;
        ClickHandler callback = this.callback;
        CoroutineScope scope = this.scope;
        NodeConfig config1 = (NodeConfig) config;
        if (enabled) {
            // The click entry, labelled with title, runs callback through a holder that captures
            // it.
            CallbackHolder holder = new CallbackHolder((byte) 0);
            holder.callback = callback;
            VarHandle.storeStoreFence();
            PropertyKey[] properties = Events.properties;
            EventEntry entry = new EventEntry(s, holder);
            config1.add(EventType.CLICK, entry);
            SheetValue current = sheet.currentValue();
            SheetValue partial = SheetValue.PartiallyExpanded;
            // While the sheet rests partially expanded, a step that captures the sheet and the
            // scope is registered under the subtitle label.
            if (current == partial) {
                TaskStep step = new TaskStep((byte) 2);
                step.first = sheet;
                step.second = scope;
                step.third = sheet;
                VarHandle.storeStoreFence();
                entry = new EventEntry(subtitle, step);
                config1.add(EventType.SHEET_PARTIAL, entry);
            } else if (sheet.draggableState.getAnchors().contains(partial)) {
                SheetExpandStep expandStep = new SheetExpandStep((byte) 11);
                expandStep.sheet = sheet;
                expandStep.scope = scope;
                VarHandle.storeStoreFence();
                entry = new EventEntry(actionLabel, expandStep);
                config1.add(EventType.SHEET_EXPANDED, entry);
            }
        }
        return Unit.INSTANCE;
    }
}
