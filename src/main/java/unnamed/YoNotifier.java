/*
 * Turns incoming yo messages into Android notifications, one per conversation thread, and keeps a
 * summary that lists them. The constructor registers an alert channel with sound and vibration and
 * a quieter follow-up channel for the summary. postNotification reads back what is already shown
 * under the thread's tag: the stored message ids, message kinds and messaging history. It merges
 * in the new message, adds reply and mark-read actions when an account key is given, and reposts
 * under that tag. A completed post and every cancel end in updateSummary, which counts the active
 * thread notifications and rebuilds or removes the summary.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.core.graphics.drawable.IconCompat;

import app.jalvero.android.MainActivity;
import app.jalvero.android.YoBackReceiver;
import app.jalvero.android.floss.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import uniffi.yo.ListKind;
import uniffi.yo.MessageKind;
import uniffi.yo.ProductText;
import uniffi.yo.YoClient;
import uniffi.yo.YoKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlin.Result;

/// Posts yo pushes: one active notification per thread, tagged "yo:<thread>",
/// with a tap into the app and a group summary once two or more are shown.
/// The stored message id list is capped.
public final class YoNotifier {
    public final Context context;
    public final NotificationManager notificationManager;
    public final String alertsChannelId;
    public final String followupsChannelId;

    public YoNotifier(Context context) {
        this.context = context;
        notificationManager = context.getSystemService(NotificationManager.class);
        // The ids stored here and the literals passed to the NotificationChannel constructors
        // below must stay identical, since posts look channels up by these fields.
        this.alertsChannelId = "yo_alerts";
        followupsChannelId = "yo_followups";
        // Registering channels that already exist changes only details such as the name; sound,
        // vibration and importance stay as first created.
        NotificationChannel[] channels = new NotificationChannel[2];
        NotificationChannel alerts = new NotificationChannel("yo_alerts", context.getString(R.string.yo_notification_channel),
            NotificationManager.IMPORTANCE_DEFAULT);
        channels[0] = alerts;
        alerts.enableVibration(true);
        // The alert sound is the app's raw resource named yo, played with notification usage.
        alerts.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/yo"),
            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        channels[1] = new NotificationChannel("yo_followups",
            context.getString(R.string.yo_followup_channel), NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannels(CollectionUtils.listOf(channels));
    }

    /**
     * Builds the broadcast for a notification button. The thread goes into the intent data and the
     * request code, so each thread gets its own pending intent, while the reply and read intents
     * of one thread differ by action; FLAG_UPDATE_CURRENT refreshes the extras of an existing
     * match.
     */
    public static final PendingIntent buildActionIntent(YoNotifier yoNotifier, String thread, String friendKey, String accountKey, String action, boolean mutable) {
        Intent intent = new Intent(yoNotifier.context, YoBackReceiver.class).setAction(action)
            .setData(Uri.fromParts("yo-notification", thread, null))
            .putExtra("friend", friendKey).putExtra("account", accountKey).putExtra("thread", thread);
        // The reply button passes mutable=true so the system can fill the typed reply into the
        // intent; the read button stays immutable.
        return PendingIntent.getBroadcast(yoNotifier.context, thread.hashCode(), intent,
            (mutable ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE) | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final void cancelNotification(String thread) {
        // Every thread notification uses id 1, so the tag alone tells them apart.
        String tag = "yo:".concat(thread);
        notificationManager.cancel(tag, 1);
        // Recounting afterwards removes the summary once fewer than two thread notifications
        // remain.
        updateSummary();
    }

    /** The notification manager, under the name the controller reads it by. */
    public final NotificationManager getManager() {
        return notificationManager;
    }

    /** Brings what is shown up to date after a change elsewhere: the group summary follows the threads still shown. */
    public final void refresh() {
        updateSummary();
    }

    /**
     * The "Mark read" action: clears the thread's notification, then tells the account the thread
     * was seen, so its other devices clear theirs too (dismissSeenNotifications). A group thread's
     * tag carries the "group:" prefix that the account's thread id lacks. As with the other
     * markSeen calls, a failure there is dropped.
     */
    public final void markRead(String thread) {
        cancelNotification(thread);
        YoClient client = ThemeHolder.get(context).getClient();
        if (client == null) {
            return;
        }
        // Example: "group:abc" becomes "abc"; a plain thread id passes unchanged.
        String id = thread.startsWith("group:") ? thread.substring(6) : thread;
        // markSeen runs on the IO dispatcher so the caller is not blocked; the notification is
        // already cancelled by then.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            try {
                client.markSeen(List.of(id));
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Posts or updates the thread's notification for one message. It returns without posting when
     * notifications are off, the alert channel is blocked or messageId was already shown for the
     * thread; a null friend leaves only the plain text line.
     */
    public final void postNotification(String thread, String messageId, MessageKind kind, Friend friend, String senderName,
            String senderKey, Integer photo, String accountKey, int unreadCount) {
        NotificationManager notificationManager = this.notificationManager;
        // With the app's notifications off, nothing is posted and the summary is left alone.
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }
        String alertsChannelId = this.alertsChannelId;
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(alertsChannelId);
        // Importance 0 means the user turned the channel off; a channel that is not found does not
        // stop the post.
        if (notificationChannel != null && notificationChannel.getImportance() == 0) {
            return;
        }
        String tag = "yo:".concat(thread);
        StatusBarNotification statusBarNotification = null;
        // Finds the notification currently shown for this thread; only the first tag match is
        // used, and its extras carry the state merged below.
        for (StatusBarNotification active : notificationManager.getActiveNotifications()) {
            if (Equality.areEqual(active.getTag(), tag)) {
                statusBarNotification = active;
                break;
            }
        }
        Notification notification = statusBarNotification != null ? statusBarNotification.getNotification() : null;
        String[] knownIds = notification != null && notification.extras != null
            ? notification.extras.getStringArray("yo.ids") : null;
        if (knownIds == null) {
            knownIds = new String[0];
        }
        // An id already recorded for this thread is a repeat delivery and changes nothing, not
        // even the summary.
        if (ArrayUtils.contains(knownIds, messageId)) {
            return;
        }
        ListKind listKind;
        if (kind instanceof MessageKind.Photo) {
            listKind = ListKind.PHOTO;
        } else if (kind instanceof MessageKind.Video) {
            listKind = ListKind.VIDEO;
        } else {
            listKind = ListKind.YO;
        }
        // Kinds are stored as ListKind ordinals, one per post, oldest first. Example: a stored {0,
        // 2} rebuilds as the first and third entries of ListKind.getEntries().
        int[] intArray = notification != null && notification.extras != null
            ? notification.extras.getIntArray("yo.kinds") : null;
        if (intArray == null) {
            intArray = new int[0];
        }
        ArrayList<ListKind> previousKinds = new ArrayList<>(intArray.length);
        for (int kindCode : intArray) {
            List<ListKind> entries = ListKind.getEntries();
            // Unknown ordinals fall back to a plain yo.
            if (kindCode >= 0 && kindCode < entries.size()) {
                previousKinds.add(entries.get(kindCode));
            } else {
                previousKinds.add(ListKind.YO);
            }
        }
        // The new kind is appended, and the list size becomes the notification's number. Example:
        // two earlier kinds plus this one give number 3.
        ArrayList kinds = ListUtils.plus(previousKinds, listKind);
        String groupName = friend != null && friend.group != null ? friend.group : null;
        // With neither a sender name nor a group name the line names only the message kind, and
        // the messaging style and actions below are skipped.
        boolean anonymousReason = senderName == null && groupName == null;
        String line;
        if (anonymousReason) {
            line = YoKt.productAndroidNotificationLine(null, null, listKind, ProductStrings.catalog);
        } else {
            // Otherwise the line covers every kind so far, with the SOMEONE text standing in for a
            // missing sender.
            line = YoKt.productNotificationConversationLine(kinds,
                senderName == null ? ProductStrings.text(ProductText.SOMEONE) : senderName, groupName, false,
                ProductStrings.catalog);
        }
        Context context = this.context;
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Every notification shares this request code and intent, so one pending intent opening
        // MainActivity serves all threads.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, alertsChannelId);
        notificationBuilder.notification.icon = R.drawable.ic_yo_monochrome;
        notificationBuilder.contentText = NotificationBuilder.limitText(line);
        notificationBuilder.category = "msg";
        notificationBuilder.contentIntent = activity;
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL);
        // Only-alert-once keeps a repost under the same tag silent while the previous one is still
        // shown, so later messages in a thread do not replay the sound.
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        notificationBuilder.number = kinds.size();
        // Thread notifications share the "yo" group with the summary posted by updateSummary.
        notificationBuilder.group = "yo";
        notificationBuilder.groupAlertBehavior = 2;
        Bundle bundle = new Bundle();
        // Keeps the newest 500 ids and drops the oldest, so the duplicate check above remembers at
        // most that many messages per thread.
        bundle.putStringArray("yo.ids",
            (String[]) ListUtils.takeLast(ListUtils.plus(ArrayUtils.toList(knownIds), messageId), 500).toArray(new String[0]));
        ArrayList<Integer> kindCodes = new ArrayList<>(CollectionSizes.sizeOrDefault(kinds, 10));
        for (int index = 0; index < kinds.size(); index++) {
            kindCodes.add(Integer.valueOf(((ListKind) kinds.get(index)).ordinal()));
        }
        bundle.putIntArray("yo.kinds", ListUtils.toIntArray(kindCodes));
        // Stored for updateSummary, which reads it back as one inbox row per thread.
        bundle.putString("yo.line", line);
        // Merges into any extras the builder already holds instead of replacing them.
        if (notificationBuilder.extras == null) {
            notificationBuilder.extras = new Bundle(bundle);
        } else {
            notificationBuilder.extras.putAll(bundle);
        }
        // A messaging style with per-message history is built only when a friend is known and the
        // sender or group is named.
        if (!anonymousReason && friend != null) {
            String userKey = friend.key;
            String string = context.getString(R.string.notification_you);
            // The user's own person, named from the notification_you string and keyed by the
            // account.
            PersonInfo self = new PersonInfo();
            self.name = string;
            self.icon = null;
            self.uri = null;
            self.key = accountKey;
            self.bot = false;
            self.important = false;
            ProjectionMap projectionMap = new ProjectionMap(0);
            projectionMap.messages = new ArrayList<>();
            projectionMap.historicMessages = new ArrayList<>();
            // An empty self name calls Errors.illegalArgument and returns, so nothing is posted
            // and the summary is not rebuilt.
            if (TextUtils.isEmpty(string)) {
                Errors.illegalArgument("User's name must not be empty.");
                return;
            }
            projectionMap.user = self;
            // A group name marks a group conversation, titled with the friend's shortcut label.
            projectionMap.groupConversation = groupName != null;
            if (groupName != null) {
                projectionMap.conversationTitle = ShortcutPublisher.shortcutLabel(friend);
            }
            if (notification != null) {
                // Carry over the messages of the notification already shown for this thread.
                Bundle previousExtras = notification.extras;
                // Works out which style wrote the previous extras: first from the compat template
                // name, then from telltale extras keys, then from the platform template class
                // name, checking the progress style only on SDK 36 or later and the metric style
                // only on 37 or later.
                NotificationStyle style = null;
                if (previousExtras != null) {
                    String template = previousExtras.getString("androidx.core.app.extra.COMPAT_TEMPLATE");
                    if (template != null) {
                        switch (template) {
                            case "androidx.core.app.NotificationCompat$ProgressStyle":
                                style = new ProgressNotificationStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle":
                                style = new CustomViewStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$BigPictureStyle":
                                style = new PictureStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$MetricStyle":
                                style = new MetricsStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$CallStyle":
                                style = new CallNotificationStyle();
                                break;
                            case "androidx.core.app.NotificationCompat$InboxStyle":
                                style = new InboxStyle((byte) 1);
                                break;
                            case "androidx.core.app.NotificationCompat$BigTextStyle":
                                style = new InboxStyle((byte) 0);
                                break;
                            case "androidx.core.app.NotificationCompat$MessagingStyle":
                                style = new ProjectionMap();
                                break;
                            default:
                                style = null;
                                break;
                        }
                    }
                    if (style == null) {
                        if (previousExtras.containsKey("android.selfDisplayName")
                                || previousExtras.containsKey("android.messagingStyleUser")) {
                            style = new ProjectionMap();
                        } else if (previousExtras.containsKey("android.picture")
                                || previousExtras.containsKey("android.pictureIcon")) {
                            style = new PictureStyle();
                        } else if (previousExtras.containsKey("android.bigText")) {
                            style = new InboxStyle((byte) 0);
                        } else if (previousExtras.containsKey("android.textLines")) {
                            style = new InboxStyle((byte) 1);
                        } else if (previousExtras.containsKey("android.callType")) {
                            style = new CallNotificationStyle();
                        } else if (previousExtras.containsKey("android.progressSegments")
                                || previousExtras.containsKey("android.progressPoints")) {
                            style = new ProgressNotificationStyle();
                        } else if (previousExtras.containsKey("android.metrics")) {
                            style = new MetricsStyle();
                        } else {
                            String platformTemplate = previousExtras.getString("android.template");
                            if (platformTemplate != null) {
                                int sdk = Build.VERSION.SDK_INT;
                                if (platformTemplate.equals(Notification.BigPictureStyle.class.getName())) {
                                    style = new PictureStyle();
                                } else if (platformTemplate.equals(Notification.BigTextStyle.class.getName())) {
                                    style = new InboxStyle((byte) 0);
                                } else if (platformTemplate.equals(Notification.InboxStyle.class.getName())) {
                                    style = new InboxStyle((byte) 1);
                                } else if (sdk >= 36 && platformTemplate.equals(PlatformClasses.progressStyleClass().getName())) {
                                    style = new ProgressNotificationStyle();
                                } else if (platformTemplate.equals(Notification.MessagingStyle.class.getName())) {
                                    style = new ProjectionMap();
                                } else if (platformTemplate.equals(Notification.DecoratedCustomViewStyle.class.getName())) {
                                    style = new CustomViewStyle();
                                } else if (sdk >= 37 && platformTemplate.equals(PlatformClasses.metricStyleClass().getName())) {
                                    style = new MetricsStyle();
                                } else {
                                    style = null;
                                }
                            }
                        }
                    }
                    if (style != null) {
                        try {
                            // A ClassCastException while restoring discards the style, so the
                            // thread starts a fresh history.
                            style.restoreFromExtras(previousExtras);
                        } catch (ClassCastException e) {
                            style = null;
                        }
                    }
                }
                // Only a restored ProjectionMap contributes earlier messages; any other style, or
                // none, leaves the history with just the new message.
                ProjectionMap previousStyle = style instanceof ProjectionMap ? (ProjectionMap) style : null;
                if (previousStyle != null) {
                    ArrayList previousMessages = previousStyle.messages;
                    if (previousMessages != null) {
                        int size = previousMessages.size();
                        for (int index = 0; index < size; index++) {
                            MessageModel message = (MessageModel) previousMessages.get(index);
                            ArrayList messages = projectionMap.messages;
                            if (message != null) {
                                messages.add(message);
                                // Copies restored messages oldest first, skipping nulls and
                                // keeping only the latest 25.
                                if (messages.size() > 25) {
                                    messages.remove(0);
                                }
                            }
                        }
                    }
                }
            }
            String displayName = senderName == null ? ProductStrings.text(ProductText.SOMEONE) : senderName;
            LruCache iconCache = AvatarIcons.cache;
            String suffix = "";
            // The avatar comes from the sender name, empty when unknown, and from photo.
            IconCompat avatar = AvatarIcons.icon(context, senderName == null ? "" : senderName, photo);
            PersonInfo sender = new PersonInfo();
            sender.name = displayName;
            sender.icon = avatar;
            sender.uri = null;
            sender.key = senderKey;
            sender.bot = false;
            sender.important = false;
            // Photo and video messages get a marker appended to the YO text; other kinds use the
            // text alone.
            switch (listKind) {
                case PHOTO:
                    suffix = " \ud83d\udcf7";
                    break;
                case VIDEO:
                    suffix = " \ud83c\udfa5";
                    break;
                default:
                    break;
            }
            String text = ProductStrings.text(ProductText.YO).concat(suffix);
            // Stamped with the current wall-clock time at posting.
            MessageModel message = new MessageModel(text, System.currentTimeMillis(), sender);
            ArrayList messages = projectionMap.messages;
            messages.add(message);
            // Same cap for the new message: with 25 restored messages, adding it makes 26 and the
            // oldest is removed.
            if (messages.size() > 25) {
                messages.remove(0);
            }
            // Links builder and style both ways only when not yet linked, so setStyle runs once
            // for this builder.
            if (notificationBuilder.style != projectionMap) {
                notificationBuilder.style = projectionMap;
                if (projectionMap.builder != notificationBuilder) {
                    projectionMap.builder = notificationBuilder;
                    notificationBuilder.setStyle(projectionMap);
                }
            }
            // An eligible friend ties the notification to a shortcut and locus keyed by the
            // friend's key.
            if (ShortcutPublisher.isEligible(friend)) {
                ShortcutSignature signature = new ShortcutSignature(ShortcutPublisher.shortcutLabel(friend), friend.color, unreadCount);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ConcurrentHashMap shortcutCache = ShortcutPublisher.shortcutCache;
                // The cache maps a friend key to the last pushed signature and the elapsedRealtime
                // of that push, which wall-clock changes do not affect. Example: an unchanged
                // signature pushed 30000 ms ago is skipped; at 60000 ms it is pushed again.
                CacheEntry cacheEntry = (CacheEntry) shortcutCache.get(userKey);
                // Republish the shortcut only when it changed or the last push is a minute old.
                if (cacheEntry == null || !Equality.areEqual((ShortcutSignature) cacheEntry.first, signature)
                        || elapsedRealtime - ((Number) cacheEntry.second).longValue() >= 60000L) {
                    Object result;
                    try {
                        result = ShortcutPusher.push(context, ShortcutPublisher.buildShortcut(context, friend, unreadCount));
                    } catch (Throwable th) {
                        result = Results.failure(th);
                    }
                    // A failed push leaves the cache untouched, so the next post retries it; the
                    // shortcut and locus ids below are set either way.
                    if (!(result instanceof Result.Failure)) {
                        shortcutCache.put(userKey, new CacheEntry(signature, Long.valueOf(elapsedRealtime)));
                    }
                }
                notificationBuilder.shortcutId = userKey;
                notificationBuilder.locusId = new LocusKey(userKey);
            }
            // Without an account key neither the reply nor the mark-read button is added.
            if (accountKey != null) {
                String friendKey = friend.key;
                String replyTitle = context.getString(R.string.yo_back_action);
                ReplyActionBuilder replyAction = new ReplyActionBuilder(IconCompat.createWithResource(context.getResources(),
                    context.getPackageName(), R.drawable.ic_notification_reply), replyTitle,
                    buildActionIntent(this, thread, friendKey, accountKey, "app.jalvero.android.YO_BACK", true));
                HashSet allowedDataTypes = new HashSet<>();
                Bundle inputExtras = new Bundle();
                // The reply input offers one ready choice, the YO text, and the action allows no
                // generated replies.
                CharSequence[] choices = new String[]{ProductStrings.text(ProductText.YO)};
                ReplyInput replyInput = new ReplyInput();
                replyInput.resultKey = replyTitle;
                replyInput.choices = choices;
                replyInput.extras = inputExtras;
                replyInput.allowedDataTypes = allowedDataTypes;
                ArrayList remoteInputs = replyAction.remoteInputs;
                if (remoteInputs == null) {
                    remoteInputs = new ArrayList<>();
                    replyAction.remoteInputs = remoteInputs;
                }
                remoteInputs.add(replyInput);
                replyAction.allowGeneratedReplies = false;
                replyAction.semanticAction = 1;
                // Neither button opens an activity; each only fires its broadcast.
                replyAction.showsUserInterface = false;
                NotificationAction reply = replyAction.build();
                ArrayList actions = notificationBuilder.actions;
                actions.add(reply);
                // Mark read goes to the same receiver with the MARK_READ action and an immutable
                // intent, since it takes no typed input.
                ReplyActionBuilder readAction = new ReplyActionBuilder(IconCompat.createWithResource(context.getResources(),
                    context.getPackageName(), R.drawable.ic_notification_read), context.getString(R.string.notification_mark_read),
                    buildActionIntent(this, thread, friendKey, accountKey, "app.jalvero.android.MARK_READ", false));
                readAction.semanticAction = 2;
                readAction.showsUserInterface = false;
                actions.add(readAction.build());
            }
        }
        // Posting with the same tag and id replaces the thread's earlier notification; the summary
        // is then recounted.
        notificationManager.notify(tag, 1, notificationBuilder.build());
        updateSummary();
    }

    /**
     * Rebuilds the group summary from the notifications currently shown. Only tags starting with
     * "yo:" count, so the summary's own "yo-summary" tag never counts itself, and with fewer than
     * two the summary is cancelled.
     */
    public final void updateSummary() {
        NotificationManager notificationManager = this.notificationManager;
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        ArrayList<StatusBarNotification> list = new ArrayList<>();
        int number = 0;
        for (StatusBarNotification statusBarNotification : activeNotifications) {
            String tag = statusBarNotification.getTag();
            if (tag != null && TextExtKt.startsWith(tag, "yo:", false)) {
                list.add(statusBarNotification);
            }
        }
        if (list.size() < 2) {
            notificationManager.cancel("yo-summary", 1);
            return;
        }
        InboxStyle inboxStyle = new InboxStyle((byte) 1);
        for (StatusBarNotification statusBarNotification : list) {
            // Each thread adds its stored line as one inbox row; a notification without a line
            // adds no row but still counts.
            String string = statusBarNotification.getNotification().extras.getString("yo.line");
            if (string != null) {
                inboxStyle.lines.add(NotificationBuilder.limitText(string));
            }
        }
        Context context = this.context;
        // The summary uses the low-importance follow-up channel, so it makes no sound of its own.
        NotificationBuilder group = new NotificationBuilder(context, this.followupsChannelId);
        group.notification.icon = R.drawable.ic_yo_monochrome;
        if (group.style != inboxStyle) {
            group.style = inboxStyle;
            if (inboxStyle.builder != group) {
                inboxStyle.builder = group;
                group.setStyle(inboxStyle);
            }
        }
        group.contentIntent = PendingIntent.getActivity(context, 0,
            new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE);
        group.setFlag(Notification.FLAG_AUTO_CANCEL);
        for (StatusBarNotification statusBarNotification : list) {
            String[] stringArray = statusBarNotification.getNotification().extras.getStringArray("yo.ids");
            // The number adds up the stored ids of each thread, counting 1 for a thread without
            // them. Example: threads holding 3 and 2 ids give 5.
            number += stringArray != null ? stringArray.length : 1;
        }
        group.number = number;
        group.group = "yo";
        // Marked as the summary of the same "yo" group the thread notifications use.
        group.groupSummary = true;
        group.groupAlertBehavior = 2;
        // Posted under a fixed tag and id 1, so each call replaces the previous summary.
        notificationManager.notify("yo-summary", 1, group.build());
    }
}
