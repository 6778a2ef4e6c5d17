/*
 * Follows a logout from the home screen to the next login. A score that exists only locally is
 * made, then the drawer's Logout row is tapped and confirmed. The upload service is run with the
 * intent the activity queued, and the restart through the splash is checked. Checks span the
 * screen, the server reached through the net service, and the local database, read through an
 * ExerciseManager that is created and released around each use.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.activities.SplashActivity;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.databinding.HomeActivityBinding;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.util.Delayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

public class LogoutTest extends AppTest {

  @Test
  public void logoutUploadsTheScoresAndTheNextStartAsksToLogIn() {
    loggedInAs("ana", "ana123");
    // Term 1 is validated so that its lesson L101 can be played and rated.
    HomeTest.validated("T1");
    // A score that the server has not seen yet.
    ExerciseManager manager = new ExerciseManager(context());
    // The play and the rating of 3 change only the local database; idling lets both subscriptions
    // finish before the manager is released.
    manager.completePlayAndUnlockNext("L101").subscribe();
    manager.rateExercise("L101", "E101-1", 3).subscribe();
    idle();
    manager.release();
    ActivityController<HomeActivity> home = HomeTest.startHome();

    // The drawer shows the user and the rows Home, Rankings, Logout.
    HomeActivityBinding drawer = DataBindingUtil.getBinding(
        ((ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0));
    // The drawer header is the parent of the drawer list; child 1 shows the full name and child 2
    // the nickname.
    ViewGroup header = (ViewGroup) drawer.recyclerview.getParent();
    assertEquals("Ana Lopez", ((TextView) header.getChildAt(1)).getText().toString());
    assertEquals("Ana", ((TextView) header.getChildAt(2)).getText().toString());
    assertEquals(3, drawer.recyclerview.getAdapter().getItemCount());
    // Position 2 is the third drawer row, laid out through HomeTest.row; its label is the row's
    // child 1.
    TextView logoutRow = (TextView) ((ViewGroup) HomeTest.row(drawer.recyclerview, 2)).getChildAt(1);
    assertEquals(context().getString(R.string.menuVC_logout), logoutRow.getText().toString());

    // Logout asks first; confirming starts the upload for the logout and logs the user out.
    ((ViewGroup) logoutRow.getParent()).performClick();
    idle();
    // The confirmation dialog is found under the tag "dialog logout"; its confirm control is child
    // 1 of the view's third child.
    KusDialogFragment dialog = (KusDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("dialog logout");
    assertEquals(context().getString(R.string.logout_alert_title), dialog.getTitle());
    ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2)).getChildAt(1).performClick();
    idle();
    // Confirming logs the user out at once, before any upload has run.
    assertFalse(preferences().isLoggedIn());
    // The activity only queues the service, so the test builds the service itself from that
    // intent.
    Intent upload = shadowOf(home.get()).getNextStartedService();
    assertEquals(UploadScoreService.ACTION_UPDATE_SCORE_LOGOUT, upload.getAction());

    // The service sends the score with the user's credentials, then restarts from the splash.
    Robolectric.buildService(UploadScoreService.class, upload).create().startCommand(0, 1);
    // peekNextStartedActivity leaves the splash intent queued, so it can be taken below.
    idleUntil(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
    // The server now holds E101-1 with score 3, which existed only locally, so the upload sent it.
    List<MyResults> onServer = App.globals(context()).getNetService().getMyResults().toBlocking().first();
    assertEquals("E101-1", onServer.get(0).getGameId());
    assertEquals(3, onServer.get(0).getScoreInt());
    Intent restart = shadowOf(home.get()).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

    // The splash deletes the local data of the user who left and asks to log in.
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, restart).setup();
    // Running the splash delay lets the splash clear the previous user's data and move on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Delayer.SPLASH_DELAY));
    assertEquals(LoginActivity.class.getName(),
        shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    // A fresh manager reads the cleared database: term 1 is no longer validated, the rating is
    // gone and L101 is locked again.
    manager = new ExerciseManager(context());
    assertFalse(manager.getTermById("T1").getValidated());
    assertNull(manager.getLessonById("L101").getExercises().get(0).getRating());
    assertTrue(manager.getLessonById("L101").getLocked());
    manager.release();
  }
}
