package unnamed;

import java.io.Closeable;

import okhttp3.Headers;
import okhttp3.Response;

/** A response's status, body and headers as fields; closing it closes the body. */
public final class HttpResponse implements Closeable {
    public final int code;
    public final HttpResponseBody body;
    public final Headers headers;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
        this.body = new HttpResponseBody(response.body());
        this.headers = response.headers();
    }

    @Override
    public void close() {
        response.close();
    }
}
