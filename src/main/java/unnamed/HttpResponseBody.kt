package unnamed

import okhttp3.ResponseBody
import okio.BufferedSource

/** The body of an HttpResponse, read through OkHttp's (in Kotlin, so reads throw unchecked for Java). */
class HttpResponseBody(private val body: ResponseBody) : AutoCloseable {
    fun contentLength(): Long = body.contentLength()

    fun source(): BufferedSource = body.source()

    fun string(): String = body.string()

    override fun close() = body.close()
}
