// Stand-in for LoginResult of the Facebook SDK (a sign-in service's client, not rebuilt): a successful login.
package com.facebook.login;

public class LoginResult {
}
