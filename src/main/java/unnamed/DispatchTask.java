/*
 * Runs one of many small closures chosen by opCode, using the three untyped fields as that
 * closure's captured values. Each case casts receiver, argument and extra to its own types, does
 * its side effects, and returns Unit.INSTANCE, Boolean.TRUE, null or a newly built value. Callers
 * that use the byte constructor must assign the fields before calling run, because they start out
 * null. The String constructor presets case 20 with all three fields filled in.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import uniffi.yo.YoDevice;
import kotlin.Unit;

/**
 * The casts happen inside run, not at construction, so fields that do not match opCode only fail
 * when run is called, with a ClassCastException.
 */
public final class DispatchTask implements Task {

  /**
   * Fixed at construction. Any value other than 0–27, including negative bytes, reaches the
   * default branch.
   */
  public final byte opCode;

  /**
   * Public and mutable, like argument and extra, so a task built with the byte constructor is
   * filled in afterwards and can be reused with new values.
   */
  public Object receiver;

  public Object argument;

  public Object extra;

  @Override
  public final Object run() {
    switch (opCode) {
        case 7:
            YoDevice req = (YoDevice) receiver;
            MutableValue d2 = (MutableValue) argument;
            MutableValue error2 = (MutableValue) extra;
            // Clears argument before storing the device in extra, so observers of the two values
            // never see both holding it.
            d2.setValue(null);
            error2.setValue(req);
            Unit unit4 = Unit.INSTANCE;
            return unit4;
        case 10:
            YoSyncManager this_finalizeAndBroadcastSnapshot = (YoSyncManager) receiver;
            Contact cached = (Contact) argument;
            Task finalizeTask = (Task) extra;

            // The byte passed here selects the message's kind, as given by the Message2
            // constructor.
            Message2 next1 = new Message2((byte) 8);

            next1.payload = cached;
            // Orders the payload write before the message is handed to applySnapshot, so a reader
            // on another thread does not see the message without its payload.
            VarHandle.storeStoreFence();
            this_finalizeAndBroadcastSnapshot.applySnapshot(next1);

            // The finalize task runs only after the snapshot is applied, and its result is
            // ignored.
            finalizeTask.run();
            Unit unit7 = Unit.INSTANCE;
            return unit7;
        case 11:
            Contact contact = (Contact) receiver;
            MutableValue contactName = (MutableValue) argument;
            MutableValue currentMode = (MutableValue) extra;
            contactName.setValue(contact.name);
            // The name is set before the mode, so when the rename mode becomes visible the field
            // already holds the contact's current name.
            currentMode.setValue(DialogMode.RENAME);
            Unit unit8 = Unit.INSTANCE;
            return unit8;
        case 17:
            YoSyncManager manager = (YoSyncManager) receiver;
            Contact c = (Contact) argument;
            Reporter error8 = (Reporter) extra;

            // The invite carries the contact and the error reporter; the manager's launch runs it.
            Invite tsl = new Invite(c, error8, null, (byte) 0);

            manager.launch(tsl);
            Unit unit11 = Unit.INSTANCE;
            return unit11;
        case 18:
            YoSyncManager manager2 = (YoSyncManager) receiver;
            MutableValue dialogState = (MutableValue) argument;
            Task t2 = (Task) extra;
            // The dialog state is closed before the coroutine is launched, so the close happens
            // even if the launched work fails later.
            dialogState.setValue(false);
            manager2.launch(new SingleShotCoroutine(t2, null, (byte) 0));
            Unit unit12 = Unit.INSTANCE;
            return unit12;
        case 19:
            Context context = (Context) receiver;
            String label = (String) argument;
            String text = (String) extra;

            // Puts a plain-text clip with the given label and text on the system clipboard,
            // replacing the current primary clip.
            ClipData data = ClipData.newPlainText(label, text);

            context.getSystemService(ClipboardManager.class).setPrimaryClip(data);
            Unit unit13 = Unit.INSTANCE;
            return unit13;
        case 20:
            String selectedId = (String) receiver;
            MutableValue isEditingOverride = (MutableValue) argument;
            MutableValue overrideNickname = (MutableValue) extra;
            isEditingOverride.setValue(false);
            // Editing is always turned off. The nickname state is set to "Security" only when the
            // selected id is some other value.
            if (selectedId.equals("Security") == false)
                StateUtils.put(overrideNickname, "Security");
            Unit unit14 = Unit.INSTANCE;
            return unit14;
        case 21:
            YoSyncManager manager3 = (YoSyncManager) receiver;
            MutableValue isAddingMember = (MutableValue) argument;
            Reporter memberToAdd = (Reporter) extra;
            // The flag is cleared before the effect is launched with the reporter from extra.
            isAddingMember.setValue(false);
            manager3.launch(new RemoveMembersEffect(memberToAdd, null, (byte) 3));
            Unit unit15 = Unit.INSTANCE;
            return unit15;
        case 22:
            YoSyncManager manager5 = (YoSyncManager) receiver;
            MutableValue resetDialog = (MutableValue) argument;
            Context resetContext = (Context) extra;
            // The dialog state is closed first, then the reset effect is launched with the given
            // context.
            resetDialog.setValue(false);
            manager5.launch(new ResetEffect(resetContext, null, (byte) 11));
            Unit unit16 = Unit.INSTANCE;
            return unit16;
        case 26:
            Releaser old = (Releaser) receiver;
            MutableValue q = (MutableValue) argument;
            MutableValue proc = (MutableValue) extra;
            // Releases first, then sets q to false and proc to true, in that order.
            Releaser.release(old);
            q.setValue(false);
            proc.setValue(true);
            Unit unit18 = Unit.INSTANCE;
            return unit18;
        case 27:
            YoSyncManager manager4 = (YoSyncManager) receiver;
            MutableValue p = (MutableValue) argument;
            MutableValue targetCommand = (MutableValue) extra;

            // The session is cleared before both flags are set to true.
            manager4.clearSession();
            p.setValue(true);
            targetCommand.setValue(true);
            Unit unit19 = Unit.INSTANCE;
            return unit19;
        default:
            Observer this_updateLastSeen = (Observer) receiver;
            Contact member = (Contact) argument;
            String chatId = (String) extra;

            // The second argument is true when chatId differs from the member's id, including when
            // chatId is null.
            this_updateLastSeen.tracker.update(member, StringUtils.areEqual(chatId, member.id) ^ true);
            return Boolean.TRUE;
    }

  }

  /**
   * Leaves receiver, argument and extra null; the caller assigns them before run.
   */
  public DispatchTask(byte opCode) {
    super();
    this.opCode = opCode;
  }

  /**
   * Always builds case 20, with the selected id as receiver and the two state holders as argument
   * and extra.
   */
  public DispatchTask(String receiver, MutableValue argument, MutableValue extra) {
    opCode = 20;
    this.receiver = receiver;
    this.argument = argument;
    this.extra = extra;
  }
}
