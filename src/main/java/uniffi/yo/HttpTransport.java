/*
 * Declares the two operations of an HTTP transport, opened_3IiRHeE and request, which takes
 * method, URL, headers and body and returns an HttpResult.
 */
package uniffi.yo;

import java.util.List;

public interface HttpTransport {
    public static final Companion COMPANION = Companion.$$INSTANCE;

    void opened_3IiRHeE(String scheme, String host, short port);

    HttpResult request(String method, String url, List<Header> headers, byte[] body);

    public final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
