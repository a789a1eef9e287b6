package unnamed

import okhttp3.Request

/** One call of a request on a client; in Kotlin, so its I/O failures are not checked exceptions for the Java callers. */
class HttpCall(private val client: ClientConfig, private val request: Request) {
    fun execute(): HttpResponse = HttpResponse(client.http.newCall(request).execute())
}
