package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTest {

  private String routeFromSplash() {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  @Test
  public void splashAsksToLogInThenGoesHomeOnceLoggedIn() {
    assertEquals(LoginActivity.class.getName(), routeFromSplash());
    loggedInAs("ana", "ana123");
    assertEquals(HomeActivity.class.getName(), routeFromSplash());
  }
}
