// Stand-in for GraphResponse of the Facebook SDK (a sign-in service's client, not rebuilt): the answer to a
// GraphRequest, handed to its callback beside the JSON object.
package com.facebook;

public class GraphResponse {
}
