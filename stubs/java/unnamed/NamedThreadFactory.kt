/* Stands for a library piece AppDiagnosticsManager reaches (not served): NamedThreadFactory = OkHttp's threadFactory. */
package unnamed

import java.util.concurrent.ThreadFactory

class NamedThreadFactory : ThreadFactory {
    @JvmField var name = "Thread"
    @JvmField var daemon = false

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).also { it.isDaemon = daemon }
}
