/*
 * Verifies HTTPS hostnames by deferring to the default HttpsURLConnection verifier and returning
 * its answer.
 */
package com.lorrarel.tik.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

//https校验hostname
final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
