/*
 * Hosts the main Compose screen and passes launch and new intents to a view model that it reaches
 * through a holder built in the constructor. Intents are handled on a fresh creation and on each
 * new intent, so a recreated activity does not replay its launch intent. The lifecycle callbacks
 * tell the view model's dispatcher whether the activity is started and whether it is in the
 * foreground. On each resume the activity also cancels the app's notifications and refreshes
 * whether notifications are enabled.
 */
package app.jalvero.android;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.invoke.VarHandle;

import unnamed.AccountRecovery;
import unnamed.ChannelArrayKt;
import unnamed.ComposeActivity;
import unnamed.MainContent;
import unnamed.ContentSetter;
import unnamed.DarkModeChecker;
import unnamed.IconSlot;
import kotlin.reflect.KClass;
import unnamed.LambdaHolder;
import kotlin.jvm.internal.Reflection;
import unnamed.ShareIntentViewModel;
import unnamed.ShareRepository;
import unnamed.StateSlot;
import unnamed.SystemBarStyle;

public final class MainActivity extends ComposeActivity {
    /**
     * Holds the view model class and the three producer objects; getViewModel casts whatever its
     * getValue returns to ShareIntentViewModel.
     */
    public final ShareRepository viewModelLazy;

    public MainActivity() {
        // The byte tag sets how each LambdaHolder behaves; tags 0, 1 and 2 go into the factory,
        // store and extras slots of the holder below.
        LambdaHolder factoryProducer = new LambdaHolder((byte) 0);
        factoryProducer.activity = this;
        // Each store-store fence makes the fields written just before it visible before the object
        // is handed to another object or field.
        VarHandle.storeStoreFence();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ShareIntentViewModel.class);
        LambdaHolder storeProducer = new LambdaHolder((byte) 1);
        storeProducer.activity = this;
        VarHandle.storeStoreFence();
        LambdaHolder extrasProducer = new LambdaHolder((byte) 2);
        extrasProducer.activity = this;
        VarHandle.storeStoreFence();
        ShareRepository lazy = new ShareRepository();
        lazy.viewModelClass = viewModelClass;
        lazy.storeProducer = storeProducer;
        lazy.factoryProducer = factoryProducer;
        lazy.extrasProducer = extrasProducer;
        VarHandle.storeStoreFence();
        viewModelLazy = lazy;
    }

    /**
     * Every lifecycle callback below reaches the view model through this method.
     */
    public final ShareIntentViewModel getViewModel() {
        return (ShareIntentViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status bar and the navigation bar get the same style, each built with a
        // DarkModeChecker of tag 23.
        ChannelArrayKt.enableEdgeToEdge(this,
                new SystemBarStyle(0, 0, 2, new DarkModeChecker((byte) 23)),
                new SystemBarStyle(0, 0, 2, new DarkModeChecker((byte) 23)));
        // Only a fresh start handles the launch intent; a restored activity keeps its state.
        if (bundle == null) {
            ShareIntentViewModel vm = getViewModel();
            Intent intent = getIntent();
            vm.handleIntent(intent);
        }
        MainContent content = new MainContent();
        content.activity = this;
        VarHandle.storeStoreFence();
        // Content is installed on both fresh and restored creation; only the intent handling above
        // depends on the saved state.
        ContentSetter.setContent(this, new IconSlot(176211634, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so later getIntent calls return this newest intent rather than
        // the one that launched the activity.
        setIntent(intent);
        getViewModel().handleIntent(intent);
    }

    @Override
    public final void onPause() {
        // The flag is cleared before super.onPause, while onResume sets it after super.onResume,
        // so it is true only between those two calls.
        getViewModel().dispatcher.inForeground = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AccountRecovery d = getViewModel().dispatcher;
        d.inForeground = true;
        // Cancels the app's posted notifications whenever the activity comes to the foreground.
        d.notifier.notificationManager.cancelAll();
        ShareIntentViewModel vm = getViewModel();
        StateSlot notificationsEnabled = vm.notificationsEnabled;
        Context context = vm.application;
        // Asked again on every resume, so a change made in system settings while the app was away
        // shows up in the state slot.
        Boolean areNotificationsEnabled =
                context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        notificationsEnabled.setValue(null, areNotificationsEnabled);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The started flag is set after super.onStart and cleared in onStop before super.onStop,
        // so it brackets the period when the activity is visible.
        getViewModel().dispatcher.setStarted(true);
    }

    @Override
    public final void onStop() {
        getViewModel().dispatcher.setStarted(false);
        super.onStop();
    }
}
