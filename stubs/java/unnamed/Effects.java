/*
 * Stand-in for Compose's effects: LaunchedEffect (a coroutine per call site, restarted when its
 * keys change and cancelled when the call site leaves), rememberCoroutineScope, SideEffect (runs
 * after the pass) and collectAsState (a state that follows a flow). Coroutines run on the main
 * thread. ButtonStyle, UiHelpers and ComposeUtils reach these under their names.
 */
package unnamed;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public class Effects {
    /** The keys an effect was launched with; the job is kept in the slot after it. */
    record Keys(Object[] keys) {
        @Override
        public boolean equals(Object other) {
            return other instanceof Keys k && Arrays.equals(keys, k.keys);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(keys);
        }
    }

    public static void launched(Object[] keys, Object block, Composer composer) {
        composer.startReplaceGroup(1036442245);
        CoroutineScope scope = rememberScope(composer);
        boolean changed = composer.changed(new Keys(keys));
        Object job = composer.rememberedValue();
        if (changed || job == qj0.a) {
            if (job instanceof Job old) old.cancel(null);
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) block);
            composer.updateRememberedValue(job);
        }
        composer.endReplaceGroup();
    }

    public static CoroutineScope rememberScope(Composer composer) {
        Object scope = composer.rememberedValue();
        if (scope == qj0.a) {
            scope = CoroutineScopeKt.CoroutineScope(
                    SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            composer.updateRememberedValue(scope);
        }
        return (CoroutineScope) scope;
    }

    public static void sideEffect(Object effect, Composer composer) {
        composer.afterPass.add((kotlin.jvm.functions.Function0) effect);
    }

    /** A state holding the flow's latest value (a StateFlow's current one at first, else null). */
    public static androidx.compose.runtime.SnapshotMutableState collectState(Object flow, Composer composer) {
        composer.startReplaceGroup(-1439883919);
        Object state = composer.rememberedValue();
        if (state == qj0.a) {
            state = new androidx.compose.runtime.SnapshotMutableState(
                    flow instanceof StateFlow stateFlow ? stateFlow.getValue() : null);
            composer.updateRememberedValue(state);
        }
        androidx.compose.runtime.SnapshotMutableState target = (androidx.compose.runtime.SnapshotMutableState) state;
        kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> collect =
                (scope, continuation) -> ((Flow) flow).collect((FlowCollector) (value, c) -> {
                    target.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }, continuation);
        launched(new Object[] {flow}, collect, composer);
        composer.endReplaceGroup();
        return target;
    }
}
