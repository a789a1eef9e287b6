package unnamed

import java.net.URI

/**
 * The hub the app talks to. [url] is a setting: the start and the tests give the hub stand-in's address on
 * 127.0.0.1 in the `yo.hub.url` property (or set [url]) before YoApplication starts. A hub's keys, trust roots,
 * zk parameters and certificate pins are looked up by host; the configured hub's come from the `yo.hub.keys`,
 * `yo.hub.roots`, `yo.hub.zk` and `yo.hub.pins` properties (URL-safe Base64, comma-separated).
 */
object ServerConfig {
    @JvmField
    var url: String = System.getProperty("yo.hub.url", "")

    @JvmStatic
    val baseUrl: String get() = url

    private fun setting(name: String): List<String> = System.getProperty(name, "").split(',').filter { it.isNotEmpty() }

    private fun <T> forHub(value: T): Map<String, T> = mapOf(URI(url).host.orEmpty() to value)

    @JvmStatic
    val hubKeys: Map<String, List<String>> get() = forHub(setting("yo.hub.keys"))

    @JvmStatic
    val trustRoots: Map<String, List<String>> get() = forHub(setting("yo.hub.roots"))

    @JvmStatic
    val zkParams: Map<String, String> get() = forHub(System.getProperty("yo.hub.zk", ""))

    @JvmStatic
    val pinsByHost: Map<String, List<String>> get() = forHub(setting("yo.hub.pins"))
}
