// Stand-in for FacebookCallback of the Facebook SDK (a sign-in service's client, not rebuilt): told how a
// login attempt ended.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
