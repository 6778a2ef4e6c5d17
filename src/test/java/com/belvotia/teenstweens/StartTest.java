/*
 * Robolectric tests of where the splash screen leads and of the analytics report sent when the app
 * leaves the foreground. routeFromSplash resumes a new splash, lets its delay pass, and returns
 * the class it started. The first test expects the login screen and a score-upload service request
 * on a fresh start, then home and no service once a user is logged in. The second counts matching
 * GATracker log lines as two splash activities are stopped and one is restarted.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.activities.SplashActivity;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.util.Delayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class StartTest extends AppTest {

  /**
   * Advancing the main looper by exactly Delayer.SPLASH_DELAY runs the splash's delayed
   * navigation; next is null, and this throws, if nothing was started by then.
   */
  private String routeFromSplash() {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Delayer.SPLASH_DELAY));
    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  @Test
  public void splashAsksToLogInThenGoesHomeOnceLoggedIn() {
    Application app = (Application) context();
    assertEquals(LoginActivity.class.getName(), routeFromSplash());
    // Migration 1 forces a score upload on the first start only.
    Intent service = shadowOf(app).getNextStartedService();
    // Taking the intent from the queue leaves it empty, so the null check after the second start
    // proves that start asked for no service.
    assertEquals(UploadScoreService.class.getName(), service.getComponent().getClassName());
    assertEquals(UploadScoreService.ACTION_UPDATE_SCORE, service.getAction());
    loggedInAs("ana", "ana123");
    assertEquals(HomeActivity.class.getName(), routeFromSplash());
    assertNull(shadowOf(app).getNextStartedService());
  }

  /**
   * Counts log lines carrying the last_game_played action with the label set in the test below.
   */
  private static int lastGameHits() {
    int hits = 0;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GATracker")) {
      if (item.msg.contains("&ea=last_game_played, &el=E101-1")) {
        hits++;
      }
    }
    return hits;
  }

  @Test
  public void lastExerciseIsReportedOnceWhenTheAppLeavesTheForeground() {
    // The id that the report is expected to carry as its label.
    App.setLastExeId("E101-1");
    ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
    ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
    // Moving between activities keeps the app in the foreground.
    first.pause().stop();
    // The second splash is still started, so the app has not left the foreground yet.
    assertEquals(0, lastGameHits());
    second.pause().stop();
    // With both activities stopped, the app is in the background, and exactly one report has been
    // logged.
    assertEquals(1, lastGameHits());
    // Coming back and leaving again must not add a second report for the same exercise.
    second.start().stop();
    assertEquals(1, lastGameHits());
  }
}
