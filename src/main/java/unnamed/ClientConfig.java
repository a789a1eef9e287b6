/*
 * Builds one OkHttp client from a ClientConfigBuilder and records the settings it was built from.
 * The constructor is the only way in. It pushes each builder field into a fresh
 * OkHttpClient.Builder, builds the client, and then fills the fields. The dispatcher, connection
 * pool and event-listener factory are read back from the built client, so they hold OkHttp's own
 * instances when the builder left them null. The other fields are taken from the builder as given.
 * Each ClientConfigBuilder.build() call therefore yields a separate client.
 */
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * An OkHttp client with its settings readable as fields, so that a ClientConfigBuilder can copy
 * them (YoHttpTransport.fetchHubInfo shares the dispatcher and the connection pool this way).
 */
public final class ClientConfig {
    public final OkHttpClient http;
    public final Dispatcher dispatcher;
    public final ConnectionPool connectionPool;
    public final List interceptors;
    public final List networkInterceptors;
    public final EventListener.Factory eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final boolean fastFallback;
    public final Authenticator authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final CookieJar cookieJar;
    public final Cache cache;
    public final Dns dns;
    public final Proxy proxy;
    public final ProxySelector proxySelector;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;
    public final List connectionSpecs;
    public final List protocols;
    public final HostnameVerifier hostnameVerifier;
    public final int callTimeout;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int pingInterval;
    public final int webSocketCloseTimeout;
    public final long minWebSocketMessageToCompress;
    public final Object routeDatabase;
    public final Object taskRunner;

    ClientConfig(ClientConfigBuilder b) {
        OkHttpClient.Builder ok = new OkHttpClient.Builder();
        // A null dispatcher or pool makes OkHttp create a new one for this client alone. Setting
        // the same instance on several builders is what lets clients share threads and
        // connections.
        if (b.dispatcher != null) ok.dispatcher(b.dispatcher);
        if (b.connectionPool != null) ok.connectionPool(b.connectionPool);
        // Interceptors are added in list order, and each item is cast to Interceptor, so anything
        // else in the list fails the constructor with a ClassCastException.
        for (Object interceptor : b.interceptors) ok.addInterceptor((Interceptor) interceptor);
        for (Object interceptor : b.networkInterceptors) ok.addNetworkInterceptor((Interceptor) interceptor);
        if (b.eventListenerFactory != null) ok.eventListenerFactory(b.eventListenerFactory);
        ok.retryOnConnectionFailure(b.retryOnConnectionFailure);
        ok.fastFallback(b.fastFallback);
        ok.authenticator(b.authenticator);
        ok.followRedirects(b.followRedirects);
        ok.followSslRedirects(b.followSslRedirects);
        ok.cookieJar(b.cookieJar);
        ok.cache(b.cache);
        ok.dns(b.dns);
        ok.proxy(b.proxy);
        ok.proxySelector(b.proxySelector);
        ok.proxyAuthenticator(b.proxyAuthenticator);
        ok.socketFactory(b.socketFactory);
        // The TLS pair is applied only when both are non-null. With just one of them given, the
        // client keeps OkHttp's default TLS setup, while the fields below still record what the
        // builder held.
        if (b.sslSocketFactory != null && b.trustManager != null) {
            ok.sslSocketFactory(b.sslSocketFactory, b.trustManager);
        }
        ok.connectionSpecs(b.connectionSpecs);
        ok.protocols(b.protocols);
        ok.hostnameVerifier(b.hostnameVerifier);
        // Every timeout is read as milliseconds, so the builder's default connectTimeout of 10000
        // becomes 10 seconds here. OkHttp treats 0 as no timeout.
        ok.callTimeout(b.callTimeout, TimeUnit.MILLISECONDS);
        ok.connectTimeout(b.connectTimeout, TimeUnit.MILLISECONDS);
        ok.readTimeout(b.readTimeout, TimeUnit.MILLISECONDS);
        ok.writeTimeout(b.writeTimeout, TimeUnit.MILLISECONDS);
        ok.pingInterval(b.pingInterval, TimeUnit.MILLISECONDS);
        ok.webSocketCloseTimeout(b.webSocketCloseTimeout, TimeUnit.MILLISECONDS);
        ok.minWebSocketMessageToCompress(b.minWebSocketMessageToCompress);
        // The client is built before the fields are filled because the three fields read back from
        // it exist only once OkHttp has supplied its defaults.
        http = ok.build();
        dispatcher = http.dispatcher();
        connectionPool = http.connectionPool();
        // The interceptor lists are copied, so interceptors added to the builder later do not show
        // in this config. The connectionSpecs and protocols fields keep the builder's list
        // objects.
        interceptors = new ArrayList(b.interceptors);
        networkInterceptors = new ArrayList(b.networkInterceptors);
        eventListenerFactory = http.eventListenerFactory();
        retryOnConnectionFailure = b.retryOnConnectionFailure;
        fastFallback = b.fastFallback;
        authenticator = b.authenticator;
        followRedirects = b.followRedirects;
        followSslRedirects = b.followSslRedirects;
        cookieJar = b.cookieJar;
        cache = b.cache;
        dns = b.dns;
        proxy = b.proxy;
        proxySelector = b.proxySelector;
        proxyAuthenticator = b.proxyAuthenticator;
        socketFactory = b.socketFactory;
        sslSocketFactory = b.sslSocketFactory;
        trustManager = b.trustManager;
        connectionSpecs = b.connectionSpecs;
        protocols = b.protocols;
        hostnameVerifier = b.hostnameVerifier;
        callTimeout = b.callTimeout;
        connectTimeout = b.connectTimeout;
        readTimeout = b.readTimeout;
        writeTimeout = b.writeTimeout;
        pingInterval = b.pingInterval;
        webSocketCloseTimeout = b.webSocketCloseTimeout;
        minWebSocketMessageToCompress = b.minWebSocketMessageToCompress;
        // These two never reach the OkHttp builder; they are only stored, so a copy made from this
        // config carries them along.
        routeDatabase = b.routeDatabase;
        taskRunner = b.taskRunner;
    }
}
