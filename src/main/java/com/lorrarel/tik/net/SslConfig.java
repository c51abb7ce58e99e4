/*
 * Builds a TLS socket factory on the platform's default trust store and returns it together with
 * the X509 trust manager it was built from. A caller can then give an HTTP client both from one
 * call, and they agree on which certificates are trusted.
 */
package com.lorrarel.tik.net;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup of the HTTP client: the platform's trusted certificates.
 */
final class SslConfig {

    private SslConfig() {
    }

    static final class SslSocketHolder {
        SSLSocketFactory sSLSocketFactory;
        X509TrustManager trustManager;
    }

    static SslSocketHolder getSslSocketFactory() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        // The platform may offer no X509 manager, and the context cannot be built from the one
        // type it needs.
        if (trustManager == null) {
            throw new IllegalStateException("no X509TrustManager");
        }
        SSLContext context = SSLContext.getInstance("TLS");
        // With null key managers no client certificate is offered, and with null randomness the
        // provider picks its default source.
        context.init(null, new TrustManager[]{trustManager}, null);
        SslSocketHolder holder = new SslSocketHolder();
        holder.sSLSocketFactory = context.getSocketFactory();
        holder.trustManager = trustManager;
        return holder;
    }
}
