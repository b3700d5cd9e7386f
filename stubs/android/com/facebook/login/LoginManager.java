// Stand-in for LoginManager of the Facebook SDK (a sign-in service's client, not rebuilt; nothing is sent and
// no Facebook screen opens). A login attempt ends on the main looper: with no test account it is cancelled
// (the callback's onCancel); after a test's own call to the test hook setTestAccount(...) it signs that
// account in: the current AccessToken becomes the account's token (so the AccessTokenTrackers are told),
// then the registered callback gets onSuccess. logOut() clears the current token.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.StandInState;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: the account the next login attempts of the running application sign in with
     * (email may be null: an account that shares no email).
     */
    public static void setTestAccount(String id, String firstName, String lastName, String email) {
        StandInState.get().testAccount = new StandInState.TestAccount(id, firstName, lastName, email);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        StandInState.get().loginCallback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The permissions are accepted as asked: the test account grants them all. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            StandInState state = StandInState.get();
            StandInState.TestAccount account = state.testAccount;
            FacebookCallback<LoginResult> callback = state.loginCallback;
            if (account == null) {
                if (callback != null) callback.onCancel();
                return;
            }
            AccessToken token = new AccessToken(account.token());
            AccessToken.setCurrentAccessToken(token);
            if (callback != null) callback.onSuccess(new LoginResult());
        });
    }
}
