package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor YoHttpTransport.createTimeoutClient installs. What its mode selected is not in
 * the files; every mode hands the request on unchanged.
 */
public final class RequestInterceptor implements Interceptor {
    public final byte mode;

    public RequestInterceptor(byte mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
