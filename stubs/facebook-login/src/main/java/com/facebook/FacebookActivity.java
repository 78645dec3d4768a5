// Stand-in for the Facebook SDK's log-in activity (facebook-common), which logs in through the
// Facebook app or facebook.com; this host reaches neither. It takes the place of the served class
// of the same name (the app's classes come first on the class path). It logs in with the device's
// first Facebook account (AccountManager, type com.facebook.auth.login) and answers as the SDK's
// log-in does: an access token for the requesting app id with the requested permissions (the
// token issued by idp.IdTokens, with the account's e-mail if its name is one), or a cancelled
// result when the device has no account.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginClient;

import java.util.Collections;
import java.util.Date;

import idp.IdTokens;

public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("com.facebook.LoginFragment:Request");
        LoginClient.Request request = extras == null ? null : extras.getParcelable("request");
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.facebook.auth.login");
        LoginClient.Result result;
        if (request == null || accounts.length == 0) {
            result = LoginClient.Result.createCancelResult(request, "User canceled log in.");
        } else {
            // An account made with a phone number has no e-mail address to share.
            String name = accounts[0].name;
            String email = name.contains("@") ? name : null;
            long now = System.currentTimeMillis();
            AccessToken token = new AccessToken(IdTokens.issue(email, name, request.getApplicationId()),
                    request.getApplicationId(), Integer.toHexString(name.toLowerCase().hashCode()),
                    request.getPermissions(), Collections.emptySet(), Collections.emptySet(),
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(now + 3_600_000L), new Date(now),
                    new Date(now + 90L * 86_400_000L), "facebook");
            result = LoginClient.Result.createTokenResult(request, token);
        }
        setResult(result.code == LoginClient.Result.Code.SUCCESS ? RESULT_OK : RESULT_CANCELED,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        finish();
    }
}
