/*
 * Sets up process-wide services at startup and reports the last exercise when the app goes to the
 * background. onCreate plants a Timber tree for warnings and errors, builds the component that
 * globals() returns, sets a default font through ViewPump and starts OneSignal. A lifecycle
 * callback counts started activities, and when the count falls to zero it sends the id last stored
 * through setLastExeId to GATracker once, then clears it.
 */
package com.belvotia.teenstweens;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.conf.AppModule;
import com.belvotia.teenstweens.conf.DataModule;
import com.belvotia.teenstweens.conf.NetModule;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.util.OneSignalOpenedHandler;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import dagger.Component;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

import timber.log.Timber;

public class App extends Application {

  /**
   * Sentinel compared with equals; while mLastExeId holds it, nothing is reported when the app
   * goes to the background.
   */
  private static final String NO_ID = "this.exe.has.no.id";
  private static String mLastExeId;
  private int mAppState = 0;
  private GlobalComponent mGlobals;

  /**
   * Static, so these values last for the life of the process and are shared by every caller rather
   * than kept per activity.
   */
  public static boolean askForNewTerm = true;
  public static int selectedTermIdx;

  @Override
  protected void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    // MultiDex must be installed here, before onCreate, so classes in secondary dex files can load
    // on older Android versions.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Starts from the sentinel rather than null, so the equals check on stop does not meet a null
    // field unless setLastExeId is given null.
    mLastExeId = NO_ID;

    Timber.plant(
        new ProductionLogging()
    );
    // Built before the lifecycle callbacks are registered, since onActivityStopped reaches the
    // component through globals().
    mGlobals = DaggerApp_GlobalComponent.builder()
        .appModule(new AppModule(this))
        .build();
    ViewPump.init(ViewPump.builder()
        .addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/DINOffcPro.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            )
        )
        .build()
    );

    OneSignal.startInit(this)
        .setNotificationOpenedHandler(new OneSignalOpenedHandler(this))
        .init();

    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

      }

      @Override
      public void onActivityStarted(Activity activity) {
        mAppState++;
      }

      @Override
      public void onActivityResumed(Activity activity) {

      }

      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {
        mAppState--;
        // The next activity starts before the previous one stops, so the count reaches zero only
        // on going to the background: A starts (1), B starts (2), A stops (1), B stops (0), and
        // the event is sent.
        if (mAppState == 0 && !mLastExeId.equals(NO_ID)) {
          globals(App.this).getGATracker().send(
              GATracker.CATEGORY_EXERCISE,
              GATracker.ACTION_LAST_GAME,
              mLastExeId
          );
          // Reset so the same id is not sent again on the next background transition.
          mLastExeId = NO_ID;
        }
        // This is debug priority, so the tree planted in onCreate drops it through isLoggable.
        Timber.tag("ApplicationCycle").d("Stopped mAppState=%s", String.valueOf(mAppState));
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }
    });
  }

  public static void setLastExeId(String lastExeId) {
    mLastExeId = lastExeId;
  }

  public static App get(Context context) {
    // Throws ClassCastException if the application object is not an App.
    return (App) context.getApplicationContext();
  }

  public static GlobalComponent globals(Context context) {
    return ((App)context.getApplicationContext()).mGlobals;
  }
  /**
   * Timber calls log only for priorities that isLoggable accepts, so only warnings and above reach
   * Crashlytics and logcat.
   */
  private static class ProductionLogging extends Timber.Tree {
    private static final String DEFAULT_TAG = "KidsNUs";
    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
      if (tag == null)
        tag = DEFAULT_TAG;

      // Each accepted message also becomes a Crashlytics log line, and a throwable is recorded as
      // a non-fatal exception.
      FirebaseCrashlytics.getInstance().log(message);
      if (t != null) {
        FirebaseCrashlytics.getInstance().recordException(t);
      }

      // Messages up to 3999 characters go out in one call; 4000 and longer take the splitting
      // path.
      if (message.length() < MAX_LOG_LENGTH) {
        if (priority == Log.ASSERT) {
          Log.wtf(tag, message);
        } else {
          Log.println(priority, tag, message);
        }
        return;
      }

      // split by line, then split long lines into chunks of MAX_LOG_LENGTH
      int i = 0;
      int length = message.length();
      // Each pass prints one line in slices of at most MAX_LOG_LENGTH, without its newline; 9000
      // characters with no newline print as [0,4000), [4000,8000) and [8000,9000), then i becomes
      // 9001 and the loop ends.
      while (i < length) {
        int newline = message.indexOf('\n', i);
        if (newline == -1) {
          newline = length;
        }
        while (true) {
          int end = Math.min(newline, i + MAX_LOG_LENGTH);
          String part = message.substring(i, end);
          if (priority == Log.ASSERT) {
            Log.wtf(tag, part);
          } else {
            Log.println(priority, tag, part);
          }
          if (end >= newline) {
            // Steps past the newline that ended this line.
            i = end + 1;
            break;
          }
          i = end;
        }
      }
    }

    @Override protected boolean isLoggable(int priority) {
      // only warnings and above
      return (priority >= Log.WARN);
    }
  }


  @Singleton
  @Component(modules = { AppModule.class, NetModule.class, DataModule.class })
  public interface GlobalComponent {
    Context getContext();

    @Singleton
    Picasso getPicasso();

    @Singleton
    NetService getNetService();

    @Singleton
    ObjectMapper getObjectMapper();

    Delayer getDelayer();

    @Singleton
    GATracker getGATracker();

    @Singleton
    UserPreferences getUserPreferences();

    Realm getRealm();

    RealmConfiguration getRealmConfig();

    DataModule.InitialDataSetup getInitialDataSetup();

  }

}
