/* Stands for a library piece AppDiagnosticsManager reaches (not served): PendingMessage = a message for a serial consumer. */
package unnamed

open class PendingMessage
