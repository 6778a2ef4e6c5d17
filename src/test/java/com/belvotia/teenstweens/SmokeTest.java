package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void splashRoutesToLogin() {
    ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    Intent next = shadowOf(c.get()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
