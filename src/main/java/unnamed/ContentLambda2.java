/*
 * Holds one of ten two-argument callbacks, chosen by caseId, over four untyped capture slots that
 * the creator fills after construction. invoke casts the slots and both arguments to the types its
 * case needs. Most cases take a Session composer and Integer flags, and either emit UI through the
 * composer or skip the group. Case 8 forwards a received entry to a YoList and returns that
 * result. Case 1 draws a border into a DrawingScope with a Float width. Nested callback objects
 * get their captures stored before a store-store fence, so their fields are written before the
 * object is handed on.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

import uniffi.yo.ListKind;
import uniffi.yo.MessageKind;
import uniffi.yo.YoList;
import kotlin.Unit;

public final class ContentLambda2 implements ConversationEvent {
    /**
     * Capture slots read by invoke. Their types depend on caseId, so filling them with the wrong
     * types makes the casts in invoke throw ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    /**
     * Selects the branch of invoke. Values 0 through 9 have their own case, and any other byte
     * runs the default branch. Case 1 and the default stand in ContentLambda2.lib.java, out of
     * the build; here those bytes return Unit.
     */
    public final byte caseId;

    public ContentLambda2(byte b) {
        this.caseId = b;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte b = this.caseId;
        NodeFactory factory = LayoutNodeFactories.CONSTRUCTOR;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Marker that rememberedValue returns when nothing has been stored yet. Each remember step
        // compares against it by identity.
        EmptyMarker empty = Composers.EMPTY;
        boolean alwaysFalse = false;
        Unit unit = Unit.INSTANCE;
        // Used as the nonzero fill flag in case 1.
        int one = 1;
        switch (b) {
            case 9: {
                MutableValue value = (MutableValue)this.second;
                ExceptionSink sink = (ExceptionSink)this.first;
                final LayerStyle style = (LayerStyle)this.fourth;
                final ComposableLambda content = (ComposableLambda)this.third;
                Session composer = (Session)o;
                int flags = (Integer)o2;
                // The low bit of flags, and whether flags & 3 differs from 2, decide whether to
                // run. For flags 2 the arguments are 0 and false. When shouldRun returns false,
                // the whole group is skipped below.
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    UiModifier modifier = TestTags.tag(emptyModifier, "Container");
                    // Hands the draw block a reference to value's getValue getter instead of
                    // reading the value here.
                    PropertyRef ref = new PropertyRef(value, MutableValue.class, "value", "getValue()Ljava/lang/Object;", 0);
                    ExceptionSinkImpl sinkImpl = (ExceptionSinkImpl)sink;
                    DrawBlock drawBlock = new DrawBlock((byte)7);
                    drawBlock.first = ref;
                    drawBlock.second = style;
                    // Orders the two field stores above before drawBlock is passed to drawWith.
                    VarHandle.storeStoreFence();
                    UiModifier drawn = ModifierExtensions.drawWith(modifier, drawBlock);
                    MeasurePolicy policy = BoxLayouts.measurePolicy(ReportPreferences.ALIGNMENT, true);
                    // The node key is the hash of the composer's current group key.
                    Integer key = Long.hashCode(composer.groupKey);
                    CompositionLocals locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, drawn);
                    UiNodes.COMPANION.getClass();
                    // Emits the layout node and applies its policy, locals, key and modifier.
                    composer.startNode();
                    // New nodes are created with the layout factory only while inserting.
                    // Otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ResultKt.set(ReportPreferences.SET_MEASURE_POLICY, composer, policy);
                    ResultKt.set(ReportPreferences.SET_LOCALS, composer, locals);
                    ResultKt.set(ReportPreferences.SET_KEY, composer, key);
                    ResultKt.updateKey(composer);
                    ResultKt.set(ReportPreferences.SET_MODIFIER, composer, materialized);
                    // Emits content into the node started above.
                    NodeContent.emit(0, content, composer, true);
                    break;
                }
                // Reached when shouldRun declines; nothing is emitted for this call.
                composer.skipToGroupEnd();
                break;
            }
            case 8: {
                ChatEntry entry = (ChatEntry)this.first;
                MessageKind messageKind = (MessageKind)this.second;
                String text = (String)this.third;
                String extraText = (String)this.fourth;
                YoList yoList = (YoList)o;
                Timestamp timestamp = (Timestamp)o2;
                // Throws NullPointerException when yoList is null, before anything is sent.
                yoList.getClass();
                long l = timestamp.millis;
                String string = entry.id;
                Objects.checkIndex(0, 3);
                ListKind listKind;
                // Maps the message kind: Photo gives PHOTO, Video gives VIDEO, and any other kind
                // or null gives YO.
                if (messageKind != null) {
                    if (messageKind instanceof MessageKind.Photo) {
                        listKind = ListKind.PHOTO;
                    } else {
                        listKind = messageKind instanceof MessageKind.Video ? ListKind.VIDEO : ListKind.YO;
                    }
                } else {
                    listKind = ListKind.YO;
                }
                // extraText is sent only when the entry has an extra; otherwise null is passed.
                String string2 = entry.extra == null ? null : extraText;
                // Unlike every other case, returns the YoList result instead of Unit.
                return yoList.received_R4QgNNg(l, string, listKind, text, string2);
            }
            case 7: {
                YoSyncManager manager = (YoSyncManager)this.first;
                ChatEntry chatEntry = (ChatEntry)this.third;
                MutableValue value = (MutableValue)this.second;
                EntryActions actions = (EntryActions)this.fourth;
                Session composer = (Session)o;
                int flags = (Integer)o2;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    // The click is rebuilt only when the manager or entry instance changes, or
                    // when nothing is remembered yet. A new value or actions alone keeps the old
                    // EntryClick and its captures.
                    boolean changed = composer.changedInstance(manager) | composer.changedInstance(chatEntry);
                    Object cmdFlow = composer.rememberedValue();
                    if (changed || cmdFlow == empty) {
                        EntryClick click = new EntryClick((byte)0);
                        cmdFlow = click;
                        click.first = manager;
                        click.second = value;
                        click.third = chatEntry;
                        click.fourth = actions;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cmdFlow);
                    }
                    Task onClick = (Task)cmdFlow;
                    // The label is built once and cached in the static Lists.contentLambda, so all
                    // instances share it.
                    ComposableLambda label = Lists.contentLambda;
                    if (label == null) {
                        RowLambda rowLambda = new RowLambda((byte)20);
                        label = Lists.contentLambda = new ComposableLambda(1952746233, false, rowLambda);
                    }
                    Buttons.button(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 6: {
                YoSyncManager manager = (YoSyncManager)this.first;
                List list = (List)this.second;
                Reading reading = (Reading)this.third;
                Task task = (Task)this.fourth;
                Session composer = (Session)o;
                ((Integer)o2).intValue();
                // o2 is unboxed above but otherwise unused. The callee gets fixed flags from
                // ExceptionSink.changedFlags instead.
                ReadingList.render(manager, list, reading, task, composer, ExceptionSink.changedFlags(9));
                break;
            }
            case 5: {
                YoSyncManager manager = (YoSyncManager)this.first;
                List list = (List)this.second;
                ListState listState = (ListState)this.third;
                Task task = (Task)this.fourth;
                Session composer = (Session)o;
                ((Integer)o2).intValue();
                // As in case 6, the incoming flags are ignored in favor of a fixed changed mask.
                ExceptionSink.render(manager, list, listState, task, composer, ExceptionSink.changedFlags(3465));
                break;
            }
            case 4: {
                PanelState panel = (PanelState)this.second;
                UiModifier modifier = (UiModifier)this.first;
                Item item = (Item)this.third;
                PanelStyle panelStyle = (PanelStyle)this.fourth;
                Session composer = (Session)o;
                ((Integer)o2).intValue();
                // Same pattern: the caller's flags are dropped and a fixed mask is passed.
                NetworkUtils.render(panel, modifier, item, panelStyle, composer, ExceptionSink.changedFlags(1));
                break;
            }
            case 3: {
                Task task = (Task)this.first;
                Ref toggled = (MutableValue)this.second;
                IconSource source = (IconSource)this.third;
                MutableValue state = (MutableValue)this.fourth;
                Session composer = (Session)o;
                int flags = (Integer)o2;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2 ? true : alwaysFalse)) {
                    // The button is enabled only while toggled holds false.
                    boolean enabled = !(Boolean)toggled.getValue();
                    ToggleContent toggle = new ToggleContent((byte)4);
                    toggle.first = source;
                    toggle.second = state;
                    VarHandle.storeStoreFence();
                    // The button content is memoized through LambdaMemo.remember under a fixed
                    // key, with the toggle capturing source and state.
                    Buttons.button(task, null, enabled, null, null, null, LambdaMemo.remember(1643076887, toggle, composer), composer, 805306368, 506);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 2: {
                Task task = (Task)this.first;
                YoSyncManager manager = (YoSyncManager)this.third;
                String text = (String)this.fourth;
                MutableValue value = (MutableValue)this.second;
                Session composer = (Session)o;
                int flags = (Integer)o2;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    // Rebuilds the click task when task or text changes by equality, or when
                    // manager changes by instance. value is captured but is not a key.
                    boolean changed = composer.changed(task) | composer.changedInstance(manager) | composer.changed(text);
                    Object cmdFlow = composer.rememberedValue();
                    if (changed || cmdFlow == empty) {
                        StateMachineTask stateTask = new StateMachineTask((byte)4);
                        cmdFlow = stateTask;
                        stateTask.cameraSetup = task;
                        stateTask.area = manager;
                        stateTask.tagKey = value;
                        stateTask.service = text;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cmdFlow);
                    }
                    Task onClick = (Task)cmdFlow;
                    // Cached once in the static Buttons.contentLambda and shared by all instances.
                    ComposableLambda label = Buttons.contentLambda;
                    if (label == null) {
                        LabelLambda labelLambda = new LabelLambda((byte)10);
                        label = Buttons.contentLambda = new ComposableLambda(46015865, false, labelLambda);
                    }
                    Buttons.button(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 0: {
                UiModifier modifier = (UiModifier)this.first;
                MutableValue value = (MutableValue)this.second;
                ComposableLambda content = (ComposableLambda)this.third;
                ActionContent actions = (ActionContent)this.fourth;
                Session composer = (Session)o;
                int flags = (Integer)o2;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    // Created only when nothing is remembered, with no change keys, so the
                    // StateUpdater keeps the value from its first run.
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        StateUpdater updater = new StateUpdater((byte)1);
                        callback = updater;
                        updater.first = value;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(callback);
                    }
                    UiModifier withCallback = DelayHelper.withCallback(modifier, (Text)callback);
                    MeasurePolicy policy = BoxLayouts.measurePolicy(ReportPreferences.ALIGNMENT, true);
                    Integer key = Long.hashCode(composer.groupKey);
                    CompositionLocals locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, withCallback);
                    UiNodes.COMPANION.getClass();
                    // Emits the layout node and applies its policy, locals, key and modifier.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ResultKt.set(ReportPreferences.SET_MEASURE_POLICY, composer, policy);
                    ResultKt.set(ReportPreferences.SET_LOCALS, composer, locals);
                    ResultKt.set(ReportPreferences.SET_KEY, composer, key);
                    ResultKt.updateKey(composer);
                    ResultKt.set(ReportPreferences.SET_MODIFIER, composer, materialized);
                    // Content runs inside the node, before the second remembered value is read.
                    content.invoke(composer, 0);
                    Object action = composer.rememberedValue();
                    // Like the callback above, the StateAction is built once and keeps its first
                    // value.
                    if (action == empty) {
                        StateAction stateAction = new StateAction((byte)1);
                        action = stateAction;
                        stateAction.first = value;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(action);
                    }
                    actions.render((Task)action, composer, 6);
                    // Closes the node begun above, after the content and actions have been
                    // emitted.
                    composer.endNode(true);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        // Reached by every case except 8.
        return unit;
    }
}
