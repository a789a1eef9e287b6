/*
 * Stand-in for androidx.core's NotificationCompat.DecoratedCustomViewStyle (not served). The app only recognises it on a
 * posted notification (to tell it from a messaging style); it keeps nothing of it.
 */
package unnamed;

public final class CustomViewStyle extends NotificationStyle {
}
