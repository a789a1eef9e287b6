/*
 * Implements the HttpTransport callback by sending requests to the hub base URL through one of two
 * preconfigured clients, then turning the response or any failure into an HttpResult. request()
 * picks the client from marker headers and strips those markers before sending. It caps the answer
 * at 11534336 bytes and reports each outcome to statusSink, clockRetry or upgradeHandler. A 426
 * status, seen in request() or in opened_3IiRHeE, sets upgradeRequired; from then on every
 * request() returns a made-up 426 and sends nothing. The shared clockSkewFlag records once whether
 * the first qualifying request carried an inner marker, and the attest paths are left out of all
 * status reporting.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import okhttp3.Headers;
import okhttp3.Request;
import uniffi.oy.OyKt;
import uniffi.yo.Header;
import uniffi.yo.HttpResult;
import uniffi.oy.HttpTransport;
import kotlin.Unit;

public final class YoHttpTransport implements HttpTransport {

    /**
     * Client that request() uses whenever it does not pick the anonymous one: a line marker other
     * than "anonymous", a yo-device header, or a call that OyKt.anonymousRequest rejects.
     */
    public ClientConfig authClient;
    /**
     * Client for the "anonymous" line marker, or for unmarked requests that OyKt.anonymousRequest
     * accepts and that carry no yo-device header; fetchHubInfo copies its settings.
     */
    public ClientConfig anonymousClient;
    /**
     * Receives TRUE after each non-attest response, whatever its status, and FALSE after each
     * non-attest failure that is not traced to certificate validity.
     */
    public Sink statusSink;
    /**
     * Fired instead of statusSink when a failure's cause chain shows a certificate that is expired
     * or not yet valid.
     */
    public Trigger clockRetry;
    /**
     * Used as the error text of failed results, with "clock: " in front for certificate-validity
     * failures.
     */
    public String lastError;
    public Trigger upgradeHandler;
    /**
     * Once true, request() answers every call with a made-up 426; both request() and
     * opened_3IiRHeE set it when they see a 426 status.
     */
    public AtomicBoolean upgradeRequired;

    /**
     * Shared by all instances; request() only changes it by compareAndSet from null, so the first
     * qualifying request fixes its value and later ones leave it as is.
     */
    public static final FlagState clockSkewFlag = FlagFactory.create(null);

    /**
     * Builds a client whose call limit of 70 is above its read limit of 60, with connect and ping
     * values of 15, a single interceptor of mode 4 and redirect following turned off; the int
     * argument is not read.
     */
    public static ClientConfig createTimeoutClient(int ignored) {
        ClientConfigBuilder b = new ClientConfigBuilder();
        b.callTimeout = Durations.duration(70L, "timeout");
        b.readTimeout = Durations.duration(60L, "timeout");
        b.connectTimeout = Durations.duration(15L, "timeout");
        b.pingInterval = Durations.duration(15L, "interval");

        final byte mode = (byte) 4;
        RequestInterceptor interceptor;
        interceptor = new RequestInterceptor(mode);
        // Orders the interceptor's construction writes before it is published into the builder's
        // list.
        VarHandle.storeStoreFence();
        b.interceptors.add(interceptor);
        b.followRedirects = false;
        b.followSslRedirects = false;
        return b.build();
    }

    public final void startConnectionLoop(boolean synchronous) {

        // Task of kind 27 bound to this transport, run either inline or on a thread of its own
        // depending on the flag.
        LoopTask runnable = new LoopTask((byte) 27);
        runnable.target = this;
        VarHandle.storeStoreFence();

        // Inline path: any Throwable is captured as a failure value and handed to throwOnFailure
        // instead of escaping the try block; a normal run yields Unit.
        if (synchronous) {
            Object outcome;
            try {
                runnable.invoke();
                outcome = Unit.INSTANCE;
            } catch (Throwable e) {
                outcome = RuntimeSupport.failure(e);
            }
            ResultChecks.throwOnFailure(outcome);
            return;
        }

        // Background path: a kind-28 task wraps the first one and runs on a new thread named
        // "yo-connections", so this method returns at once.
        LoopTask wrapper = new LoopTask((byte) 28);
        wrapper.target = runnable;
        VarHandle.storeStoreFence();
        Thread thread = new LoopThread(wrapper);
        thread.setName("yo-connections");
        thread.start();
    }

    /**
     * Fetches "/.well-known/yo-hub" and returns the status code paired with the body text. The
     * guard applies the same path rule as request(): a leading '/' but not '//'.
     */
    public final Pair fetchHubInfo() {
        if (StringMatcher.startsWith("/.well-known/yo-hub", "/", false)
                && !StringMatcher.startsWith("/.well-known/yo-hub", "//", false)) {
            // copy of the anonymous client's settings with a shorter call timeout
            ClientConfig anonymous = this.anonymousClient;
            ClientConfigBuilder builder = new ClientConfigBuilder();
            builder.dispatcher = anonymous.dispatcher;
            builder.connectionPool = anonymous.connectionPool;
            ArrayList interceptors = builder.interceptors;
            CollectionOps.addAllTo(anonymous.interceptors, interceptors);
            ArrayList networkInterceptors = builder.networkInterceptors;
            CollectionOps.addAllTo(anonymous.networkInterceptors, networkInterceptors);
            builder.eventListenerFactory = anonymous.eventListenerFactory;
            builder.retryOnConnectionFailure = anonymous.retryOnConnectionFailure;
            builder.fastFallback = anonymous.fastFallback;
            builder.authenticator = anonymous.authenticator;
            builder.followRedirects = anonymous.followRedirects;
            builder.followSslRedirects = anonymous.followSslRedirects;
            builder.cookieJar = anonymous.cookieJar;
            builder.cache = anonymous.cache;
            builder.dns = anonymous.dns;
            builder.proxy = anonymous.proxy;
            builder.proxySelector = anonymous.proxySelector;
            builder.proxyAuthenticator = anonymous.proxyAuthenticator;
            builder.socketFactory = anonymous.socketFactory;
            builder.sslSocketFactory = anonymous.sslSocketFactory;
            builder.trustManager = anonymous.trustManager;
            builder.connectionSpecs = anonymous.connectionSpecs;
            builder.protocols = anonymous.protocols;
            builder.hostnameVerifier = anonymous.hostnameVerifier;
            builder.callTimeout = anonymous.callTimeout;
            builder.connectTimeout = anonymous.connectTimeout;
            builder.readTimeout = anonymous.readTimeout;
            builder.writeTimeout = anonymous.writeTimeout;
            builder.pingInterval = anonymous.pingInterval;
            builder.webSocketCloseTimeout = anonymous.webSocketCloseTimeout;
            builder.minWebSocketMessageToCompress = (short) (int) (long) anonymous.minWebSocketMessageToCompress;
            builder.routeDatabase = anonymous.routeDatabase;
            builder.taskRunner = anonymous.taskRunner;
            // Replaces the call timeout that was just copied from the anonymous client; this is
            // the only setting that differs from it.
            builder.callTimeout = Durations.duration(8L, "timeout");
            ClientConfig out = builder.build();

            RequestBuilder request = new RequestBuilder((byte) 13);
            String base = ServerConfig.getBaseUrl();
            // strip trailing slashes from the base URL
            char[] trimChars = {'/'};
            int end = base.length() - 1;
            CharSequence charSequence = "";
            while (end >= 0) {
                char ch = base.charAt(end);
                int match = -1;
                for (int index = 0; index < trimChars.length; index++) {
                    if (ch == trimChars[index]) {
                        match = index;
                        break;
                    }
                }
                if (match < 0) {
                    charSequence = base.subSequence(0, end + 1);
                    break;
                }
                end--;
            }
            request.url(charSequence.toString() + "/.well-known/yo-hub");
            request.header("Yo-App", AppInfo.ID);
            Request req = request.build();
            // The call runs synchronously. If reading the code or the body throws, the response is
            // closed with the error attached and the error is rethrown; otherwise the response is
            // closed after the pair is built.
            HttpResponse response = new HttpCall(out, req).execute();
            Pair result;
            try {
                Integer code = response.code;
                String bodyText = response.body.string();
                result = new Pair(code, bodyText);
            } catch (Throwable t) {
                Launcher.closeSuppressed(response, t);
                throw t;
            }
            response.close();
            return result;
        }
        Requirements.fail("Failed requirement.");
        return null;
    }

    /**
     * Reacts to a status for a method and path. Attest paths are ignored, and a 426 flags the
     * upgrade and fires upgradeHandler; every other status, 426 included, then goes to
     * ProblemTracker.clearHttpProblems.
     */
    @Override
    public final void opened_3IiRHeE(String method, String path, short status) {
        if (path.equals("/v1/attest")
                || path.equals("/v1/attest/challenge")) {
            return;
        }
        // Reads the short as unsigned, so a status stored above 32767 stays positive.
        int p = status & 0xFFFF;
        if (p == 426) {
            this.upgradeRequired.set(true);
            this.upgradeHandler.trigger();
        }
        CoroutineDispatcherHolder scope = ProblemTracker.scope;
        ProblemTracker.clearHttpProblems(p);
    }

    /**
     * Resolves the marker headers, then either answers early with 426, performs the call, or maps
     * a caught Exception to a status-0 result; throwables that are not Exceptions propagate to the
     * caller.
     */
    @Override
    public final HttpResult request(String method, String path, List headers, byte[] body) {
        // The first header whose name matches "yo-ohttp-line" gives lineTag; later duplicates are
        // ignored, and no match leaves it null.
        Iterator lineIterator;
        lineIterator = headers.iterator();

        Object found;

        while (true) {
            if (!lineIterator.hasNext()) {
                found = null;
                break;
            }

            found = lineIterator.next();
            if (Equality.isEqual(
                    ((Header) found).getName(), "yo-ohttp-line")) {
                break;
            }
        }

        Header lineHeader;
        lineHeader = (Header) found;
        String lineTag;

        if (lineHeader != null) {
            lineTag = lineHeader.getValue();
        } else {
            lineTag = null;
        }

        // Same scan for "yo-ohttp-inner"; a non-null innerTag marks the request as inner and keeps
        // its response out of ProblemTracker.
        Iterator innerIterator;
        innerIterator = headers.iterator();

        while (true) {
            if (!innerIterator.hasNext()) {
                found = null;
                break;
            }

            found = innerIterator.next();
            if (Equality.isEqual(
                    ((Header) found).getName(), "yo-ohttp-inner")) {
                break;
            }
        }

        Header innerHeader;
        innerHeader = (Header) found;
        String innerTag;
        if (innerHeader != null) {
            innerTag = innerHeader.getValue();
        } else {
            innerTag = null;
        }

        // Attest requests skip upgrade handling, statusSink and the failure callbacks.
        boolean isAttest;
        if (!path.equals("/v1/attest")
                && !path.equals("/v1/attest/challenge")) {
            isAttest = false;
        } else {

            isAttest = true;
        }

        FlagState clockFlag;
        clockFlag = clockSkewFlag;
        // Example: an inner request sets the flag to TRUE, and a plain "/v1/x" with no inner
        // marker sets it to FALSE. "/v1/ohttp…" or "/v2/x" leave it alone, and only the first of
        // these to run takes effect.
        if (innerTag != null) {
            clockFlag.compareAndSet(null, Boolean.TRUE);
        } else if (StringMatcher.startsWith(path, "/v1/", false)
                && !StringMatcher.startsWith(path, "/v1/ohttp", false)
                && !StringMatcher.startsWith(path, "/v1/blobs/t/", false)
                && !StringMatcher.startsWith(path, "/v1/help/", false)
                && !StringMatcher.startsWith(path, "/v1/admin", false)) {
            clockFlag.compareAndSet(null, Boolean.FALSE);
        }

        boolean upgrade = this.upgradeRequired.get();
        EmptyItems emptyHeaders = EmptyItems.INSTANCE;
        // Once an upgrade is required nothing is sent: the caller gets status 426, an empty body,
        // no error text and no headers.
        if (upgrade) {
            byte[] emptyBody;
            emptyBody = new byte[0];
            return new HttpResult((short) 426,
                    emptyBody, null, emptyHeaders, null);
        }

        Exception e;
        try {
            // A path without a leading '/', or one that starts with '//', throws here and becomes
            // the status-0 failure result below instead of reaching the caller.
            if (!StringMatcher.startsWith(path, "/", false)
                    || StringMatcher.startsWith(path, "//", false)) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            RequestBuilder request;

            request = new RequestBuilder((byte) 13);
            request.url(ServerConfig.getBaseUrl() + path);
            request.header("Yo-App", AppInfo.ID);

            // forward all headers except the internal OHTTP markers
            for (Header header : (List<Header>) headers) {
                if (!Equality.isEqual(header.getName(), "yo-ohttp-line")
                        && !Equality.isEqual(header.getName(), "yo-ohttp-inner")) {
                    request.header(header.getName(), header.getValue());
                }
            }

            ByteBody reqBody = null;
            // GET and HEAD go out with no body, so body is not read for them; other methods wrap
            // the whole array, with its length checked against offset 0.
            if (!method.equals("GET") && !method.equals("HEAD")) {
                int kind = ByteBody.KIND;
                int length = body.length;
                Bounds.checkOffsetAndCount(body.length, 0L, length);
                reqBody = new ByteBody();
                reqBody.length = length;
                reqBody.bytes = body;
                VarHandle.storeStoreFence();
            }

            request.method(method, reqBody);
            boolean hasDevice;

            // Searches for "yo-device" ignoring case; when there is no line marker, its presence
            // forces the authenticated client.
            if (!headers.isEmpty()) {

                Iterator iter;
                iter = headers.iterator();
                while (true) {
                    if (!iter.hasNext()) {
                        hasDevice = false;
                        break;
                    }

                    Header hdr;
                    hdr = (Header) iter.next();
                    if (StringMatcher.equalsIgnoreCase(hdr.getName(),
                            "yo-device")) {

                        hasDevice = true;
                        break;
                    }
                }
            } else {

                hasDevice = false;
            }

            // Choice example: no marker, no yo-device and anonymousRequest true gives
            // anonymousClient. The marker "anonymous" gives anonymousClient whatever the other
            // headers are, and any other marker value gives authClient.
            ClientConfig http;
            if (lineTag == null) {
                if (!hasDevice && OyKt.anonymousRequest(method, path)) {
                    http = this.anonymousClient;
                } else {
                    http = this.authClient;
                }
            } else if (lineTag.equals("anonymous")) {

                http = this.anonymousClient;
            } else {

                http = this.authClient;
            }

            System.nanoTime();
            Request req;
            req = request.build();
            HttpResponse response = new HttpCall(http, req).execute();

            HttpResult result;
            try {
                // For non-attest paths any response counts as reachable, so even a 500 sends TRUE
                // to statusSink; a 426 first flags the upgrade.
                if (!isAttest) {
                    if (response.code == 426) {
                        this.upgradeRequired.set(true);
                        this.upgradeHandler.trigger();
                    }

                    this.statusSink.accept(Boolean.TRUE);
                    if (innerTag == null) {
                        CoroutineDispatcherHolder scope = ProblemTracker.scope;
                        ProblemTracker.clearHttpProblems(response.code);
                    }
                }

                HttpResponseBody responseBody = response.body;
                // The declared length lets an answer that is too large fail early, but it is not
                // relied on alone; the loop below also counts the bytes actually read.
                if (responseBody.contentLength() > 11534336L) {
                    throw new IllegalArgumentException("Answer too large");
                }
                InputStream stream = responseBody.source().inputStream();

                byte[] answerBytes;
                try {
                    ByteArrayOutputStream collected;
                    collected = new ByteArrayOutputStream();
                    byte[] buffer;
                    buffer = new byte[8192];

                    while (true) {
                        int read;
                        read = stream.read(buffer);
                        if (read < 0) {
                            answerBytes = collected.toByteArray();
                            break;
                        }
                        // 11534336 is 11 × 1048576. With 11534000 bytes collected, an 8192-byte
                        // read would pass it and aborts before writing, so the buffer never grows
                        // past the cap.
                        if (collected.size() + read > 11534336) {
                            throw new IllegalArgumentException("Answer too large");
                        }
                        collected.write(buffer, 0, read);
                    }
                } catch (Throwable t) {
                    // The stream is closed with the error attached before rethrowing; the outer
                    // handler then closes the response the same way.
                    Launcher.closeSuppressed(stream, t);
                    throw t;
                }
                stream.close();

                short status = (short) response.code;
                Headers sourceHeaders = response.headers;
                // Each name and value pair from the response becomes a Header, keeping the order
                // and any repeated names.
                ArrayList responseHeaders =
                        new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sourceHeaders, 10));
                Iterator headerIterator = sourceHeaders.iterator();

                while (headerIterator.hasNext()) {
                    Pair headerPair;
                    headerPair = (Pair) headerIterator.next();
                    String pairKey;
                    pairKey = (String) headerPair.getFirst();
                    String pairValue;
                    pairValue = (String) headerPair.getSecond();
                    responseHeaders.add(new Header(pairKey, pairValue));
                }
                result = new HttpResult(status, answerBytes, null, responseHeaders, null);
            } catch (Throwable t) {
                Launcher.closeSuppressed(response, t);
                throw t;
            }
            response.close();
            return result;
        } catch (Exception failure) {
            e = failure;
        }

        // Failure path: builds a cause sequence seeded with the caught exception and walks what
        // ExceptionChains.causes yields with limit 16, looking for certificate-validity problems.
        String appId = AppInfo.ID;
        CauseStep chain;
        chain = new CauseStep((byte) 18);

        ErrorHolder holder;
        holder = new ErrorHolder((byte) 27);
        holder.error = e;
        VarHandle.storeStoreFence();

        CauseSequence causes;
        causes = new CauseSequence((byte) 1);
        causes.seed = holder;
        causes.step = chain;
        VarHandle.storeStoreFence();

        // a certificate that is expired or not yet valid hints at a wrong device clock
        boolean certIssue;
        certIssue = false;

        Iterator causeIterator;
        causeIterator = ExceptionChains.causes(causes, 16).iterator();

        while (causeIterator.hasNext()) {

            Throwable chainError;
            chainError = (Throwable) causeIterator.next();
            // A direct expired or not-yet-valid exception counts, as does a path-validation
            // failure with reason EXPIRED or NOT_YET_VALID; the first match stops the walk.
            if ((chainError instanceof CertificateExpiredException) || (chainError instanceof CertificateNotYetValidException)) {
                certIssue = true;
                break;
            }

            if (chainError instanceof CertPathValidatorException) {
                CertPathValidatorException pathError;
                pathError = (CertPathValidatorException) chainError;
                if (pathError.getReason() == CertPathValidatorException.BasicReason.EXPIRED
                        || pathError.getReason() == CertPathValidatorException.BasicReason.NOT_YET_VALID) {
                    certIssue = true;
                    break;
                }
            }
        }

        // A non-attest failure notifies either clockRetry or statusSink with FALSE, never both.
        if (!isAttest) {
            if (certIssue) {

                this.clockRetry.trigger();
            } else {

                this.statusSink.accept(Boolean.FALSE);
            }
        }

        byte[] empty;
        empty = new byte[0];
        String message = this.lastError;
        String errorMessage = certIssue ? "clock: ".concat(message) : message;

        // Status 0 with an empty body and no headers marks a failure to get any response, as
        // distinct from a server status.
        return new HttpResult((short) 0, empty, errorMessage, emptyHeaders, null);
    }

}
