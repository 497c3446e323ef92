/*
 * Assembles an OkHttpClient for the location services. Each constructor resolves a context,
 * falling back to ContextUtil when given null, and records the AGC and UCS flags. It then picks
 * the interceptor chain through getCustomerInterceptors, and initHttpClient adds those
 * interceptors to a Builder, attaches the secure SSL socket factory, trust manager and strict
 * hostname verifier, and builds the client once. Builder.build turns its fields into OkHttp
 * settings and always uses the static CONNECTION_POOL, so every instance shares one pool, which
 * evictAll also acts on. newSubmit pairs the built client with a request in a SubmitEx.
 */
package com.huawei.location.lite.common.http;

import android.annotation.SuppressLint;
import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.http.interceptor.AGCInterceptor;
import com.huawei.location.lite.common.http.interceptor.BaseAuthInterceptor;
import com.huawei.location.lite.common.http.interceptor.CommonHeadsInterceptor;
import com.huawei.location.lite.common.http.interceptor.CommonQueryInterceptor;
import com.huawei.location.lite.common.http.interceptor.CommonRespInterceptor;
import com.huawei.location.lite.common.http.interceptor.TssAuthInterceptor;
import com.huawei.location.lite.common.http.interceptor.UcsAuthInterceptor;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.location.lite.common.util.LocationUtil;
import com.huawei.location.lite.common.util.RouterComponentType;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509SingleInstance;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;

/**
 * Extended HTTP client.
 *
 */
public class HttpClientEx {
    public static final String TAG = "HttpClientEx";

    /**
     * Milliseconds, so 30 seconds; the convenience constructors use it for connect and read
     * timeouts and leave writeTimeout at the Builder default of 0.
     */
    public static final int TIME_OUT = 30000;

    public static final int KEEP_ALIVE_TIME = 30000;

    /**
     * The pool size follows the device: with 8 available processors the shared pool holds up to 8
     * idle connections, each kept for KEEP_ALIVE_TIME milliseconds.
     */
    public static final int MAX_CONNECT_SIZE = Runtime.getRuntime().availableProcessors();

    public static final ConnectionPool CONNECTION_POOL = new ConnectionPool(
        MAX_CONNECT_SIZE, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS);

    /**
     * Assigned once, at the end of initHttpClient, during construction.
     */
    public OkHttpClient httpClient;

    /**
     * Stays null if isNeedInterceptor is false when the constructor runs; initHttpClient then adds
     * no interceptors.
     */
    public List<Interceptor> interceptors;

    public boolean mNeedCheckAGC;

    public boolean mNeedCheckUcsAuth;

    /**
     * Only read in the constructor; a later setNeedInterceptors call changes this field but not
     * the client that was already built.
     */
    public boolean isNeedInterceptor = true;

    public Context context;

    /**
     * Both auth checks are enabled, and the context falls back to ContextUtil.
     */
    public HttpClientEx() {
        this(new HttpClientEx.Builder().connectTimeout(TIME_OUT).readTimeout(TIME_OUT), true, true);
    }

    public HttpClientEx(boolean needCheckAGC) {
        this(new HttpClientEx.Builder().connectTimeout(TIME_OUT).readTimeout(TIME_OUT), needCheckAGC, true);
    }

    public HttpClientEx(Context context) {
        this(new Builder().connectTimeout(TIME_OUT).readTimeout(TIME_OUT), context, true, true);
    }

    public HttpClientEx(boolean needCheckAGC, boolean needCheckUcsAuth) {
        this(new HttpClientEx.Builder().connectTimeout(TIME_OUT).readTimeout(TIME_OUT),
            needCheckAGC, needCheckUcsAuth);
    }

    /**
     * Extended HTTP client, The authorization, query and header interceptor param is transmitted to the service
     * by using this constructor method.
     *
     * @param builder         BuilderEx builder object.
     * @param needCheckAGC    After the agc token type, whether the check agc token interceptor is needed, true: yes,
     *                        false: no.
     * @param needCheckUcsAuth After the ucs auth type, whether the check ucs interceptor is needed, true: yes, false: no.
     */
    public HttpClientEx(Builder builder, boolean needCheckAGC, boolean needCheckUcsAuth) {
        // A null context here makes the full constructor use ContextUtil.getContext().
        this(builder, null, needCheckAGC, needCheckUcsAuth);
    }

    /**
     * Extended HTTP client, The authorization, query and header interceptor param is transmitted to the service
     * by using this constructor method.
     *
     * @param builder         BuilderEx builder object.
     * @param context         the context.
     * @param needCheckAGC    After the agc token type, whether the check agc token interceptor is needed, true: yes,
     *                        false: no.
     * @param needCheckUcsAuth After the ucs auth type, whether the check ucs interceptor is needed, true: yes, false: no.
     */
    public HttpClientEx(Builder builder, Context context, boolean needCheckAGC, boolean needCheckUcsAuth) {
        this.context = context != null ? context : ContextUtil.getContext();
        this.mNeedCheckAGC = needCheckAGC;
        this.mNeedCheckUcsAuth = needCheckUcsAuth;
        // The flags must be set before this call, because getDefaultInterceptors reads them; the
        // interceptor list must in turn exist before initHttpClient reads it.
        if (isNeedInterceptor) {
            this.interceptors = getCustomerInterceptors();
        }
        initHttpClient(builder);
    }

    /**
     * Public and called from the constructor, so an overriding subclass runs before its own fields
     * are initialized.
     */
    public List<Interceptor> getCustomerInterceptors() {
        return getDefaultInterceptors();
    }

    /**
     * Order matters, because the Builder keeps insertion order: common heads, then common query,
     * then the auth interceptors. For example, component type 0 with needCheckAGC false and
     * needCheckUcsAuth true yields heads, query, UCS. Any other type yields heads, query, TSS,
     * common response.
     */
    private List<Interceptor> getDefaultInterceptors() {
        List<Interceptor> list = new ArrayList<>();

        list.add(new CommonHeadsInterceptor());

        list.add(new CommonQueryInterceptor());

        BaseAuthInterceptor baseAuthInterceptor;
        // component type 0 uses the AGC and UCS auth interceptors, others use TSS auth
        if (RouterComponentType.getComponentType() == 0) {
            if (mNeedCheckAGC) {
                list.add(new AGCInterceptor());
            }

            // The early return skips the UCS interceptor, so type 0 with (true, false) yields
            // heads, query, AGC only.
            if (!mNeedCheckUcsAuth) {
                return list;
            }
            baseAuthInterceptor = new UcsAuthInterceptor();
        } else {
            list.add(new TssAuthInterceptor());
            baseAuthInterceptor = new CommonRespInterceptor();
        }
        list.add(baseAuthInterceptor);
        return list;
    }

    /**
     * Also registers the screen status broadcast on every construction, before the client is
     * built.
     */
    private void initHttpClient(Builder builder) {

        LocationUtil.registerScreenStatusBroadcast();
        if (this.interceptors != null && this.interceptors.size() > 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        SecureSSLSocketFactory secureSSLSocketFactory = null;
        SecureX509TrustManager secureX509TrustManager = null;

        // If the factory lookup throws, both stay null; if only the trust manager lookup throws,
        // the factory is set but the trust manager is null. Either way Builder.build skips the SSL
        // pair, because it needs both.
        try {
            secureSSLSocketFactory = SecureSSLSocketFactory.getInstance(context);
            secureX509TrustManager = SecureX509SingleInstance.getInstance(context);
        } catch (NoSuchAlgorithmException exception) {
            LogConsole.e(TAG, "addSslSocketFactory NoSuchAlgorithmException");
        } catch (KeyManagementException exception) {
            LogConsole.e(TAG, "addSslSocketFactory KeyManagementException");
        } catch (IllegalAccessException exception) {
            LogConsole.e(TAG, "addSslSocketFactory IllegalAccessException");
        } catch (IllegalArgumentException exception) {
            LogConsole.e(TAG, "addSslSocketFactory IllegalArgumentException");
        } catch (CertificateException exception) {
            LogConsole.e(TAG, "addSslSocketFactory CertificateException");
        } catch (KeyStoreException exception) {
            LogConsole.e(TAG, "addSslSocketFactory KeyStoreException");
        } catch (IOException exception) {
            LogConsole.e(TAG, "addSslSocketFactory IOException");
        }
        // The strict hostname verifier is set unconditionally, overriding any verifier a caller
        // put on the Builder.
        this.httpClient = builder.sslSocketFactory(secureSSLSocketFactory, secureX509TrustManager)
            .hostnameVerifier(new StrictHostnameVerifier()).build();
    }

    /**
     * Static and acting on the shared pool, so it affects connections of every HttpClientEx
     * instance.
     */
    public static void evictAll() {
        CONNECTION_POOL.a();
    }

    /**
     * New http submit.
     *
     * @param baseRequest the request object.
     * @return SubmitEx
     */
    public SubmitEx newSubmit(BaseRequest baseRequest) {
        // Each call creates a new SubmitEx around the same shared client and the given request.
        return new SubmitEx(this.httpClient, baseRequest);
    }

    /**
     * Get HTTP client.
     *
     * @return the HTTP client
     */
    public OkHttpClient getHttpClient() {
        return this.httpClient;
    }

    /**
     * set needInterceptor
     *
     * @param needInterceptor if need interceptor.
     */
    public void setNeedInterceptors(boolean needInterceptor) {
        this.isNeedInterceptor = needInterceptor;
    }

    /**
     * Only collects settings; nothing reaches OkHttp until build(). Of the fields, only proxy,
     * timeouts, ping interval, hostname verifier, SSL pair and both interceptor lists are read
     * there.
     */
    public static final class Builder {
        public List<Interceptor> interceptors = new ArrayList<>();

        public List<Interceptor> networkInterceptors = new ArrayList<>();

        public String directory;

        public long maxSize;

        public String options;

        /**
         * Milliseconds; build passes it through Util.checkDuration, which throws for a negative
         * value.
         */
        public int pingInterval;

        /**
         * Applied in build only when non-null.
         */
        public HostnameVerifier hostnameVerifier;

        public int callTimeout;

        /**
         * Read, write and connect timeouts are all in milliseconds; 0 is passed through unchanged.
         */
        public int readTimeout;

        public int writeTimeout;

        public int connectTimeout;

        public  int retryTimeOnConnectionFailure;

        public X509TrustManager x509TrustManager;

        public SSLSocketFactory sslSocketFactory;

        /**
         * Copied into the client as is, including null.
         */
        public Proxy proxy;

        public boolean enableQuic;

        /**
         * Constructor
         */
        public Builder() {
        }

        /**
         * add an application interceptor.
         *
         * @param interceptor the interceptor
         * @return the builderEx builder object
         */
        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            return this;
        }

        public Builder cache(String directory, long maxSize) {
            this.directory = directory;
            this.maxSize = maxSize;
            return this;
        }

        public Builder callTimeout(int callTimeout) {
            this.callTimeout = callTimeout;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder enableQuic(boolean enableQuic) {
            this.enableQuic = enableQuic;
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Builder options(String options) {
            this.options = options;
            return this;
        }

        public Builder pingInterval(int pingInterval) {
            this.pingInterval = pingInterval;
            return this;
        }

        public Builder proxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int retryTimeOnConnectionFailure) {
            this.retryTimeOnConnectionFailure = retryTimeOnConnectionFailure;
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.x509TrustManager = x509TrustManager;
            return this;
        }

        public Builder writeTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        /**
         * Build the underlying HTTP client.
         *
         * @return the HTTP client
         */
        @SuppressLint("CheckResult")
        public OkHttpClient build() {
            OkHttpClient.a_2 clientBuilder = new OkHttpClient.a_2();
            Proxy proxy = this.proxy;
            if (!Intrinsics.areEqual(proxy, clientBuilder.m)) {
                clientBuilder.D = null;
            }
            clientBuilder.m = proxy;
            // Every built client uses the same static pool rather than a pool of its own.
            clientBuilder.b = CONNECTION_POOL;
            clientBuilder.f = false;

            // The protocol list is fixed to HTTP/2 and HTTP/1.1, so the checks below pass for it.
            // HTTP/1.1 is present, and H2 prior knowledge, HTTP/1.0 and null are absent, so the
            // SPDY removal changes nothing.
            List<Protocol> protocols = Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
            // A mutable copy is needed for the remove call; Kotlin's toMutableList on a collection
            // returns an ArrayList, which the cast relies on.
            ArrayList<Protocol> protocolsCopy = (ArrayList<Protocol>) CollectionsKt.toMutableList(protocols);
            if (!protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocolsCopy.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException(
                    "protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
            }
            if (protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocolsCopy.size() > 1) {
                throw new IllegalArgumentException(
                    "protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsCopy);
            }
            if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
            }
            if (protocolsCopy.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            }
            protocolsCopy.remove(Protocol.SPDY_3);
            if (!Intrinsics.areEqual(protocolsCopy, clientBuilder.t)) {
                clientBuilder.D = null;
            }
            clientBuilder.t = Collections.unmodifiableList(protocolsCopy);

            // The int fields are widened to long and passed as milliseconds, so TIME_OUT gives 30
            // seconds for read and connect.
            clientBuilder.c((long) this.readTimeout, TimeUnit.MILLISECONDS);
            clientBuilder.e((long) this.writeTimeout, TimeUnit.MILLISECONDS);
            clientBuilder.B = Util.checkDuration("interval", this.pingInterval, TimeUnit.MILLISECONDS);
            clientBuilder.b((long) this.connectTimeout, TimeUnit.MILLISECONDS);
            if (this.hostnameVerifier != null) {
                if (!Intrinsics.areEqual(this.hostnameVerifier, clientBuilder.u)) {
                    clientBuilder.D = null;
                }
                clientBuilder.u = this.hostnameVerifier;
            }
            // Both values must be non-null; a partial pair from a failed lookup in initHttpClient
            // is ignored.
            if (this.sslSocketFactory != null && this.x509TrustManager != null) {
                clientBuilder.d(this.sslSocketFactory, this.x509TrustManager);
            }
            // Application interceptors are handed over in the order they were added, keeping the
            // chain order from getDefaultInterceptors.
            for (Interceptor interceptor : this.interceptors) {
                clientBuilder.a(interceptor);
            }

            for (Interceptor interceptor : this.networkInterceptors) {
                clientBuilder.d.add(interceptor);
            }
            return new OkHttpClient(clientBuilder);
        }
    }

}
