package com.lorrarel.tik.logic.upload;

import android.util.Base64;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Map;

/**
 * Signs form uploads for the file storage: the policy is the Base64 of a JSON object naming the
 * bucket, save key and expiry (plus any extra parameters), and the signature is the lower-case
 * hex MD5 of "policy&secret".
 */
public class UpyunSigner {

    /**
     * expiration is in Unix seconds. Extra entries with a null value are left out.
     */
    public static String getPolicy(String saveKey, long expiration, String bucket, Map<String, Object> params)
            throws UploadSignException {
        if (saveKey == null || saveKey.length() == 0) {
            throw new UploadSignException("save-key is missing");
        }
        try {
            JSONObject json = new JSONObject();
            // the bucket as the request's URL names it (UploadRequest.getUrl)
            json.put("bucket", String.valueOf(bucket));
            json.put("save-key", saveKey);
            json.put("expiration", expiration);
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new UploadSignException("policy could not be built", e);
        }
    }

    public static String getSignature(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
