// Stand-in for an identity provider's token service (Google's ID tokens): this host has no
// Google account service. Tokens are "payload.signature", the payload a Base64url JSON of
// sub/email/name/aud/exp, signed with HMAC-SHA256 under a key this process makes; the sign-in
// stand-in issues them, the backend stand-in checks them as a backend checks Google's signature.
package idp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class IdTokens {
    private static final byte[] KEY = new SecureRandom().generateSeed(32);
    private static final long LIFETIME_SECONDS = 3600;

    private IdTokens() {
    }

    /**
     * A signed ID token for this account, issued to the app whose client id is [audience]; without
     * an e-mail claim when [email] is null (an account that shares none).
     */
    public static String issue(String email, String displayName, String audience) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", Integer.toHexString((email != null ? email : displayName).toLowerCase().hashCode()));
        if (email != null) {
            claims.addProperty("email", email);
        }
        claims.addProperty("name", displayName);
        claims.addProperty("aud", audience);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + LIFETIME_SECONDS);
        String payload = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return payload + "." + sign(payload);
    }

    /** The token's claims when its signature, audience and expiry hold; null otherwise. */
    public static JsonObject verify(String token, String audience) {
        int dot = token == null ? -1 : token.indexOf('.');
        if (dot < 0 || !MessageDigest.isEqual(sign(token.substring(0, dot)).getBytes(StandardCharsets.US_ASCII),
                token.substring(dot + 1).getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(new String(
                Base64.getUrlDecoder().decode(token.substring(0, dot)), StandardCharsets.UTF_8)).getAsJsonObject();
        boolean valid = claims.get("aud").getAsString().equals(audience)
                && claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000;
        return valid ? claims : null;
    }

    private static String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
