// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): a Graph response.
package com.facebook;

public class GraphResponse {
    private final FacebookException mError;

    GraphResponse(FacebookException error) {
        mError = error;
    }

    public FacebookException getError() {
        return mError;
    }
}
