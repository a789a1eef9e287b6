/*
 * Stand-in: Compose's produceState(initialValue, key1, key2, producer) as TutorialScreens reaches it
 * (animateValue): a remembered state that starts at the initial value, and an effect keyed on the
 * two keys that runs the producer with that state (see Effects.launched).
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutableState;

public class TransitionAnimations {
    public static ActionCallback animateValue(Object initialValue, Object key1, Object key2, SuspendFunction2 producer,
            Composer composer, int changed) {
        composer.startReplaceGroup(10454275);
        Object state = composer.rememberedValue();
        if (state == ComposerCompanion.EMPTY) {
            state = new SnapshotMutableState(initialValue);
            composer.updateRememberedValue(state);
        }
        SnapshotMutableState result = (SnapshotMutableState) state;
        kotlin.jvm.functions.Function2<Object, Object, Object> block =
                (scope, continuation) -> producer.invoke(result, continuation);
        Effects.launched(new Object[] {key1, key2}, block, composer);
        composer.endReplaceGroup();
        return result;
    }
}
