// Part of the Facebook SDK stand-in (not an SDK class): the state the stand-in keeps per running
// application (found through ActivityThread), so that nothing carries over from one application to the next
// (e.g. from test to test): the current AccessToken, the tracking AccessTokenTrackers, the login callback and the test account.
package com.facebook;

import com.facebook.login.LoginResult;

import java.util.LinkedHashSet;
import java.util.Set;

public final class StandInState {
    /** An account a test signs in with (see LoginManager.setTestAccount); email may be null. */
    public static final class TestAccount {
        public final String id;
        public final String firstName;
        public final String lastName;
        public final String email;

        public TestAccount(String id, String firstName, String lastName, String email) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
        }

        public String token() {
            return "test-token-" + id;
        }
    }

    private static Object application;
    private static StandInState state;

    AccessToken currentAccessToken;
    final Set<AccessTokenTracker> trackers = new LinkedHashSet<>();
    public TestAccount testAccount;
    public FacebookCallback<LoginResult> loginCallback;

    private StandInState() {
    }

    public static synchronized StandInState get() {
        Object app = currentApplication();
        if (state == null || app != application) {
            application = app;
            state = new StandInState();
        }
        return state;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
