// Library cases of ComposeLambda (1-18, 20, 21 and the default: tiles, dialogs, buttons, layouts, a stroke, a send
// result, drag decay) that no built file constructs, moved here verbatim out of ComposeLambda.invoke's switch
// with the locals only they use. Left out of the build (left-out.txt). To bring one back, move its lines into
// the switch of ComposeLambda.java once a built file constructs that id and the names it uses exist.
package unnamed;

import android.content.res.Resources;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import uniffi.yo.ListKind;
import uniffi.yo.YoDevice;
import uniffi.yo.YoList;
final class ComposeLambdaLib {
   public byte id;
   public Object primary;
   public Object firstCapture;
   public Object secondary;

   public final Object invoke(Object arg1, Object arg2) {
      // These locals are defaults used by single cases. suffix is extended only by case 19,
      // optionalContent stays null unless case 21 fills it, defaultFlag is the false result in
      // case 12, and unit is what the UI bodies return.
      byte which = id;
      NodeFactory nodeFactory = ComposeConstants.NODE_FACTORY;
      String suffix = "";
      ComposableLambda optionalContent = null;
      // Every remember block below compares the remembered value with this marker by identity, and
      // creates and stores a new object only when the two match or a checked input changed.
      Marker empty = Composer.EMPTY;
      boolean defaultFlag = false;
      Unit unit = Unit.INSTANCE;
      switch(which) {
      case 1: {
         Modifier modifier = (Modifier)primary;
         MutableValue state = (MutableValue)secondary;
         ComposableLambda content = (ComposableLambda)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Object block = composer.rememberedValue();
            if(block == empty) {
               StateBox box = new StateBox((byte)0);
               block = box;
               box.state = state;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(block);
            }
            // The padding block is remembered once with only state captured, and applyPadding
            // receives it as its lambda.
            Modifier applied = DelayHelper.applyPadding(modifier, (Lambda1)block);
            MeasurePolicy measurePolicy = Boxes.rememberPresenter(ReportPreferences.TOP_START, true);
            // The long compositionKey is folded to an int, which is boxed further down before it
            // is set on the node.
            int keyHash = Long.hashCode(composer.compositionKey);
            LocalScope localScope = composer.currentCompositionLocalScope();
            Modifier keyed = Compose.withKey(composer, applied);
            // Nodes are emitted in a fixed order: start defaults, then create a node while
            // inserting or reuse the current one, then set the measure policy, local scope and key
            // hash, end the update, and only then set the keyed modifier. Case 9 repeats the same
            // sequence.
            composer.startDefaults();
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(ReportPreferences.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(ReportPreferences.SET_LOCAL_MAP, composer, localScope);
            Integer hash = keyHash;
            NodeUpdater.set(ReportPreferences.SET_COMPOSITE_KEY_HASH, composer, hash);
            NodeUpdater.endUpdate(composer);
            NodeUpdater.set(ReportPreferences.SET_MODIFIER, composer, keyed);
            Bubbles.bubble(0, content, composer, true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 2: {
         Rect bounds = (Rect)secondary;
         PlaceScope brush = (PlaceScope)firstCapture;
         DrawScope scope = (DrawScope)arg1;
         float strokeWidth = (Float)arg2;
         // Empty bounds draw nothing. Otherwise the stroke width is clamped to zero or more and
         // rounded up, then capped at half the smaller side, also rounded up.
         boolean isEmpty = bounds.isEmpty();
         float top = bounds.top;
         float left = bounds.left;
         if(!isEmpty) {
            // Example: with left 0, top 0, right 100 and bottom 50, a strokeWidth of 3.4, and
            // minDimension() returning 50, width is min(4, 25) = 4 and half is 2. The rectangle
            // then starts at (2, 2) with inner size 96 by 46, so the centred stroke stays inside
            // the bounds.
            float width = Math.min((float)Math.ceil(strokeWidth < 0.0F ? 0.0F : strokeWidth),
                  (float)Math.ceil(bounds.minDimension() / 2.0F));
            if(width < 0.0F) {
               width = 0.0F;
            }
            float half = width / 2.0F;
            float insetTop = half + top;
            // The y bits are masked to 32 bits before the OR because floatToRawIntBits returns an
            // int, and widening a negative int to long would fill the high half and overwrite x.
            // The x bits need no mask because the left shift drops their sign-extended top half.
            long insetLeftBits = Float.floatToRawIntBits(left + half);
            // x in the high 32 bits, y in the low 32 bits
            long topLeft = Float.floatToRawIntBits(insetTop) & 0xffffffffL | insetLeftBits << 32;
            float innerWidth = bounds.right - left - width;
            float innerHeight = bounds.bottom - top - width;
            long innerWidthBits = Float.floatToRawIntBits(innerWidth);
            // size is packed the same way, with width in the high half and height in the low half.
            long size = Float.floatToRawIntBits(innerHeight) & 0xffffffffL | innerWidthBits << 32;
            Brush style;
            // Because the cap rounds up, the stroke can still be wider than the smaller side
            // allows. If minDimension() is 5, the cap is ceil(2.5) = 3, and 2 × 3 > 5, so the full
            // bounds are drawn with FillStyle.NONE instead of an inset stroke.
            if(2.0F * width > bounds.minDimension()) {
               topLeft = bounds.topLeftPacked();
               size = bounds.sizePacked();
               style = FillStyle.NONE;
            } else {
               style = new RoundedBrush(width, 0.0F, 0, 0, 30);
            }
            DrawScope.drawRect(scope, brush, topLeft, size, 0.0F, style, 104);
         }
         return unit;
      }
      case 3: {
         Icon icon = (Icon)primary;
         Painter painter = (Painter)secondary;
         ComposableLambda content = (ComposableLambda)firstCapture;
         Session composer = (Session)arg1;
         // Cases 3, 4, 5, 7, 16 and 17 each forward straight to one call with a fixed stringRes
         // value. They ignore arg2 and never consult shouldExecute themselves.
         Icons.draw(icon, painter, content, composer, ExceptionSink.stringRes(385));
         return unit;
      }
      case 4: {
         Sheet sheet = (Sheet)primary;
         Slot slot = (Slot)secondary;
         ComposableLambda content = (ComposableLambda)firstCapture;
         Session composer = (Session)arg1;
         sheet.show(slot, content, composer, ExceptionSink.stringRes(521));
         return unit;
      }
      case 5: {
         Modifier modifier = (Modifier)primary;
         Tint tint = (Tint)secondary;
         ComposableLambda content = (ComposableLambda)firstCapture;
         Session composer = (Session)arg1;
         Surface.draw(modifier, tint, content, composer, ExceptionSink.stringRes(449));
         return unit;
      }
      case 6: {
         YoDevice device = (YoDevice)primary;
         MutableValue state = (MutableValue)secondary;
         MutableValue otherState = (MutableValue)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The click action is rebuilt only when device is a different instance. state and
            // otherState are captured without being checked, so new ones take effect only together
            // with a new device.
            boolean changed = composer.changedInstance(device);
            Object action = composer.rememberedValue();
            if(changed || action == empty) {
               Observer observer = new Observer((byte)7);
               action = observer;
               observer.subject = device;
               observer.start = state;
               observer.expression = otherState;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(action);
            }
            Task onClick = (Task)action;
            // The label lambda is created lazily into the static Chat.cachedLambda and then shared
            // by every later call, because its Bubble captures nothing from this call.
            ComposableLambda label = Chat.cachedLambda;
            if(label == null) {
               Bubble bubble = new Bubble((byte)18);
               label = Chat.cachedLambda = new ComposableLambda(1163296593, false, bubble);
            }
            // Chat.run receives the remembered click action and the shared label, with the other
            // optional slots left null or false.
            Chat.run(onClick, null, false, null, null, null, label, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 7: {
         PopupState popup = (PopupState)primary;
         Contact contact = (Contact)secondary;
         Task task = (Task)firstCapture;
         Session composer = (Session)arg1;
         Alignments.show(popup, contact, task, composer, ExceptionSink.stringRes(9));
         return unit;
      }
      case 8: {
         AccountState account = (AccountState)primary;
         PopupState popup = (PopupState)secondary;
         Task onDismiss = (Task)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // Five dialog states are remembered in a fixed order and each is created only on the
            // first pass. Name and query start blank, members start as Defaults.EMPTY, and busy
            // and flag start false. The casts below assume each rememberedValue call returns the
            // object stored by its matching update, so these blocks must keep their order.
            Object nameValue = composer.rememberedValue();
            if(nameValue == empty) {
               nameValue = Mutables.mutableOf("");
               composer.updateRememberedValue(nameValue);
            }
            MutableValue nameState = (MutableValue)nameValue;
            Object queryValue = composer.rememberedValue();
            if(queryValue == empty) {
               queryValue = Mutables.mutableOf("");
               composer.updateRememberedValue(queryValue);
            }
            MutableValue queryState = (MutableValue)queryValue;
            Object membersValue = composer.rememberedValue();
            if(membersValue == empty) {
               membersValue = Mutables.mutableOf(Defaults.EMPTY);
               composer.updateRememberedValue(membersValue);
            }
            MutableValue membersState = (MutableValue)membersValue;
            Object busyValue = composer.rememberedValue();
            if(busyValue == empty) {
               busyValue = Mutables.mutableOf(Boolean.FALSE);
               composer.updateRememberedValue(busyValue);
            }
            MutableValue busyState = (MutableValue)busyValue;
            Object flagValue = composer.rememberedValue();
            if(flagValue == empty) {
               flagValue = Mutables.mutableOf(Boolean.FALSE);
               composer.updateRememberedValue(flagValue);
            }
            MutableValue flagState = (MutableValue)flagValue;
            boolean valid;
            // The form counts as valid only when the name is not blank, at least one member is
            // selected and busyState is false. For example, name "Trip" with members {c1} and not
            // busy gives true, while a blank name or an empty set gives false.
            if(!StringUtils.isBlank((String)nameState.getValue()) && !((Set)membersState.getValue()).isEmpty()
                  && !(Boolean)busyState.getValue()) {
               valid = true;
            } else {
               valid = false;
            }
            Iterable contacts = account.contacts;
            ArrayList candidates = new ArrayList<>();
            // Candidates are contacts with no deletedAt, a non-null phone, and neither blocked nor
            // hidden.
            for(Object item : contacts) {
               Contact contact = (Contact)item;
               if(contact.deletedAt == null && contact.phone != null && !contact.blocked && !contact.hidden) {
                  candidates.add(item);
               }
            }
            ArrayList matches = new ArrayList<>();
            int size = candidates.size();
            int index = 0;
            while(index < size) {
               Object item = candidates.get(index);
               index++;
               // A candidate matches when its name contains the current query text, ignoring case.
               // The filter runs again on every pass, so matches always reflects the latest query.
               if(StringUtils.containsIgnoreCase(((Contact)item).name, (String)queryState.getValue(), true)) {
                  matches.add(item);
               }
            }
            Theme theme = (Theme)composer.consume(Locals.theme);
            // The bitwise | runs every changed check on each pass whatever the earlier results
            // are. The confirm action is rebuilt when validity, theme, popup or onDismiss changes.
            boolean changed = composer.changed(valid) | composer.changedInstance(theme) | composer.changedInstance(popup) | composer.changed(onDismiss);
            Object confirm = composer.rememberedValue();
            if(changed || confirm == empty) {
               // Stamp captures the remembered MutableValue holders themselves rather than their
               // current contents, along with the valid flag, theme, popup and onDismiss from this
               // pass.
               Stamp stamp = new Stamp((byte)0);
               confirm = stamp;
               stamp.valid = valid;
               stamp.theme = theme;
               stamp.header = popup;
               stamp.name = nameState;
               stamp.members = membersState;
               stamp.hidden = busyState;
               stamp.muted = flagState;
               stamp.scope = onDismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(confirm);
            }
            Task onConfirm = (Task)confirm;
            // The dismiss request is keyed only on onDismiss, and it captures busyState as well.
            boolean dismissChanged = composer.changed(onDismiss);
            Object dismiss = composer.rememberedValue();
            if(dismissChanged || dismiss == empty) {
               DismissAction dismissAction = new DismissAction((byte)1);
               dismiss = dismissAction;
               dismissAction.action = onDismiss;
               dismissAction.state = busyState;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(dismiss);
            }
            Task onDismissRequest = (Task)dismiss;
            // The block is built fresh on every pass and its fields are filled by position. kind
            // holds onDismiss, widthConstraint holds busyState, heightConstraint holds onConfirm,
            // scope holds valid, placeable holds theme, arrangement holds account and parentData
            // holds the filtered matches.
            ContactListBlock block = new ContactListBlock();
            block.kind = onDismiss;
            block.widthConstraint = busyState;
            block.heightConstraint = onConfirm;
            block.scope = valid;
            block.placeable = theme;
            block.arrangement = account;
            block.parentData = matches;
            block.nameState = nameState;
            block.queryState = queryState;
            block.mutedState = flagState;
            block.membersState = membersState;
            VarHandle.storeStoreFence();
            // The contact list receives the remembered dismiss request first, and its content is
            // the block wrapped by rememberLambda under a fixed key.
            ChatScreens.contactList(onDismissRequest, null, 0L, 0L, null, null, false, Alignments.rememberLambda(-1624235140, block, composer), composer, 12607488, 110);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 9: {
         Modifier modifier = (Modifier)primary;
         Direction direction = (Direction)secondary;
         ComposableLambda content = (ComposableLambda)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Modifier padded = Padding.pad(modifier, 0.0F, 8.0F, 1);
            Place place = Place.Min;
            Modifier combined = Padding.combine(Token.toAnchor(padded), direction);
            ColumnMeasurePolicy measurePolicy = Transitions.rememberAnimation(Compose.LOCAL_KEY, ReportPreferences.START, composer, 0);
            int keyHash = Long.hashCode(composer.compositionKey);
            LocalScope localScope = composer.currentCompositionLocalScope();
            Modifier keyed = Compose.withKey(composer, combined);
            composer.startDefaults();
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(ReportPreferences.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(ReportPreferences.SET_LOCAL_MAP, composer, localScope);
            Integer hash = keyHash;
            NodeUpdater.set(ReportPreferences.SET_COMPOSITE_KEY_HASH, composer, hash);
            NodeUpdater.endUpdate(composer);
            NodeUpdater.set(ReportPreferences.SET_MODIFIER, composer, keyed);
            // content runs inside the node just emitted with DefaultsKt.DEFAULT, and the node
            // group is then closed with endGroup(true).
            content.invoke(DefaultsKt.DEFAULT, composer, 6);
            composer.endGroup(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 10: {
         YoSyncManager manager = (YoSyncManager)primary;
         MutableValue state = (MutableValue)secondary;
         ActionState actionState = (ActionState)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The Observer is rebuilt only when manager is a different instance. state and
            // actionState are carried inside it without being checked.
            boolean changed = composer.changedInstance(manager);
            Object action = composer.rememberedValue();
            if(changed || action == empty) {
               Observer observer = new Observer((byte)21);
               action = observer;
               observer.subject = manager;
               observer.start = state;
               observer.expression = actionState;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(action);
            }
            Task onClick = (Task)action;
            ShapeSet shapes = Shapes.DEFAULT;
            // The button colors are derived from the width field of the ThemeState holder consumed
            // here, so they follow that local.
            MenuProvider colors = Shapes.create(((ThemeState)composer.consume(LocalState.LOCAL)).holder.width, 0L, composer, 13);
            ComposableLambda label = Lists.syncButtonContent;
            if(label == null) {
               ButtonContent buttonContent = new ButtonContent((byte)10);
               label = Lists.syncButtonContent = new ComposableLambda(-440295330, false, buttonContent);
            }
            Chat.run(onClick, null, false, null, colors, null, label, composer, 805306368, 494);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 11: {
         YoSyncManager manager = (YoSyncManager)primary;
         Task task = (Task)firstCapture;
         MutableValue state = (MutableValue)secondary;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // This check also covers the task, and the | makes both changed calls run on every
            // pass.
            boolean changed = composer.changedInstance(manager) | composer.changed(task);
            Object action = composer.rememberedValue();
            if(changed || action == empty) {
               Observer observer = new Observer((byte)18);
               action = observer;
               observer.subject = manager;
               observer.start = state;
               observer.expression = task;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(action);
            }
            Task onClick = (Task)action;
            ShapeSet shapes = Shapes.DEFAULT;
            MenuProvider colors = Shapes.create(((ThemeState)composer.consume(LocalState.LOCAL)).holder.width, 0L, composer, 13);
            // Like the other static labels, this one is built once, on the first call that finds
            // the field null.
            ComposableLambda label = Lists.actionButtonContent;
            if(label == null) {
               ButtonContent buttonContent = new ButtonContent((byte)3);
               label = Lists.actionButtonContent = new ComposableLambda(973773720, false, buttonContent);
            }
            Chat.run(onClick, null, false, null, colors, null, label, composer, 805306368, 494);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 12: {
         String name = (String)primary;
         Task onClick = (Task)firstCapture;
         Ref selected = (MutableValue)secondary;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Set defaults = ChatScreens.defaultNames;
            // enabled is true only when name is not one of the default names and the defaults
            // overlap the flattened selection. For example, with defaults {a, b} and selected
            // [[b]], name "c" gives true, name "a" gives false, and a selection of [[x]] gives
            // false for any name.
            boolean enabled = !defaults.contains(name) && CollectionUtils.overlaps((Iterable)defaults, CollectionUtils.toSet(CollectionUtils.flatten((List)selected.getValue())))
                  ? true : defaultFlag;
            // A new EnabledContent carrying this pass's enabled value is built every time and
            // handed to rememberLambda under a fixed key.
            EnabledContent enabledContent = new EnabledContent((byte)1);
            enabledContent.enabled = enabled;
            VarHandle.storeStoreFence();
            Rows.clickableRow(1572864, 62, Alignments.rememberLambda(-872200841, enabledContent, composer), onClick, composer, null, null, null, false);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 13: {
         ChatArgs args = (ChatArgs)primary;
         Resources resources = (Resources)firstCapture;
         MutableValue state = (MutableValue)secondary;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The Avatar click action is rebuilt when either args or resources is a different
            // instance, and state rides along unchecked.
            boolean changed = composer.changedInstance(args) | composer.changedInstance(resources);
            Object action = composer.rememberedValue();
            if(changed || action == empty) {
               Avatar avatar = new Avatar((byte)1);
               action = avatar;
               avatar.args = args;
               avatar.resources = resources;
               avatar.thirdCapture = state;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(action);
            }
            Task onClick = (Task)action;
            ComposableLambda label = Lists.resourceButtonContent;
            if(label == null) {
               ButtonContent buttonContent = new ButtonContent((byte)11);
               label = Lists.resourceButtonContent = new ComposableLambda(2117451999, false, buttonContent);
            }
            Chat.run(onClick, null, false, null, null, null, label, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 14: {
         String error = (String)primary;
         Contact contact = (Contact)secondary;
         ListKind kind = (ListKind)firstCapture;
         YoList list = (YoList)arg1;
         SendResult result = (SendResult)arg2;
         // Unlike the UI bodies, this case returns the YoList call's own result. With no error it
         // reports the send as finished with the list kind, otherwise it reports it as failed with
         // the error text. Both calls receive result.value and contact.id.
         long value = result.value;
         return error == null ? list.sendFinished_E0BElUM(value, contact.id, kind) : list.sendFailed_E0BElUM(value, contact.id, error);
      }
      case 15: {
         Drag drag = (Drag)primary;
         Velocity logic = (Velocity)secondary;
         Decay decay = (Decay)firstCapture;
         float value = (Float)arg1;
         // The delta from the last consumed position is dispatched to the decay target. For
         // example, if adjust leaves values unchanged, drag.offset is 10, value is 15 and the
         // target consumes 3, then offset becomes 13, and a repeated value of 15 later sends a
         // delta of only 2.
         long offset = logic.toPacked(logic.adjust(value - drag.offset));
         Velocity target = decay.target;
         float consumed = logic.adjust(logic.toValue(target.dispatch(target.scope, offset, 1)));
         // Only the consumed amount is added to drag.offset, so movement the target did not
         // consume is offered again on the next call.
         drag.offset += consumed;
         return unit;
      }
      case 16: {
         WindowLayout layout = (WindowLayout)primary;
         Modifier modifier = (Modifier)secondary;
         ComposableLambda content = (ComposableLambda)firstCapture;
         Session composer = (Session)arg1;
         ExceptionSink.render(layout, modifier, content, composer, ExceptionSink.stringRes(7));
         return unit;
      }
      case 17: {
         Renderer renderer = (Renderer)primary;
         Object[] values = (Object[])secondary;
         Lambda1 callback = (Lambda1)firstCapture;
         Session composer = (Session)arg1;
         renderer.render(values, callback, composer, ExceptionSink.stringRes(513));
         return unit;
      }
      case 18: {
         ChatEvents events = (ChatEvents)primary;
         Sheet sheet = (Sheet)secondary;
         ComposableLambda content = (ComposableLambda)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // Two event collectors are remembered in separate slots, each rebuilt when events
            // changes, and both are bound with the same slot before the sheet is shown.
            Slot slot = events.slot;
            boolean changed = composer.changedInstance(events);
            Object firstEffect = composer.rememberedValue();
            if(changed || firstEffect == empty) {
               firstEffect = new EventCollector(events, null, (byte)0);
               composer.updateRememberedValue(firstEffect);
            }
            SuspendFunction2 firstBody = (SuspendFunction2)firstEffect;
            Class slotClass = Slot.SLOT_CLASS;
            Alignments.bind(firstBody, composer, slot);
            boolean changedAgain = composer.changedInstance(events);
            Object secondEffect = composer.rememberedValue();
            if(changedAgain || secondEffect == empty) {
               secondEffect = new EventCollector(events, null, (byte)1);
               composer.updateRememberedValue(secondEffect);
            }
            Alignments.bind((SuspendFunction2)secondEffect, composer, slot);
            sheet.show(slot, content, composer, 520);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 20: {
         YoSyncManager manager = (YoSyncManager)primary;
         Contact contact = (Contact)secondary;
         Resources resources = (Resources)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            boolean changed = composer.changedInstance(manager);
            Object reference = composer.rememberedValue();
            // The reference to emptyGroupSeen on manager is remembered per manager instance and
            // then used as the dismiss action.
            if(changed || reference == empty) {
               reference = new RefFunction(0, manager, YoSyncManager.class, "emptyGroupSeen", "emptyGroupSeen()V", 0, (byte)20);
               composer.updateRememberedValue(reference);
            }
            Task onDismiss = (Task)(CallableRef)reference;
            // The confirm, dismiss and text contents are rebuilt on every pass with their captures
            // and then wrapped by rememberLambda. Only the title lambda is cached statically,
            // because HeaderContent captures nothing.
            ContentLambda confirm = new ContentLambda((byte)13);
            confirm.captured1 = manager;
            confirm.captured2 = contact;
            VarHandle.storeStoreFence();
            ComposableLambda confirmContent = Alignments.rememberLambda(422520620, confirm, composer);
            SingleCapture dismiss = new SingleCapture((byte)3);
            dismiss.target = manager;
            VarHandle.storeStoreFence();
            ComposableLambda dismissContent = Alignments.rememberLambda(849075118, dismiss, composer);
            ComposableLambda titleContent = Padding.cachedLambda;
            if(titleContent == null) {
               HeaderContent header = new HeaderContent((byte)12);
               titleContent = Padding.cachedLambda = new ComposableLambda(1275629616, false, header);
            }
            SetupAction text = new SetupAction((byte)4);
            text.resources = resources;
            text.contact = contact;
            VarHandle.storeStoreFence();
            // present takes onDismiss first, then the confirm, dismiss, title and text contents,
            // with the remaining slots null or zero.
            Surface.present(onDismiss, confirmContent, null, dismissContent, null, titleContent, Alignments.rememberLambda(-658576783, text, composer), null, 0L, 0L, 0L, 0L, null, composer,
                  1772592, 16276);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 21: {
         YoSyncManager manager = (YoSyncManager)primary;
         Flags flags = (Flags)secondary;
         Resources resources = (Resources)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            boolean changed = composer.changedInstance(manager);
            Object reference = composer.rememberedValue();
            if(changed || reference == empty) {
               // This remembered reference to keyChangeSeen, keyed on manager, becomes onDismiss
               // below.
               reference = new RefFunction(0, manager, YoSyncManager.class, "keyChangeSeen", "keyChangeSeen()V", 0, (byte)22);
               composer.updateRememberedValue(reference);
            }
            CallableRef callable = (CallableRef)reference;
            // The dismiss content exists only when flags.enabled is set. Otherwise optionalContent
            // stays null and present shows no dismiss content. The two group keys keep the two
            // branches apart.
            if(flags.enabled) {
               composer.startReplaceableGroup(-2021921657);
               SingleCapture dismiss = new SingleCapture((byte)4);
               dismiss.target = manager;
               VarHandle.storeStoreFence();
               optionalContent = Alignments.rememberLambda(129689197, dismiss, composer);
            } else {
               composer.startReplaceableGroup(-2021831014);
            }
            composer.endGroup(false);
            Task onDismiss = (Task)callable;
            ContentLambda confirm = new ContentLambda((byte)14);
            confirm.captured2 = flags;
            confirm.captured1 = manager;
            VarHandle.storeStoreFence();
            ComposableLambda confirmContent = Alignments.rememberLambda(1376749515, confirm, composer);
            // Title and text are two ButtonAction variants with the same captures, told apart only
            // by their id bytes 0 and 1.
            ButtonAction title = new ButtonAction((byte)0);
            title.resources = resources;
            title.flags = flags;
            VarHandle.storeStoreFence();
            ComposableLambda titleContent = Alignments.rememberLambda(-2065108785, title, composer);
            ButtonAction text = new ButtonAction((byte)1);
            text.resources = resources;
            text.flags = flags;
            VarHandle.storeStoreFence();
            Surface.present(onDismiss, confirmContent, null, optionalContent, null, titleContent, Alignments.rememberLambda(295652112, text, composer), null, 0L, 0L, 0L, 0L, null, composer,
                  1769520, 16276);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      default: {
         String key = (String)primary;
         ComposableLambda content = (ComposableLambda)secondary;
         Source source = (Source)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The state flow is assembled only on the first pass: a ChannelProducer over source is
            // combined with an ErrorCallback, wrapped in a FlowHolder and turned into state. Later
            // passes reuse that stored object.
            Object state = composer.rememberedValue();
            if(state == empty) {
               ChannelProducer producer = new ChannelProducer((byte)3);
               producer.source = source;
               VarHandle.storeStoreFence();
               ErrorCallback callback = new ErrorCallback((byte)7);
               // The arity check on the callback runs before it is handed to combineFlow.
               Compose.checkArity(2, callback);
               Pipeline pipeline = Flows.combineFlow(producer, callback);
               FlowHolder holder = new FlowHolder((byte)0);
               holder.pipeline = pipeline;
               VarHandle.storeStoreFence();
               state = Flows.toStateFlow(holder);
               composer.updateRememberedValue(state);
            }
            // Each pass collects the state for key and passes its current value to content as a
            // String.
            content.invoke((String)NetworkUtils.collect((ObservableState)state, key, composer, 0, 6).getValue(), composer, 0);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      }
   }
}
