/*
 * Collects OkHttp client settings in public fields that callers set directly before calling
 * build(). The constructor builds a throwaway default client and copies its values, so an
 * untouched builder yields a client set up like a plain new OkHttpClient. The dispatcher,
 * connection pool, event-listener factory, cache, proxy and TLS pair start as null, and
 * ClientConfig resolves them. The first three become OkHttp's own per-client instances. The rest
 * mean no cache, proxy selection through the proxySelector, and the default TLS setup.
 */
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * The settings of an OkHttp client as plain fields, starting from OkHttp's own defaults; build()
 * makes the ClientConfig. Timeouts are in milliseconds (see Durations).
 */
public final class ClientConfigBuilder {
    /**
     * Left null unless set, in which case ClientConfig lets OkHttp create one for that client
     * only.
     */
    public Dispatcher dispatcher;
    public ConnectionPool connectionPool;
    /**
     * These lists are final and start empty, and callers add to them. ClientConfig copies them at
     * build time, so later additions affect only later builds.
     */
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public EventListener.Factory eventListenerFactory;
    public boolean retryOnConnectionFailure;
    public boolean fastFallback;
    public Authenticator authenticator;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public CookieJar cookieJar;
    public Cache cache;
    public Dns dns;
    public Proxy proxy;
    public ProxySelector proxySelector;
    public Authenticator proxyAuthenticator;
    public SocketFactory socketFactory;
    /** With trustManager, replaces the platform's TLS setup; both null keeps it. */
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public List connectionSpecs;
    public List protocols;
    public HostnameVerifier hostnameVerifier;
    public int callTimeout;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int pingInterval;
    public int webSocketCloseTimeout;
    public long minWebSocketMessageToCompress;
    /** OkHttp keeps these inside the client; they are carried along for copies only. */
    public Object routeDatabase;
    public Object taskRunner;

    public ClientConfigBuilder() {
        // The default client is built only to read its settings, and nothing keeps it afterwards.
        OkHttpClient defaults = new OkHttpClient.Builder().build();
        retryOnConnectionFailure = defaults.retryOnConnectionFailure();
        fastFallback = defaults.fastFallback();
        authenticator = defaults.authenticator();
        followRedirects = defaults.followRedirects();
        followSslRedirects = defaults.followSslRedirects();
        cookieJar = defaults.cookieJar();
        dns = defaults.dns();
        proxySelector = defaults.proxySelector();
        proxyAuthenticator = defaults.proxyAuthenticator();
        socketFactory = defaults.socketFactory();
        connectionSpecs = defaults.connectionSpecs();
        protocols = defaults.protocols();
        hostnameVerifier = defaults.hostnameVerifier();
        // The getters report milliseconds, which matches how ClientConfig hands the ints back, so
        // a default connect timeout of 10000 round-trips unchanged.
        callTimeout = defaults.callTimeoutMillis();
        connectTimeout = defaults.connectTimeoutMillis();
        readTimeout = defaults.readTimeoutMillis();
        writeTimeout = defaults.writeTimeoutMillis();
        pingInterval = defaults.pingIntervalMillis();
        webSocketCloseTimeout = defaults.webSocketCloseTimeout();
        minWebSocketMessageToCompress = defaults.minWebSocketMessageToCompress();
    }

    /**
     * Each call builds a new OkHttpClient from the fields as they are at that moment. Changing the
     * builder afterwards does not alter a config already built.
     */
    public ClientConfig build() {
        return new ClientConfig(this);
    }
}
