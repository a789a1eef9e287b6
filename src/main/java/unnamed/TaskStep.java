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

/**
 * Runs one of several small actions chosen by kind; first, second and third hold its operands and
 * are cast to different types in each case, so the values stored must match what that case
 * expects.
 */
public final class TaskStep implements io1 {
    
    public final byte kind;
    
    public Object first;
    public Object second;
    public Object third;
    

    /**
     * Sets all three operands at once; kind fixes which case run() executes.
     */
    public TaskStep(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    /**
     * Leaves all three operands null, so they must be set before run() is called.
     */
    public TaskStep(byte kind) {
        this.kind = kind;
    }

    /** The click handler ErrorBannerContent gives its button (an io1) runs the step. */
    @Override public final Object a() {
        return run();
    }

    /**
     * Any kind from 27 upward falls to the default case.
     */
    @Override public final Object run() {
        switch(this.kind) {
            
            
            case 9: {
                final AccountRecovery accountRecovery = (AccountRecovery) this.first;
                final Friend account = (Friend) this.second;
                final ActionRunnable intentupdater = (ActionRunnable) this.third;

                final ContactAction historycaller = new ContactAction((byte) 8);
                
                historycaller.subject = account;

                // Orders the write to subject before the action is handed to submit.
                VarHandle.storeStoreFence();

                accountRecovery.submit(historycaller);

                // Runs as soon as submit returns.
                intentupdater.run();

                return Unit.INSTANCE;
            }
                
            case 10: {
                final var accountData = (Friend) this.first;
                final var contactName = (ActionCallback) this.second;
                final var contactMode = (ActionCallback) this.third;
                
                contactName.setValue(accountData.name);
                contactMode.setValue(ContactMode.RENAME);
                
                return Unit.INSTANCE;
            }
                
              
            case 16: {
                final var accountData4 = (AccountRecovery) this.first;
                final var contactName6 = (Friend) this.second;
                final var callbacks6 = (Counter) this.third;
                
                accountData4.execute(new ContactUpdateTask(contactName6, callbacks6, null, (byte) 0));
                
                return Unit.INSTANCE;
            }
                
            case 17: {
                final var context7 = (Context) this.first;
                final var label7 = (String) this.second;
                final var data7 = (String) this.third;
                
                
                final ClipboardManager clipboardManager7 = context7.getSystemService(ClipboardManager.class);
                final ClipData clip7 = ClipData.newPlainText(label7, data7);
                
                clipboardManager7.setPrimaryClip(clip7);
                
                return Unit.INSTANCE; 
            }
                
              
            case 18: {
                final var currentSection = (String) this.first;
                final var isScrollingCallback = (ActionCallback) this.second;
                final var sectionIndexCallback = (ActionCallback) this.third;
                
                isScrollingCallback.setValue(false);
                if(!currentSection.equals("Account Security")) {
                    ExportStateHelper.showSection(
                        sectionIndexCallback, 
                        "Account Security"
                    );
                }
                return Unit.INSTANCE;
            }
                
            case 19: {
                final var accountData9 = (AccountRecovery) this.first;
                final var isRunningCallback9 = (ActionCallback) this.second;
                final var callbacks9 = (ActionRunnable) this.third;
                
                isRunningCallback9.setValue(false);
                accountData9.execute(new RecoveryTask(callbacks9, null, (byte)0));
                return Unit.INSTANCE;
            }
                

                
            case 20: {
                final var accountData10 = (AccountRecovery) this.first;
                final var isRunningCallback10 = (ActionCallback) this.second;
                final var count10 = (Counter) this.third;
                
                isRunningCallback10.setValue(false);
                accountData10.execute(new CounterTask(count10, null, (byte) 3));
                return Unit.INSTANCE;
            }
                
            case 21: {
                final var accountData11 = (AccountRecovery) this.first;
                final var isRunningCallback11 = (ActionCallback) this.second;
                final var context11 = (Context) this.third;
                
                isRunningCallback11.setValue(false);
                accountData11.execute(new ContextTask(context11, null, (byte) 10));
                
                return Unit.INSTANCE;
            }
                
                
            case 25: {
                final var account2 = (ContactEditor) this.first;
                final var contactName2 = (Friend) this.second;
                final var contactMode2 = (String) this.third;

                // The flag is true when the given string differs from the contact's key.
                account2.selection.update(contactName2, !ObjectsUtil.equal(contactMode2, contactName2.key));
                
                return Boolean.TRUE;
            }
                
                

                
            default: {
                final var currentView2 = (View) this.first;
                final var pagedList2 = (ToggleState) this.second;
                final var configInfo2 = (Counter) this.third;
                

                currentView2.performHapticFeedback(1);
                // Flips the toggle, and the counter counts each flip.
                pagedList2.enabled = (pagedList2.enabled ? false : true);

                configInfo2.set(configInfo2.get() + 1);
                return Unit.INSTANCE;
            }

                
        }  
    }
}
