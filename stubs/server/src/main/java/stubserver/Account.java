/*
 * Part of the stand-in backend (see StubServer): one user account as the server keeps it.
 */
package stubserver;

import com.google.gson.JsonObject;

public final class Account {
    public final String uid;
    public String countryCode;
    public String phoneNumber;
    public String email;
    public String username;
    public String password;
    public String authId;
    public String accessToken;
    public String refreshToken;
    /** Where the user is, as the app last reported it (geo/callback); null until then. */
    public String region;
    public Double latitude;
    public Double longitude;
    /** The public profile, under the JSON names the app reads (nickName, headImg, gender...). */
    public final JsonObject profile = new JsonObject();

    Account(String uid) {
        this.uid = uid;
        profile.addProperty("uId", uid);
    }
}
