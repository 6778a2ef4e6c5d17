package com.belvotia.teenstweens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import backend.BackendServer;

import com.belvotia.teenstweens.data.UserPreferences;

import io.realm.Realm;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: the backend stand-in on a free loopback port, reached through the JVM proxy
 * setting as NetModule's URL stays unchanged, its certificate trusted; a new database for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  protected static BackendServer backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = BackendServer.start(0);
    System.setProperty("https.proxyHost", "127.0.0.1");
    System.setProperty("https.proxyPort", String.valueOf(backend.port()));
    System.setProperty("javax.net.ssl.trustStore", BackendServer.keyStore().getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.KEY_STORE_PASSWORD);
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
    System.clearProperty("https.proxyHost");
    System.clearProperty("https.proxyPort");
    System.clearProperty("javax.net.ssl.trustStore");
    System.clearProperty("javax.net.ssl.trustStorePassword");
  }

  @Before
  public void newDatabase() {
    Realm.deleteRealm(App.globals(context()).getRealmConfig());
    // Robolectric's MediaPlayer plays any source for 3 s.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
  }

  @After
  public void idleAfter() {
    idle();
  }

  protected static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  protected static UserPreferences preferences() {
    return App.globals(context()).getUserPreferences();
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds (network and database work is threaded). */
  protected static void idleUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not reached in 10 s");
      }
      idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    idle();
  }

  /** Views of the type under root, with the text if given. */
  protected static <T extends View> List<T> views(View root, Class<T> type, String text) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root) && (text == null
        || text.equals(((TextView) root).getText().toString()))) {
      found.add(type.cast(root));
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        found.addAll(views(((ViewGroup) root).getChildAt(i), type, text));
      }
    }
    return found;
  }

  /** Logs a seeded user in as LoginVM leaves it: credentials, user data, logged in. */
  protected static void loggedInAs(String user, String password) {
    com.belvotia.teenstweens.api.NetService net = App.globals(context()).getNetService();
    Map<String, Object> body = new java.util.HashMap<>();
    body.put("user", user);
    body.put("password", password);
    String token = net.doLogin(body).toBlocking().first().getSessionToken();
    preferences().saveUserCredentials(user, token);
    preferences().saveUserInfo(net.getUserData().toBlocking().first());
    preferences().saveUserNickname(net.getUserData().toBlocking().first().getNickname());
    preferences().setLoggedIn(true);
  }
}
