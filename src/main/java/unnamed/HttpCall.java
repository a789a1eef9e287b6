package unnamed;

import java.io.IOException;

import okhttp3.Request;

/** One call of a request on a client. */
public final class HttpCall {
    private final ClientConfig client;
    private final Request request;

    public HttpCall(ClientConfig client, Request request) {
        this.client = client;
        this.request = request;
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.http.newCall(request).execute());
    }
}
