// Stand-in for CallbackManager of the Facebook SDK (a sign-in service's client, not rebuilt). The stand-in's
// LoginManager starts no activity and delivers its results itself, so there is never an activity result
// for a CallbackManager to handle.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** Returns whether the result belonged to a Facebook request: never, in the stand-in. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
