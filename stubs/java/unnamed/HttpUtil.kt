/* Stands for a library piece AppDiagnosticsManager reaches (not served): HttpUtil = OkHttp's okHttpName. */
package unnamed

object HttpUtil {
    /** The name OkHttp gives its threads and agent. */
    const val CLIENT_NAME = "OkHttp"
}
