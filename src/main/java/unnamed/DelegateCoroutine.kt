/*
 * Runs runPrimary when mode is zero, and runSecondary for any other value.
 */
package unnamed

suspend fun delegateCoroutine(target: DelegateTarget, mode: Byte) {
    if (mode == 0.toByte()) {
        target.runPrimary()
    } else {
        target.runSecondary()
    }
}
