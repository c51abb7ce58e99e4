/*
 * Part of the stand-in backend (see StubServer): verification codes, sign-up, sign-in, the phone
 * password reset and the heartbeat and sync calls that a signed-in app makes.
 */
package stubserver;

import com.google.gson.JsonObject;

final class AuthApi {
    private AuthApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        s.route("pincode/apply", c -> {
            String phone = c.param("phoneNumber");
            if (phone == null || phone.isEmpty()) {
                return s.error(1, "phone number missing");
            }
            store.newPincode(address(c.param("code"), phone));
            return s.ok(null);
        });

        s.route("pincode/email/apply", c -> {
            // BlockUserRequest: accountName (the e-mail address) and reason; the code goes to that address
            String email = c.param("accountName");
            if (email == null || email.isEmpty()) {
                return s.error(1, "e-mail missing");
            }
            store.newPincode(email);
            return s.ok(null);
        });

        s.route("pincode/email/auth", c -> {
            // FeedbackRequest: email, pinCode and reason; for a sign-up (reason 0) the app sends the
            // chosen password as pinCode, and the address must be one that no account holds yet
            String email = c.param("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return s.error(1, "not an e-mail address");
            }
            if ("0".equals(c.param("reason"))) {
                return store.byEmail(email) != null ? s.error(3, "account exists") : s.ok(null);
            }
            return store.usePincode(email, c.param("pinCode")) ? s.ok(null) : s.error(2, "wrong verification code");
        });

        s.route("phone/check_register", c -> {
            // SmsCodeResponse reads a top-level uId: the account of this number, none when new
            Account a = store.byPhone(c.param("code"), c.param("phoneNumber"));
            JsonObject answer = s.ok(null);
            if (a != null) {
                answer.addProperty("uId", a.uid);
            }
            return answer;
        });

        s.route("verify/username", c -> {
            // UserQueryRequest (GET ?username=): the sign-up page's name, which it registers as the
            // phone number; free while no account holds it as either
            String name = c.param("username");
            return store.byUsername(name) != null || store.byPhone(null, name) != null
                    ? s.error(3, "account exists") : s.ok(null);
        });

        s.route("pincode/auth", c -> {
            // LoginRequest: code (country code), phoneNumber, pinCode, reason; password for reason 1
            String cc = c.param("code");
            String phone = c.param("phoneNumber");
            if (!store.usePincode(address(cc, phone), c.param("pinCode"))) {
                return s.error(2, "wrong verification code");
            }
            String reason = c.param("reason");
            if ("2".equals(reason)) {
                // binds the checked number to the signed-in caller
                if (c.caller == null) {
                    return s.error(401, "not signed in");
                }
                if (store.byPhone(cc, phone) != null) {
                    return s.error(3, "account exists");
                }
                c.caller.countryCode = cc;
                c.caller.phoneNumber = phone;
                c.caller.profile.addProperty("countryCode", cc);
                c.caller.profile.addProperty("phoneNumber", phone);
                return s.ok(c.caller.profile);
            }
            Account a = store.byPhone(cc, phone);
            if (a != null && "1".equals(reason)) {
                // a new password for the account of this number
                a.password = c.param("password");
            }
            return a == null ? s.ok(null) : signedIn(s, a);
        });

        s.route("auth/retrieve-pass", c -> {
            // PhoneLoginRequest: countryCode, phoneNumber, verifyCode (the code sent to the number)
            // and the new password of that number's account
            String cc = c.param("countryCode");
            String phone = c.param("phoneNumber");
            Account a = store.byPhone(cc, phone);
            if (a == null) {
                return s.error(4, "no such account");
            }
            if (!store.usePincode(address(cc, phone), c.param("verifyCode"))) {
                return s.error(2, "wrong verification code");
            }
            a.password = c.param("password");
            return s.ok(null);
        });

        s.route("signup", c -> {
            String phone = c.param("phoneNumber");
            String email = c.param("email");
            String name = c.param("accountName");
            String authId = c.param("authId");
            if ((phone != null && store.byPhone(c.param("code"), phone) != null)
                    || (email != null && store.byEmail(email) != null)
                    || (name != null && store.byUsername(name) != null)
                    || (authId != null && store.byAuthId(authId) != null)) {
                return s.error(3, "account exists");
            }
            Account a = store.create();
            a.countryCode = c.param("code");
            a.phoneNumber = phone;
            a.email = email;
            a.username = name;
            a.authId = authId;
            // sign type 7 (an e-mail account) sends the password as pincode
            a.password = "7".equals(c.param("signType")) ? c.param("pincode") : c.param("password");
            copy(c, a, "nickName", "nickName");
            // the profile reads yyyy-MM-dd (AnchorProfile.getAge); the sign-up page sends yyyyMMdd
            String birthday = c.param("birthday");
            if (birthday != null) {
                a.profile.addProperty("birthday", birthday.replaceFirst("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3"));
            }
            copy(c, a, "gender", "gender");
            copy(c, a, "headImg", "headImg");
            a.profile.addProperty("countryCode", a.countryCode);
            a.profile.addProperty("phoneNumber", a.phoneNumber);
            return signedIn(s, a);
        });

        s.route("signin", c -> {
            String type = c.param("signType");
            Account a;
            boolean ok;
            if ("6".equals(type) || "3".equals(type)) {
                // a provider's user id with its token (the stand-in can't ask the provider about the token)
                a = store.byAuthId(c.param("authId"));
                ok = a != null && !VideoApi.blank(c.param("accessToken"));
                if (a == null && "3".equals(type) && !VideoApi.blank(c.param("accessToken"))) {
                    return unknownUser(s);
                }
            } else if ("7".equals(type)) {
                a = store.byEmail(c.param("email"));
                boolean code = store.usePincode(c.param("email"), c.param("pincode"));
                if (a == null && code) {
                    // a proven address with no account yet: no profile, and the app signs up
                    return s.ok(null);
                }
                // the pincode field holds the code sent to the address or the account's password
                ok = a != null && (code || a.refreshToken != null && a.refreshToken.equals(c.param("refreshToken"))
                        || a.password != null && a.password.equals(c.param("pincode")));
            } else if ("8".equals(type)) {
                // an e-mail with the provider's ID token: the token must name that e-mail
                a = store.byEmail(c.param("email"));
                ok = a != null && c.param("email").equals(tokenEmail(c.param("accessToken")));
                if (a == null && c.param("email") != null && c.param("email").equals(tokenEmail(c.param("accessToken")))) {
                    return unknownUser(s);
                }
            } else if ("5".equals(type)) {
                a = store.byUsername(c.param("accountName"));
                ok = a != null && a.password != null && a.password.equals(c.param("password"));
            } else if ("1".equals(type)) {
                a = store.byPhone(c.param("code"), c.param("phoneNumber"));
                ok = a != null && (a.refreshToken != null && a.refreshToken.equals(c.param("refreshToken"))
                        || store.usePincode(address(c.param("code"), c.param("phoneNumber")), c.param("password")));
            } else {
                a = store.byPhone(c.param("code"), c.param("phoneNumber"));
                ok = a != null && a.password != null && a.password.equals(c.param("password"));
            }
            if (a == null) {
                return s.error(4, "no such account");
            }
            return ok ? signedIn(s, a) : s.error(5, "wrong password or code");
        });

        s.route("auth/signout", c -> {
            // ConfigRequest (DELETE): the caller's tokens stop working
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            c.caller.accessToken = null;
            c.caller.refreshToken = null;
            return s.ok(null);
        });

        s.route("heartbeat", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            copy(c, c.caller, "deviceToken", "deviceToken");
            copy(c, c.caller, "pushId", "pushId");
            c.caller.profile.addProperty("lastSeen", System.currentTimeMillis());
            // the push token and channel are kept for pushes; the answer says when to beat next
            JsonObject answer = s.ok(null);
            PushApi.beat(s, c, answer);
            return answer;
        });

        s.route("sync", c -> {
            // DeviceInfoRequest, sent by the splash before sign-in: DeviceInfoResponse reads a
            // top-level deviceId (the server's id of this device, kept from the device_id header
            // it sends back), appstore ("1" only for a store-review channel) and userStatus
            String device = c.request.getHeader("device_id");
            JsonObject answer = s.ok(null);
            answer.addProperty("deviceId", device != null && !device.isEmpty() ? device : store.newDeviceId());
            answer.addProperty("appstore", "0");
            answer.addProperty("userStatus", c.caller != null ? 1 : 0);
            return answer;
        });
    }

    static String address(String countryCode, String phone) {
        return (countryCode == null ? "" : "+" + countryCode + " ") + phone;
    }

    private static void copy(StubServer.Call c, Account a, String from, String to) {
        String v = c.param(from);
        if (v != null) {
            a.profile.addProperty(to, v);
        }
    }

    /** A provider's sign-in of a user the server has no account for: uid "0" asks the app to sign up. */
    private static JsonObject unknownUser(StubServer s) {
        JsonObject data = new JsonObject();
        data.addProperty("uId", "0");
        return s.ok(data);
    }

    /** The "email" claim of an ID token (header.payload.signature, the payload base64url JSON), or null. */
    static String tokenEmail(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            JsonObject claims = com.google.gson.JsonParser.parseString(new String(
                    java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("email") ? claims.get("email").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The answer to a successful sign-in or sign-up: fresh tokens and the profile. */
    static JsonObject signedIn(StubServer s, Account a) {
        s.store.issueTokens(a);
        // AnchorProfile.phoneStatus: 1 once a phone number is bound, 0 sends the app to bind one
        a.profile.addProperty("phoneStatus", a.phoneNumber != null ? 1 : 0);
        JsonObject o = s.ok(ProfileApi.view(s, a, a));
        JsonObject auth = new JsonObject();
        auth.addProperty("uid", a.uid);
        auth.addProperty("accessToken", a.accessToken);
        auth.addProperty("refreshToken", a.refreshToken);
        auth.addProperty("expiresIn", 7 * 24 * 3600);
        o.add("authorization", auth);
        return o;
    }
}
