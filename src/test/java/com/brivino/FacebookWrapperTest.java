/*
 * Exercises FacebookWrapper's static API end to end under Robolectric: login and the friend
 * queries it fills, logout, auto-login, invite, like, link share and picture share. Each Facebook
 * screen is started for a result and replied to by answer, which feeds the result back through the
 * activity so the wrapper's handling runs. The system property facebook.graph points the Graph
 * requests at a JSON file. When it is unset, those requests fail, and the failure tests depend on
 * that. Success is read from the callbacks in received, the AppEvents log and the stored
 * auto-login flag.
 */
package com.brivino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.TextView;

import com.brivino.solitaire.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.FutureTask;

public class FacebookWrapperTest extends GameTest {
    /**
     * This preference marks a stored login. Tests read it to see whether a login succeeded, and
     * write it to act as an earlier run.
     */
    private static final String AUTO_LOGIN = "PKFbIsAutoLogin";

    /** Plays the user on the Facebook screen that the app started last. */
    private Intent answer(int resultCode) {
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivityForResult removes the intent it returns, so each answer consumes
        // one started screen. When nothing was started it gives null, which autoStart's test
        // checks for directly.
        Intent screen = shadow.getNextStartedActivityForResult().intent;
        // The returned data is an empty Intent; only resultCode differs between tests.
        shadow.receiveResult(screen, resultCode, new Intent());
        idle();
        return screen;
    }

    private void startAndLogIn() {
        System.setProperty("facebook.graph", getClass().getResource("/graph.json").getPath());
        start("");
        FacebookWrapper.logout();
        FacebookWrapper.login();
        answer(Activity.RESULT_OK);
    }

    @Test
    public void loginFetchesUserAndFriendsAndTellsTheGame() throws Exception {
        // This clears the once-per-run flag so this login's friend count is logged: two friends
        // give cld_friend_num_2.
        FbAnalytics.sReportToday = false;
        startAndLogIn();
        assertTrue(CldComm.sharedPrefs().getBoolean(AUTO_LOGIN, false));
        assertTrue(logs("AppEvents").contains("cld_friend_num_2"));
        assertEquals(Collections.singletonList("loginResultCallback(true)"), received());
        // The picture downloads fail here (no network): no empty file may stay to block a retry.
        FutureTask<Void> downloads = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(downloads);
        downloads.get();
        assertFalse(new File(FacebookWrapper.getFriendPicByFBID(1001)).exists());
    }

    @Test
    public void friendQueriesAnswerFromTheList() {
        startAndLogIn();
        // Index 0 holds the user ahead of the friends, yet getFriendCount reports 2. Index 2 is
        // the last friend, 3003.
        assertEquals(1001L, FacebookWrapper.getUserID());
        assertEquals(2, FacebookWrapper.getFriendCount());
        assertEquals(1001L, FacebookWrapper.getFriendIdByIdx(0));
        assertEquals(3003L, FacebookWrapper.getFriendIdByIdx(2));
        assertEquals("Bob Friend", FacebookWrapper.getFriendNameByFBID(2002));
        // An id that is not in the list returns this fallback string, not null.
        assertEquals("Unkown", FacebookWrapper.getFriendNameByFBID(4004));
        assertEquals(activity.getApplicationInfo().dataDir + "/1001/2002.jpg",
                FacebookWrapper.getFriendPicByFBID(2002));
    }

    @Test
    public void logoutClearsSoTheNextLoginFillsAfresh() {
        startAndLogIn();
        FacebookWrapper.logout();
        assertFalse(CldComm.sharedPrefs().getBoolean(AUTO_LOGIN, true));
        // -1, not 0, means no list is held, and the next login fills the list again.
        assertEquals(-1, FacebookWrapper.getFriendCount());
        FacebookWrapper.login();
        answer(Activity.RESULT_OK);
        assertEquals(2, FacebookWrapper.getFriendCount());
    }

    @Test
    public void autoStartLogsInOnlyAfterAStoredLoginAndBeforeOneSucceeds() {
        startAndLogIn();
        // autoStart starts a login only when the stored flag is true and no login has succeeded in
        // this run. After the login above it does nothing, and after logout the flag is false, so
        // again it does nothing.
        FacebookWrapper.autoStart();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        FacebookWrapper.logout();
        FacebookWrapper.autoStart();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A login stored by an earlier run.
        CldComm.sharedPrefsEditor().putBoolean(AUTO_LOGIN, true).commit();
        FacebookWrapper.autoStart();
        assertEquals("login", answer(Activity.RESULT_OK).getAction());
        assertEquals(2, FacebookWrapper.getFriendCount());
    }

    @Test
    public void failedLoginsLeaveTheListEmptyAndTheGameUntold() {
        start("");
        FacebookWrapper.logout();
        FacebookWrapper.login();
        answer(Activity.RESULT_OK); // no Graph data: the Graph answers with an error
        FacebookWrapper.logout();
        System.setProperty("facebook.graph", getClass().getResource("/graph.json").getPath());
        // With the Graph file now set, only the user's reply decides the outcome. Both a cancel
        // and an error result must leave the list unfetched and the game uncalled.
        FacebookWrapper.login();
        answer(Activity.RESULT_CANCELED);
        FacebookWrapper.login();
        answer(Activity.RESULT_FIRST_USER);
        assertEquals(-1, FacebookWrapper.getFriendCount());
        assertFalse(CldComm.sharedPrefs().getBoolean(AUTO_LOGIN, false));
        assertTrue(received().isEmpty());
    }

    @Test
    public void aLoginAfterAFailedFetchFetchesAgain() throws Exception {
        start("");
        File friendWithoutName = new File(activity.getCacheDir(), "graph.json");
        Files.write(friendWithoutName.toPath(), "{\"id\": \"1001\", \"name\": \"Ann\", \"friends\": [{\"id\": \"2\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        FacebookWrapper.logout();
        FacebookWrapper.login();
        answer(Activity.RESULT_OK); // no Graph data: the me request fails
        // The user entry parses, but the friend without a name makes the friends request fail.
        // This login therefore fails at its second step.
        System.setProperty("facebook.graph", friendWithoutName.getPath());
        FacebookWrapper.login();
        answer(Activity.RESULT_OK); // the friends request fails
        System.setProperty("facebook.graph", getClass().getResource("/graph.json").getPath());
        // Each failed fetch must leave login able to start over. The third login, with full data,
        // reports success exactly once.
        FacebookWrapper.login();
        answer(Activity.RESULT_OK);
        assertEquals(2, FacebookWrapper.getFriendCount());
        assertEquals(Collections.singletonList("loginResultCallback(true)"), received());
    }

    @Test
    public void inviteOpensWithTheInviteLinksAndReportsSuccess() {
        start("");
        // As with like and share, idle runs before the screen is looked for, so the posted work
        // has started it by then.
        FacebookWrapper.invite();
        idle();
        Intent screen = answer(Activity.RESULT_OK);
        assertEquals(activity.getString(R.string.facebook_invite_url), screen.getStringExtra("applink_url"));
        assertEquals(activity.getString(R.string.facebook_invite_preview),
                screen.getStringExtra("preview_image_url"));
        assertTrue(logs("AppEvents").contains("cld_invite"));
        assertEquals(Collections.singletonList("inviteResultCallback(true)"), received());
    }

    @Test
    public void likeShowsTheLikeDialogAndItsCancelTellsTheGame() {
        start("");
        FacebookWrapper.like("Like us for a free deal");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Like us", shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.facebook_like_url),
                dialog.findViewById(R.id.like_view).getTag());
        assertEquals("Like us for a free deal",
                ((TextView) dialog.findViewById(R.id.text_info)).getText().toString());
        // Cancelling the dialog still reports likeResultCallback(true), so the game is not told
        // whether the user liked.
        dialog.cancel();
        idle();
        assertEquals(Collections.singletonList("likeResultCallback(true)"), received());
    }

    @Test
    public void shareOpensTheLinkShareAndReportsSuccessWithTheMark() {
        start("");
        FacebookWrapper.share("text");
        idle();
        Intent screen = answer(Activity.RESULT_OK);
        assertEquals(activity.getString(R.string.app_name), screen.getStringExtra("title"));
        assertEquals(activity.getString(R.string.facebook_share_content),
                screen.getStringExtra("description"));
        assertEquals(Uri.parse(activity.getString(R.string.facebook_share_url)),
                screen.getParcelableExtra("url"));
        // A mark set before share goes into the ok event name, here cld_share_ok_win, and is reset
        // to normal once the share completes.
        FacebookWrapper.sShareMark = "win";
        FacebookWrapper.share();
        idle();
        answer(Activity.RESULT_OK);
        assertEquals(Arrays.asList("shareResultCallback(true)", "shareResultCallback(true)"), received());
        assertTrue(logs("AppEvents").containsAll(Arrays.asList("cld_share_ok_normal", "cld_share_ok_win")));
        assertEquals("normal", FacebookWrapper.sShareMark);
    }

    @Test
    public void cancelledOrFailedShareTellsTheGameNothingAndResetsTheMark() {
        start("");
        // RESULT_CANCELED plays a cancelled share and RESULT_FIRST_USER a failed one. Each must
        // still reset the mark.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER}) {
            FacebookWrapper.sShareMark = "win";
            FacebookWrapper.share();
            idle();
            answer(result);
            assertEquals("normal", FacebookWrapper.sShareMark);
        }
        assertTrue(received().isEmpty());
        // Only the activation logged at start remains, so neither outcome logged a share event.
        assertEquals(Collections.singletonList("activateApp com.brivino.solitaire"), logs("AppEvents"));
    }

    @Test
    public void sharePicSharesTheDecodedPictureAndLogsTheMark() throws Exception {
        start("");
        File picture = new File(activity.getCacheDir(), "score.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 PNG is written to the cache. Reading the width back from the shared bitmap
            // shows that the file was decoded, not passed on as a path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The two-argument form sets the mark for this share, and the one-argument form logs it as
        // normal.
        FacebookWrapper.sharePic(picture.getPath(), "daily");
        idle();
        Intent screen = answer(Activity.RESULT_OK);
        Bitmap shared = (Bitmap) screen.getParcelableArrayListExtra("photos").get(0);
        assertEquals(8, shared.getWidth());
        FacebookWrapper.sharePic(picture.getPath());
        idle();
        answer(Activity.RESULT_OK);
        assertTrue(logs("AppEvents").containsAll(Arrays.asList("cld_share_ok_daily", "cld_share_ok_normal")));
        assertEquals("normal", FacebookWrapper.sShareMark);
        // Picture shares log the ok event but call none of the game's callbacks.
        assertTrue(received().isEmpty());
    }
}
