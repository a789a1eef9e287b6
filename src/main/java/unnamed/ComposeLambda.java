/*
 * Dispatches one two-argument call to one of twenty-two bodies picked by the id byte. Each body
 * reads up to three captured objects from primary, secondary and firstCapture, plus the call's own
 * two arguments. Most bodies treat arg1 as a Session and arg2 as Integer change flags, and then
 * either compose a tile, dialog, button or layout node or skip to the group end. Objects that must
 * last across passes are created once and stored with updateRememberedValue, and are rebuilt only
 * when a checked input changes. Three bodies are plain callbacks instead: case 2 draws an inset
 * rectangle stroke, case 14 reports a send result to a YoList, and case 15 feeds drag movement to
 * a decay target. Only cases 0 (the settings Profile page's header) and 19 (the home list's first-Yo
 * tip) stay here; the others, which no built file constructs, are in ComposeLambda.lib.java.
 */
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
import kotlin.Unit;

// Shared holder for several small composable bodies and callbacks; id picks the body.
public final class ComposeLambda implements SuspendFunction2 {
   /**
    * Set at construction and read once per invoke. Values 0 to 21 select a numbered case, and any
    * other value falls through to the default branch.
    */
   public final byte id;
   /**
    * The three capture fields are public and mutable, and their types depend on id. Each case
    * casts them to the types it expects, so pairing an id with the wrong captures fails with a
    * ClassCastException on the first invoke.
    */
   public Object primary;
   public Object firstCapture;
   public Object secondary;

   /**
    * Puts the Task in firstCapture and the MutableValue in secondary.
    */
   public ComposeLambda(Object primary, Task firstCapture, MutableValue secondary, byte id) {
      this.id = id;
      this.primary = primary;
      this.firstCapture = firstCapture;
      this.secondary = secondary;
   }

   /**
    * Leaves all three captures null, so a body that dereferences a capture works only if the
    * public fields are filled in before invoke.
    */
   public ComposeLambda(byte id) {
      this.id = id;
   }

   /**
    * The parameter order differs from the other three-capture constructor. The second argument
    * goes to secondary and the third to firstCapture, so callers must pass the states in that
    * order.
    */
   public ComposeLambda(Object primary, MutableValue secondary, MutableValue firstCapture, byte id) {
      this.id = id;
      this.primary = primary;
      this.secondary = secondary;
      this.firstCapture = firstCapture;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // These locals are defaults used by single cases. suffix is extended only by case 19,
      // optionalContent stays null unless case 21 fills it, defaultFlag is the false result in
      // case 12, and unit is what the UI bodies return.
      byte which = id;
      // Every remember block below compares the remembered value with this marker by identity, and
      // creates and stores a new object only when the two match or a checked input changed.
      EmptyMarker empty = ComposerCompanion.EMPTY;
      Unit unit = Unit.INSTANCE;
      String suffix = "";
      switch(which) {
      case 0: {
         AppState account = (AppState)primary;
         t23 state = (t23)secondary;
         t23 otherState = (t23)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         // Bit 0 of changedFlags is passed as the first argument. The second argument is false
         // only when the low two bits equal 2, so flags 2 give (0, false) and flags 3 give (1,
         // true). When shouldExecute refuses, the else branch calls skipToGroupEnd instead of
         // composing.
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The first action is rebuilt whenever state changes, so its CaptureBox always holds
            // the state passed in this time.
            boolean changed = composer.changed(state);
            Object firstAction = composer.rememberedValue();
            if(changed || firstAction == empty) {
               ClickAction box = new ClickAction((byte)13);
               firstAction = box;
               box.actionState = state;
               // The fence orders the store into box.value before the store that hands the box to
               // the composer, so anything that sees the box also sees its field. The same fence
               // follows every capture object filled in below.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(firstAction);
            }
            io1 firstTask = (io1)firstAction;
            Object secondAction = composer.rememberedValue();
            // This block has no change check. The second action is created once and keeps the
            // otherState it captured on the first pass, even if a later pass supplies a different
            // one.
            if(secondAction == empty) {
               ClickAction box = new ClickAction((byte)14);
               secondAction = box;
               box.actionState = otherState;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(secondAction);
            }
            ExportStateHelper.profileHeader(account, firstTask, (io1)secondAction, Arrangements.start, true, composer, AppState.STABLE_FLAG | 0x6d80, 0);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 19: {
         Resources resources = (Resources)primary;
         MutableValue account = (MutableValue)secondary;
         MutableValue enabled = (MutableValue)firstCapture;
         Session composer = (Session)arg1;
         int changedFlags = (Integer)arg2;
         if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            String displayName = ((AppState)account.getValue()).username;
            // A null display name is formatted as blank text, so the explanation never contains
            // the word null.
            String explanation = resources.getString(R.string.first_sent_explanation, displayName == null ? "" : displayName);
            // Each branch opens a replaceable group under its own key, and the shared endGroup
            // closes whichever one was opened. When enabled is false, a space and the resolved
            // turn-on string are appended. Otherwise the explanation is shown as it is.
            if((Boolean)enabled.getValue()) {
               composer.startReplaceableGroup(705312108);
            } else {
               composer.startReplaceableGroup(576941635);
               suffix = " " + Strings.resolve(R.string.first_sent_turn_on, composer);
            }
            composer.endGroup(false);
            Text.show(explanation + suffix, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                  262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      }
      return unit;
   }
}
