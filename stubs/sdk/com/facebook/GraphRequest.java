// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): answers the "me" and
// "my friends" requests from account data in the JSON file that the system property
// facebook.graph names ({"id", "name", "friends": [{"id", "name"}]}), for the current access token
// only. Without that data, or for another token, the response carries an error. Callbacks arrive
// on the main thread.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private interface Reply {
        void send(JSONObject account, GraphResponse response);
    }

    private final AccessToken mAccessToken;
    private final Reply mReply;

    private GraphRequest(AccessToken accessToken, Reply reply) {
        mAccessToken = accessToken;
        mReply = reply;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken,
            final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, (account, response) -> {
            if (account != null) {
                account.remove("friends");
            }
            callback.onCompleted(account, response);
        });
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken,
            final GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, (account, response) -> callback.onCompleted(
                account == null ? null : account.optJSONArray("friends"), response));
    }

    /**
     * Returns nothing, unlike the real SDK, whose executeAsync returns the GraphRequestAsyncTask
     * it starts.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject account;
            try {
                account = readAccount();
            } catch (IOException | JSONException | FacebookException e) {
                mReply.send(null, new GraphResponse(new FacebookException(e.toString())));
                return;
            }
            mReply.send(account, new GraphResponse(null));
        });
    }

    private JSONObject readAccount() throws IOException, JSONException {
        String path = System.getProperty("facebook.graph");
        // Tokens are compared by reference, so a token only matches if it is the very object set
        // as current.
        if (path == null || mAccessToken == null
                || mAccessToken != AccessToken.getCurrentAccessToken()) {
            throw new FacebookException("Invalid OAuth access token");
        }
        JSONObject account = new JSONObject(
                new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        account.getJSONArray("friends");
        return account;
    }
}
