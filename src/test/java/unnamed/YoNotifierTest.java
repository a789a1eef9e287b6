/*
 * Posts notifications through YoNotifier and inspects what Robolectric's NotificationManager
 * holds, found by tag. The tests cover one notification per thread tag "yo:<thread>" with
 * deduplication by message id, and the Yo back and Mark read intents. They also cover the summary
 * shown across threads, suppression when notifications or the yo_alerts channel are off,
 * YoBackReceiver's handling of complete and incomplete intents, and a Yo with no known sender.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import app.jalvero.android.TestHub;
import app.jalvero.android.YoApplication;
import app.jalvero.android.YoBackReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import uniffi.yo.MessageKind;

/** An incoming Yo becomes a thread notification whose actions reach YoBackReceiver; reading it clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YoNotifierTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);
    /**
     * Two friends that differ only in key, name, third argument and user id, so each lands in its
     * own thread.
     */
    private final Friend anna = new Friend("k-anna", "anna", 3, "u-anna", null, false, false, false, false, false, 2, false);
    private final Friend ben = new Friend("k-ben", "ben", 4, "u-ben", null, false, false, false, false, false, 2, false);

    private List<String> tags() {
        List<String> tags = new ArrayList<>();
        for (StatusBarNotification shown : manager.getActiveNotifications()) tags.add(shown.getTag());
        // A null comparator sorts in natural order, so "yo-summary" comes before "yo:u-anna"
        // because '-' sorts before ':'.
        tags.sort(null);
        return tags;
    }

    private Notification shown(String tag) {
        // Returns the first active notification with that tag, or null when none is shown.
        for (StatusBarNotification shown : manager.getActiveNotifications()) if (tag.equals(shown.getTag())) return shown.getNotification();
        return null;
    }

    @Test
    public void anIncomingYoOffersYoBackAndMarkRead() {
        YoNotifier notifier = new YoNotifier(context);
        // The same message id is posted again; the last argument goes 1, 1, 2, and the
        // notification must end with two ids and a number of 2.
        notifier.postNotification("u-anna", "t/u-anna/1700000000000", MessageKind.Yo.INSTANCE, anna, "anna", "u-anna", 3, "me", 1);
        // The same message again (a redelivered push) changes nothing.
        notifier.postNotification("u-anna", "t/u-anna/1700000000000", MessageKind.Yo.INSTANCE, anna, "anna", "u-anna", 3, "me", 1);
        notifier.postNotification("u-anna", "t/u-anna/1700000000001", MessageKind.Yo.INSTANCE, anna, "anna", "u-anna", 3, "me", 2);
        Notification notification = shown("yo:u-anna");
        // yo.ids keeps each distinct message id once, in posting order.
        assertArrayEquals(new String[]{"t/u-anna/1700000000000", "t/u-anna/1700000000001"}, notification.extras.getStringArray("yo.ids"));
        assertEquals(2, notification.number);
        assertEquals(2, notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES).length);
        // The shortcut id is the friend's key, which is also the key carried by the SEND_YO
        // shortcuts ShortcutPublisher makes.
        assertEquals("k-anna", notification.getShortcutId());
        assertEquals(2, notification.actions.length);
        // Reads the Intent saved in the PendingIntent, so its target and extras are checked
        // without firing it.
        Intent yoBack = Shadows.shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("app.jalvero.android.YO_BACK", yoBack.getAction());
        assertEquals("app.jalvero.android.YoBackReceiver", yoBack.getComponent().getClassName());
        assertEquals("k-anna", yoBack.getStringExtra("friend"));
        assertEquals("me", yoBack.getStringExtra("account"));
        assertEquals("u-anna", yoBack.getStringExtra("thread"));
        assertNotNull(notification.actions[0].getRemoteInputs());
        PendingIntent read = notification.actions[1].actionIntent;
        assertEquals("app.jalvero.android.MARK_READ", Shadows.shadowOf(read).getSavedIntent().getAction());
    }

    @Test
    public void twoThreadsGetASummaryUntilOneIsRead() {
        YoNotifier notifier = new YoNotifier(context);
        notifier.postNotification("u-anna", "t/u-anna/1", MessageKind.Yo.INSTANCE, anna, "anna", "u-anna", 3, "me", 1);
        notifier.postNotification("u-ben", "t/u-ben/2", MessageKind.Yo.INSTANCE, ben, "ben", "u-ben", 4, "me", 1);
        // Two threads add a "yo-summary" notification numbered 2; after one thread is cancelled,
        // only the other thread remains and the summary goes too.
        assertEquals(List.of("yo-summary", "yo:u-anna", "yo:u-ben"), tags());
        assertEquals(2, shown("yo-summary").number);
        notifier.cancelNotification("u-anna");
        assertEquals(List.of("yo:u-ben"), tags());
    }

    @Test
    public void nothingIsShownWhenNotificationsOrTheirChannelAreOff() {
        YoNotifier notifier = new YoNotifier(context);
        // The yo_alerts channel must already exist after the constructor, or this lookup would
        // return null.
        manager.getNotificationChannel("yo_alerts").setImportance(NotificationManager.IMPORTANCE_NONE);
        notifier.postNotification("u-anna", "t/u-anna/1", MessageKind.Yo.INSTANCE, anna, "anna", "u-anna", 3, "me", 1);
        assertEquals(List.of(), tags());
        Shadows.shadowOf(manager).setNotificationsEnabled(false);
        // A new notifier, posting after notifications are disabled app-wide.
        new YoNotifier(context).postNotification("u-anna", "t/u-anna/1", MessageKind.Yo.INSTANCE, anna, "anna", "u-anna", 3, "me", 1);
        assertEquals(List.of(), tags());
    }

    /** YoBackReceiver's Mark read clears the thread; an action missing its action, friend or thread does nothing. */
    @Test
    @Config(application = YoApplication.class)
    public void markReadClearsTheThreadAndIncompleteActionsDoNothing() {
        // Sets up the TestHub controller under YoApplication before the receiver is called.
        TestHub.controller();
        new YoNotifier(context).postNotification("u-anna", "t/u-anna/1", MessageKind.Yo.INSTANCE, anna, "anna", "u-anna", 3, "me", 1);
        YoBackReceiver receiver = new YoBackReceiver();
        // No action, YO_BACK without a friend, and MARK_READ without a thread: each must leave the
        // thread's notification in place.
        receiver.onReceive(context, new Intent());
        receiver.onReceive(context, new Intent("app.jalvero.android.YO_BACK").putExtra("account", "me").putExtra("thread", "u-anna"));
        receiver.onReceive(context, new Intent("app.jalvero.android.MARK_READ"));
        assertEquals(List.of("yo:u-anna"), tags());
        // MARK_READ that names the thread removes its notification.
        receiver.onReceive(context, new Intent("app.jalvero.android.MARK_READ").putExtra("thread", "u-anna"));
        assertEquals(List.of(), tags());
    }

    @Test
    public void aYoFromNoOneKnownIsAPlainLineWithoutActions() {
        // No friend, name, user or account is given, so the notification must have no actions yet
        // still carry text.
        new YoNotifier(context).postNotification("yo-fallback", "yo-fallback:1", MessageKind.Yo.INSTANCE, null, null, null, null, null, 0);
        Notification notification = shown("yo:yo-fallback");
        assertEquals(null, notification.actions);
        assertNotNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
