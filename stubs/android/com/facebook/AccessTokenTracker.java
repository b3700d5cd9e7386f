// Stand-in for AccessTokenTracker of the Facebook SDK (a sign-in service's client, not rebuilt): told when the
// current AccessToken changes, while tracking (which starts when it is made).
package com.facebook;

public abstract class AccessTokenTracker {
    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    /**
     * Unlike the Facebook SDK, this stub has no stopTracking.
     */
    public void startTracking() {
        StandInState.get().trackers.add(this);
    }
}
