/*
 * Deferred action whose three untyped slots are cast by run according to the kind byte. Kind 17
 * copies text to the clipboard, kind 21 starts an account recovery task, and every other kind
 * flips a toggle and counts the flip. Slots must hold objects of the types the chosen kind casts
 * to, or run fails with ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TaskStep implements io1 {
    
    public final byte kind;
    
    public Object first;
    public Object second;
    public Object third;
    

    public TaskStep(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    public TaskStep(byte kind) {
        this.kind = kind;
    }

    /** The click handler ErrorBannerContent gives its button (an io1) runs the step. */
    @Override public final Object a() {
        return run();
    }

    @Override public final Object run() {
        switch(this.kind) {
            
            
            case 17: {
                final var context7 = (Context) this.first;
                final var label7 = (String) this.second;
                final var data7 = (String) this.third;
                
                
                // Slots are the context, the clip label and the plain text, in that order.
                final ClipboardManager clipboardManager7 = context7.getSystemService(ClipboardManager.class);
                final ClipData clip7 = ClipData.newPlainText(label7, data7);
                
                clipboardManager7.setPrimaryClip(clip7);
                
                return Unit.INSTANCE; 
            }
                
              
            case 21: {
                final var accountData11 = (AccountRecovery) this.first;
                final var isRunningCallback11 = (ActionCallback) this.second;
                final var context11 = (Context) this.third;
                
                // The running flag is cleared before recovery starts, and the same context is
                // handed on to a ContextTask of kind 10.
                isRunningCallback11.setValue(false);
                accountData11.execute(new ContextTask(context11, null, (byte) 10));
                
                return Unit.INSTANCE;
            }
                
                
            // Any kind other than 17 and 21 lands here; the slots must then hold a view, a toggle
            // state and a counter.
            default: {
                final var currentView2 = (View) this.first;
                final var pagedList2 = (ToggleState) this.second;
                final var configInfo2 = (Counter) this.third;
                

                currentView2.performHapticFeedback(1);
                // Flips enabled and then bumps the counter, so the counter tracks how many flips
                // have happened.
                pagedList2.enabled = (pagedList2.enabled ? false : true);

                configInfo2.set(configInfo2.get() + 1);
                return Unit.INSTANCE;
            }

                
        }  
    }
}
