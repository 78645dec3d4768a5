// Stand-in for Google Sign-In's hub activity (play-services-auth), which hands the request to
// Google Play services; this host has none. It takes the place of the served class of the same
// name (the app's classes come first on the class path). It signs in with the device's first
// Google account (AccountManager, type com.google) and answers as the hub does: the account with
// an ID token for the requesting client id (idp.IdTokens), or a cancelled status when the device
// has no account.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

import idp.IdTokens;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle config = getIntent().getBundleExtra("config");
        GoogleSignInOptions options = config == null ? null
                : config.<SignInConfiguration>getParcelable("config").zba();
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (options == null || accounts.length == 0) {
            setResult(RESULT_CANCELED, new Intent()
                    .putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        } else {
            String email = accounts[0].name;
            String idToken = options.isIdTokenRequested()
                    ? IdTokens.issue(email, email, options.getServerClientId()) : null;
            GoogleSignInAccount account = GoogleSignInAccount.zaa(
                    Integer.toHexString(email.toLowerCase().hashCode()), idToken, email, email, null, null,
                    null, System.currentTimeMillis() / 1000 + 3600, email, new HashSet<>(options.getScopes()));
            setResult(RESULT_OK, new Intent()
                    .putExtra("googleSignInAccount", account)
                    .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        }
        finish();
    }
}
