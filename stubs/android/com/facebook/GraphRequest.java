// Stand-in for GraphRequest of the Facebook SDK (a sign-in service's client, not rebuilt; nothing is sent).
// A "me" request is answered, on the main looper, from the account the test set up
// (LoginManager.setTestAccount) if the request's token is that account's: the requested "fields" among
// id, name, first_name, last_name and email (id and name when no fields are asked for).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        StandInState.TestAccount account = StandInState.get().testAccount;
        String fields = parameters.getString("fields", "id,name");
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (account != null && accessToken != null && accessToken.getToken().equals(account.token())) {
                me = answer(account, fields);
            }
            if (callback != null) callback.onCompleted(me, new GraphResponse());
        });
    }

    private static JSONObject answer(StandInState.TestAccount account, String fields) {
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String value;
                switch (field.trim()) {
                    case "id": value = account.id; break;
                    case "name": value = account.firstName + " " + account.lastName; break;
                    case "first_name": value = account.firstName; break;
                    case "last_name": value = account.lastName; break;
                    case "email": value = account.email; break;
                    default: value = null;
                }
                if (value != null) me.put(field.trim(), value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
