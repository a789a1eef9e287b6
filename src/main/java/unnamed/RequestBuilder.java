package unnamed;

import okhttp3.Request;

/** OkHttp's request builder under the name YoHttpTransport uses; the kind is not read. */
public final class RequestBuilder extends Request.Builder {
    public RequestBuilder(byte kind) {
    }
}
