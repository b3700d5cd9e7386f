// Stand-in for FacebookException of the Facebook SDK (a sign-in service's client, not rebuilt).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
