/* Stands for a library piece AppDiagnosticsManager reaches (not served): InFlightCall = OkHttp's AsyncCall. */
package unnamed

open class InFlightCall
