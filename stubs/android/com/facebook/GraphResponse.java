// Stand-in for GraphResponse of the Facebook SDK (a sign-in service's client, not rebuilt): the answer to a
// GraphRequest; its JSON object is null when the request's token belongs to no signed-in account.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
