/*
 * Every request carries a client and a grant type fixed by its kind, never chosen by the caller;
 * RefreshRequest alone adds a field, the refresh token, so each other kind is built from a client
 * only.
 */
package request

import com.brilabex.lib.auth.data.Client

/**
 * Token requests of the auth library; each kind has its own serializer in com.brilabex.lib.auth.data.
 */
sealed class AuthRequest(val client: Client, val grantType: String) {
    class BrilabexRequest(client: Client) : AuthRequest(client, "password")
    class DeviceRequest(client: Client) : AuthRequest(client, "device")
    class ExternalRequest(client: Client) : AuthRequest(client, "external")
    class FacebookRequest(client: Client) : AuthRequest(client, "facebook")
    class GoogleIdRequest(client: Client) : AuthRequest(client, "google_id")
    class GoogleRequest(client: Client) : AuthRequest(client, "google")
    class RefreshRequest(client: Client, val refreshToken: String) : AuthRequest(client, "refresh_token")
}
