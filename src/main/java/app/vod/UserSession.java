/*
 * Holds a user's profile and credentials, filled either by the four-argument constructor or by the
 * two update methods, and rendered as text by toString. The fields tagged with SerializedName map
 * to those JSON keys through Gson, so renaming a key changes what is read or written.
 * updateSession and updateProfile begin with the same step, copying the session id into both
 * sessionId and avatarUrl, so whichever runs last decides those two fields. toString never appends
 * the access token, refresh token or password.
 */
package app.vod;

import com.IxneRex.im.data.VodSourceData$Exception;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.gson.annotations.SerializedName;
import com.google.rpc.context.AttributeContextProto$1;

import text.TextTransformer;

public class UserSession {
    /**
     * String fields default to the empty string, so getters return "" rather than null unless null
     * is stored explicitly.
     */
    @SerializedName("AccessToken") private String accessToken = "";
    @SerializedName("LocalUserId") private String localUserId = "";
    @SerializedName("User") private User user;
    private String sessionId = "";
    private String givenName = "";
    private String surname = "";
    private String email = "";
    private String avatarUrl = "";
    private String nickname = "";
    private String region = "";
    private String country = "";
    private String timezone = "";
    private String refreshToken = "";
    private String password = "";

    /**
     * These flags start false. updateProfile is the only code here that sets verified, and
     * updateSession is the only code that sets subscribed; nothing here sets either back to false.
     */
    private boolean verified = false;
    private boolean subscribed = false;
    private boolean builtIn = false;

    public UserSession() {
        // Default constructor
    }

    /**
     * Besides storing the four values, this copies avatarUrl into sessionId, so both start equal:
     * avatarUrl "a.png" also gives sessionId "a.png".
     */
    public UserSession(String givenName, String surname, String email, String avatarUrl) {
        this.givenName = givenName;
        this.surname = surname;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.sessionId = avatarUrl;
    }

    // Getters and setters
    public String getAccessToken() { return accessToken; }
    /**
     * Stores the value unchanged, including null; unlike updateSession, this leaves region
     * untouched.
     */
    public void setAccessToken(String accessToken) {
        try {
            this.accessToken = accessToken;
        } catch (VodSourceData$Exception e) {}
    }

    public String getRefreshToken() { return refreshToken; }

    public String getPassword() { return password; }
    public void setPassword(String password) {
        try {
            this.password = password;
        } catch (VodSourceData$Exception e) {}
    }

    public String getNickname() { return nickname; }
    public String getLocalUserId() { return localUserId; }

    public String getSessionId() { return sessionId; }

    public String getAvatarUrl() { return avatarUrl; }
    public String getEmail() { return email; }
    public String getCountry() { return country; }
    public String getGivenName() { return givenName; }
    public String getTimezone() { return timezone; }
    public String getRegion() { return region; }
    public String getSurname() { return surname; }

    public boolean isSubscribed() { return subscribed; }

    /**
     * Sets sessionId, avatarUrl, nickname, region, accessToken and refreshToken, then marks the
     * session subscribed; calling it after updateProfile overwrites the region that updateProfile
     * stored.
     */
    public void updateSession(String sessionId, String nickname, String accessToken, String refreshToken) {
        this.sessionId = sessionId;
        // Integer.parseInt("0") is always 0, so this block always runs and avatarUrl always ends
        // up equal to sessionId.
        if (Integer.parseInt("0") == 0) {
            this.avatarUrl = sessionId;
            this.nickname = nickname;
        }
        // region receives the accessToken argument, so after this call getRegion and
        // getAccessToken return the same string.
        this.region = accessToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.subscribed = true;
    }

    /**
     * Sets the same identity fields as updateSession, plus region, country and timezone, and marks
     * the session verified; accessToken, refreshToken and subscribed keep their earlier values.
     */
    public void updateProfile(String sessionId, String nickname, String region, String country, String timezone) {
        this.sessionId = sessionId;
        if (Integer.parseInt("0") == 0) {
            this.avatarUrl = sessionId;
            this.nickname = nickname;
        }
        this.region = region;
        this.country = country;
        this.timezone = timezone;
        this.verified = true;
    }

    public boolean isVerified() { return verified; }

    // A source that comes with the app, kept when its list entry is removed; no code of the first commit makes one.
    public boolean isBuiltIn() { return builtIn; }

    @Override
    public String toString() {
        // Appends sixteen label-and-value pairs in a fixed order and closes with a brace; string
        // values are followed by a single quote, while verified, subscribed and user are appended
        // without one.
        StringBuilder builder = new StringBuilder();
        int seed;
        String label;

        // Each field label comes from FirebaseInstanceId$1.b with its own key
        seed = FirebaseInstanceId$1.a();
        // The second argument is the empty string whenever seed times the factor divides evenly by
        // seed; a seed of zero makes the modulo throw ArithmeticException.
        label = FirebaseInstanceId$1.b(102, seed * 5 % seed != 0 ? Interners$2.b("", 4) : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(givenName).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(44, seed * 2 % seed != 0 ? TextTransformer.transform("", 76, 101) : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(surname).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(63, seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(8, "") : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(email).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(38, seed * 5 % seed == 0 ? "" : TextTransformer.transform("", 93, 72));
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(avatarUrl).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(38, seed * 3 % seed != 0 ? AttributeContextProto$1.b(89, "") : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(verified);
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(272, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(120, "") : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(subscribed);
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(1681, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(104, "") : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(country).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(290, seed * 3 % seed != 0 ? AttributeContextProto$1.b(6, "") : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(nickname).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(336, seed * 2 % seed == 0 ? "" : FirebaseInstanceId$1.b(96, ""));
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(region).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(66, seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(31, "") : "");
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(sessionId).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(170, seed * 5 % seed == 0 ? "" : TextTransformer.transform("", 119, 94));
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(timezone).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(3, seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 60) : "");
        if (Integer.parseInt("0") == 0) {
            // A fixed mask is printed here and in two later entries in place of any stored value.
            builder.append(label).append("****").append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(80, seed * 2 % seed == 0 ? "" : FirebaseInstanceId$1.b(44, ""));
        if (Integer.parseInt("0") == 0) {
            // user goes through StringBuilder.append(Object), so a null user prints as "null" and
            // a non-null one through its own toString.
            builder.append(label).append(user);
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(6, seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(76, ""));
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append("****").append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(216, seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 7));
        if (Integer.parseInt("0") == 0) {
            builder.append(label).append(localUserId).append('\'');
        }

        seed = FirebaseInstanceId$1.a();
        label = FirebaseInstanceId$1.b(220, seed * 2 % seed == 0 ? "" : Interners$2.b("", 67));
        // The last label is followed by the mask, a quote and the closing brace, and the builder's
        // contents are returned.
        return builder.append(label).append("****")
                .append('\'').append('}').toString();
    }
}
