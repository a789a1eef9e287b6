package unnamed;

/**
 * Kotlin's two-argument function under the name many lambda classes implement: composable bodies
 * (composer, changed flags) and suspend lambdas (receiver, continuation). YoSyncManager.kt's event
 * type of this name (ActivityRecorded, ConversationRead) is another thing; that file stays out.
 */
public interface ConversationEvent extends SuspendFunction2 {
}
