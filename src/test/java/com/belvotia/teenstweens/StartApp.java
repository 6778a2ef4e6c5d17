/*
 * Drives the app like a user under Robolectric, from its launcher activity through up to ten
 * started activities, prints each screen's visible texts, then saves the last screen as a PNG.
 * start resolves the launcher intent and loops over screens. Each pass, follow builds the started
 * activity and winds down the one before it, run advances the main looper and picks up the next
 * started activity, and print walks the view tree. When the login screen settles and a user
 * property is set, logIn fills it in once and presses its button, and screenshot draws whatever
 * screen the loop ends on.
 */
package com.belvotia.teenstweens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.databinding.LoginFragmentBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not part of the test run): the backend stand-in comes up, the launcher
 * activity of the manifest is started as a tap on the app's icon does, each started activity is
 * followed and printed, and the last screen is saved as screens/last.png in the build directory.
 * With -Duser=... -Dpassword=... the login screen is filled in and its button pressed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
  /**
   * Bitmap size of the screenshot; the activity's decor is measured to exactly this size and a
   * dialog to at most this size.
   */
  private static final int WIDTH = 480;
  private static final int HEIGHT = 800;

  /**
   * Start id handed to each service that run starts; it is kept across run calls, so ids keep
   * rising from 1 over the whole session.
   */
  private int mServiceId;

  @Test
  public void start() throws Exception {
    // A null user means no login is attempted; a null password is typed as an empty string.
    String user = System.getProperty("user");
    String password = System.getProperty("password");

    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context().getPackageName());
    // The first launcher match of this package is used; get(0) throws IndexOutOfBoundsException
    // when the manifest declares none.
    ActivityInfo launcher = context().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
    // Setting the component makes the intent explicit, which follow needs in order to load the
    // activity class by name.
    intent.setClassName(launcher.packageName, launcher.name)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    System.out.println("Backend stand-in on 127.0.0.1:" + backend.port() + " (HTTPS proxy of the app)");
    System.out.println("Launcher intent: " + intent);

    ActivityController<? extends Activity> current = null;
    boolean loginTyped = false;
    // The cap of ten screens ends a loop of activities starting each other; otherwise the loop
    // stops at the first screen that starts no activity within its waits.
    for (int screen = 1; intent != null && screen <= 10; screen++) {
      current = follow(current, intent);
      Activity activity = current.get();
      // Let it settle (network and database work runs on other threads), then show it.
      intent = run(8);
      print(screen + ". " + activity.getClass().getName(), activity);
      // No activity after 8 steps (0.8 s of looper time) gets 40 more steps, so a screen that
      // moves on after up to 4.8 s of looper time is still followed.
      if (intent == null) {
        intent = run(40);
      }
      // The login is tried at most once, and only on a LoginActivity that stayed put through both
      // waits; after the press it waits up to 100 steps (10 s of looper time), and if nothing
      // starts, the screen is printed again with whatever the press changed.
      if (intent == null && user != null && !loginTyped && activity instanceof LoginActivity) {
        loginTyped = true;
        logIn((LoginActivity) activity, user, password);
        intent = run(100);
        if (intent == null) {
          print(screen + ". " + activity.getClass().getName() + " after the login", activity);
        }
      }
    }
    // current is not null here, because the launcher intent is non-null and the loop always runs
    // at least once.
    screenshot(current.get());
  }

  /** Builds the started activity; the one before it is paused, stopped, destroyed if finished. */
  private ActivityController<? extends Activity> follow(ActivityController<? extends Activity> previous,
      Intent intent) throws ClassNotFoundException {
    // The order matches a real switch: the old activity pauses, the new one is set up, and then
    // the old one stops; it is destroyed only if it called finish, otherwise it stays stopped.
    if (previous != null) {
      previous.pause();
    }
    Class<? extends Activity> activityClass =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup takes the new activity through create, start and resume with the given intent, so its
    // extras reach it.
    ActivityController<? extends Activity> next = Robolectric.buildActivity(activityClass, intent).setup();
    if (previous != null) {
      previous.stop();
      if (previous.get().isFinishing()) {
        previous.destroy();
      }
    }
    return next;
  }

  /**
   * Runs the main looper in steps of 100 ms (and gives other threads time), runs the services that
   * were started, and returns the next started activity, or null after the given steps.
   */
  private Intent run(int steps) throws Exception {
    for (int i = 0; i < steps; i++) {
      // Each step moves the paused main looper's clock 100 ms and runs what falls due; the 50 ms
      // sleep below lets background threads post their work back to it.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent service;
      // Drains every service started so far: each is created and given onStartCommand with flags 0
      // and the next start id.
      while ((service = shadowOf(application()).getNextStartedService()) != null) {
        System.out.println("   service started: " + service.getComponent().getShortClassName()
            + " " + service.getAction());
        Class<? extends Service> serviceClass =
            Class.forName(service.getComponent().getClassName())
                .asSubclass(Service.class);
        Robolectric.buildService(serviceClass, service).create().startCommand(0, ++mServiceId);
      }
      // Returns on the first started activity; any further ones stay queued for the next call.
      Intent next = shadowOf(application()).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(50);
    }
    return null;
  }

  private static Application application() {
    return RuntimeEnvironment.getApplication();
  }

  /** Types into the login screen's fields and presses its button, as the user does. */
  private void logIn(LoginActivity activity, String user, String password) {
    // Expects the login fragment in R.id.fragment_content with a view bound through data binding;
    // getBinding returns null otherwise.
    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    LoginFragmentBinding binding = DataBindingUtil.getBinding(fragment.getView());
    binding.etFirst.setText(user);
    binding.etPassword.setText(password == null ? "" : password);
    // Runs before the button is read so that reactions to the typed text, such as its enabled
    // state, are already in place.
    idle();
    Button button = views(fragment.getView(), Button.class, null).get(0);
    System.out.println("   typed user \"" + user + "\" and a password, pressed \"" + button.getText()
        + "\" (" + (button.isEnabled() ? "enabled" : "disabled") + ")");
    // The state is printed before the click because checkedPerformClick throws when the button is
    // not shown or not enabled.
    shadowOf(button).checkedPerformClick();
  }

  /** The activity's visible texts, then those of a dialog shown over it. */
  private static void print(String title, Activity activity) {
    System.out.println("== Screen " + title);
    List<String> texts = new ArrayList<>();
    collectTexts(activity.getWindow().getDecorView(), texts);
    System.out.println("   texts: " + (texts.isEmpty() ? "(none)" : String.join(" | ", texts)));
    // Only the latest dialog is checked, and only while it is showing.
    Dialog dialog = shownDialog();
    if (dialog != null) {
      texts.clear();
      collectTexts(dialog.getWindow().getDecorView(), texts);
      System.out.println("   dialog: " + (texts.isEmpty() ? "(none)" : String.join(" | ", texts)));
    }
  }

  private static Dialog shownDialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /**
   * Depth-first walk in child order; isShown is false when the view or any ancestor is hidden, so
   * the whole hidden subtree is skipped. For example, an empty field with hint User yields
   * "[User]", and a disabled Button reading Log in yields "button Log in (disabled)".
   */
  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      String text = textView.getText().toString();
      // The mask keeps only the variation bits, so the class bits do not affect the password
      // check; each character matched by "." becomes a bullet.
      int variation = textView.getInputType() & InputType.TYPE_MASK_VARIATION;
      if (!text.isEmpty() && variation == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
        text = text.replaceAll(".", "\u2022");
      }
      if (text.isEmpty() && textView.getHint() != null) {
        text = "[" + textView.getHint() + "]";
      }
      if (!text.trim().isEmpty()) {
        String kind = view instanceof Button ? "button " : "";
        texts.add(kind + text.trim().replace('\n', ' ') + (view.isEnabled() ? "" : " (disabled)"));
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), texts);
      }
    }
  }

  /** Draws the screen (and a dialog over it) at 480x800 into screens/last.png. */
  private void screenshot(Activity activity) throws Exception {
    idle();
    Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    View decor = activity.getWindow().getDecorView();
    // EXACTLY forces the decor to fill the bitmap; the dialog gets AT_MOST and is then centred.
    // For example, a 400x300 dialog is drawn at (40, 250), from (480-400)/2 and (800-300)/2.
    decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, WIDTH, HEIGHT);
    decor.draw(canvas);
    Dialog dialog = shownDialog();
    if (dialog != null) {
      View dialogDecor = dialog.getWindow().getDecorView();
      dialogDecor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST));
      int w = dialogDecor.getMeasuredWidth();
      int h = dialogDecor.getMeasuredHeight();
      dialogDecor.layout(0, 0, w, h);
      // 0x99 in the alpha byte is about 60% opaque black, which dims the screen behind the dialog.
      canvas.drawColor(0x99000000);
      // save and restore keep the centring translation from outliving the dialog's drawing.
      canvas.save();
      canvas.translate((WIDTH - w) / 2f, (HEIGHT - h) / 2f);
      dialogDecor.draw(canvas);
      canvas.restore();
    }
    // The build directory: test-classes/com/android/tools/test_config.properties is in it.
    File config = new File(getClass().getClassLoader().getResource(
        "com/android/tools/test_config.properties").toURI());
    // Five parents up from the file lead to tools, android, com, test-classes, and then the
    // directory that holds test-classes, where screens is created.
    File dir = new File(config.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(),
        "screens");
    // An existing last.png is overwritten; mkdirs also succeeds quietly when the directory already
    // exists.
    dir.mkdirs();
    File png = new File(dir, "last.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality argument of 100 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot of the last screen (" + activity.getClass().getSimpleName() + "): " + png);
  }
}
