/*
 * Exercises the upload of scores and the handling of refused credentials against the HTTPS
 * backend. The first test rates an exercise for a user with no uploaded results, waits for the
 * stored rating, and runs UploadScoreService. It waits until the rating is marked reported, then
 * reads the server's copy back, which must match the game id, score and last attempt date. The
 * second test checks that a wrong password is refused, and that an unknown session token gets 401
 * and logs the user out.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Rating;
import com.belvotia.teenstweens.data.UploadScoreService;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class UploadScoreTest extends AppTest {

  /**
   * Queries the Exercise by id and returns its rating, or null while none is stored; findFirst
   * returns null for an unknown id, and this then throws.
   */
  private static Rating ratingOf(String exerciseId) {
    Realm realm = App.globals(context()).getRealm();
    Rating rating = realm.where(Exercise.class).equalTo(Exercise.ID, exerciseId).findFirst().getRating();
    realm.close();
    return rating;
  }

  @Test
  public void pendingRatingIsUploadedThenMarkedReported() {
    loggedInAs("ben", "ben123");
    ExerciseManager manager = new ExerciseManager(context());
    // subscribe with no handlers only starts the rating, which completes off the main thread,
    // hence the wait below.
    manager.rateExercise("L101", "E101-1", 3).subscribe();
    idleUntil(() -> ratingOf("E101-1") != null);
    final Rating rating = ratingOf("E101-1");
    assertFalse(rating.isReportedToServer());

    // The service is driven directly with the upload action, flags 0 and start id 1.
    Robolectric.buildService(UploadScoreService.class,
        new Intent(context(), UploadScoreService.class).setAction(UploadScoreService.ACTION_UPDATE_SCORE))
        .create().startCommand(0, 1);
    idleUntil(rating::isReportedToServer);

    // toBlocking().first() waits for the first list the call emits.
    List<MyResults> mine = App.globals(context()).getNetService().getMyResults().toBlocking().first();
    assertEquals(1, mine.size());
    // The server keeps each uploaded result as sent, so the round trip must preserve the game id,
    // the score 3, and the rating's last attempt date.
    assertEquals("E101-1 3 " + rating.getLastAttemptDate(),
        mine.get(0).getGameId() + " " + mine.get(0).getScoreInt() + " " + mine.get(0).getDate());
    manager.release();
  }

  /** A wrong password is refused; a stale token gets 401 and NetModule sends the user to log in. */
  @Test
  public void wrongCredentialsAreRefused() {
    NetService net = App.globals(context()).getNetService();
    Map<String, Object> body = new HashMap<>();
    body.put("user", "ana");
    body.put("password", "wrong");
    // The server answers a wrong password with result false and no token, not with an HTTP error.
    assertFalse(net.doLogin(body).toBlocking().first().getResult());

    loggedInAs("ana", "ana123");
    // The server never issued this token, so authenticate rejects it with 401 and "Invalid
    // session".
    preferences().saveUserCredentials("ana", "stale-token");
    try {
      net.getUserData().toBlocking().first();
      // Thrown when the call succeeds; the catch below handles only HttpException, so this fails
      // the test.
      throw new AssertionError("no error");
    } catch (HttpException e) {
      assertEquals(401, e.code());
    }
    assertFalse(preferences().isLoggedIn());
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }
}
