// Stand-in for AccessToken of the Facebook SDK (a sign-in service's client, not rebuilt): the token of a
// signed-in account. The current token is kept per running application, in memory; changing it notifies
// the AccessTokenTrackers that are tracking.
package com.facebook;

import java.util.ArrayList;
import java.util.Objects;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return StandInState.get().currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        StandInState state = StandInState.get();
        AccessToken old = state.currentAccessToken;
        state.currentAccessToken = accessToken;
        if (Objects.equals(old == null ? null : old.token, accessToken == null ? null : accessToken.token)) return;
        for (AccessTokenTracker tracker : new ArrayList<>(state.trackers)) {
            tracker.onCurrentAccessTokenChanged(old, accessToken);
        }
    }
}
