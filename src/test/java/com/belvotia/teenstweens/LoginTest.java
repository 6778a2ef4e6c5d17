/*
 * Drives the login screen through Robolectric as a user would. Each test opens LoginActivity,
 * types into the bound fields and taps the action button only where a real tap could. It then
 * waits for the outcome and reads it from the next started activity, the saved preferences, the
 * password field's visibility, a dialog in the fragment's child manager, or the GATracker log
 * lines. openLogin must run before any other helper, because it sets the three fields they read.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.activities.SplashActivity;
import com.belvotia.teenstweens.databinding.LoginFragmentBinding;
import com.belvotia.teenstweens.fragments.LoginFragment;
import com.belvotia.teenstweens.util.Delayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The login screen as a user fills it in: LoginActivity, LoginFragment and LoginVM. */
public class LoginTest extends AppTest {
  /**
   * Set by openLogin and read by every helper below.
   */
  private LoginActivity activity;
  private LoginFragment fragment;
  private LoginFragmentBinding binding;

  private void openLogin() {
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    idle();
    // Looked up after idling, so the fragment already has its view; the binding is the data
    // binding attached to that view.
    fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    binding = DataBindingUtil.getBinding(fragment.getView());
  }

  private Button actionButton() {
    // The first Button in the fragment's view tree is taken as the action button.
    return views(fragment.getView(), Button.class, null).get(0);
  }

  private void type(String user, String password) {
    binding.etFirst.setText(user);
    binding.etPassword.setText(password);
    // Idling after setText lets the queued main-looper work run before the button state is read.
    idle();
  }

  /** Clicks the action button as a tap does (only when shown and enabled). */
  private void press() {
    // checkedPerformClick clicks only a shown, enabled view, so pressing a disabled button fails
    // the test instead of passing silently.
    assertTrue(shadowOf(actionButton()).checkedPerformClick());
  }

  private Intent nextStarted() {
    // getNextStartedActivity removes the intent it returns, so a later call yields the next one or
    // null.
    return shadowOf(activity).getNextStartedActivity();
  }

  private boolean loginReported(String value) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GATracker")) {
      // The login event is matched by its action and value parameters; the wrong-password test
      // waits for value 0.
      if (item.msg.contains("&ea=login") && item.msg.contains("&ev=" + value)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void buttonNeedsBothFieldsAndWrongPasswordStaysOnLogin() {
    openLogin();
    assertFalse(actionButton().isEnabled());
    type("ana", "");
    assertFalse(actionButton().isEnabled());
    type("", "ana123");
    assertFalse(actionButton().isEnabled());
    type("ana", "wrong");
    // Both fields non-empty is enough to enable the button; only the server can reject a wrong
    // password.
    assertTrue(actionButton().isEnabled());

    press();
    // Waiting for the login event shows the reply was handled before checking that nothing moved
    // on.
    idleUntil(() -> loginReported("0"));
    assertNull(nextStarted());
    assertFalse(activity.isFinishing());
    assertFalse(preferences().isLoggedIn());
    // The password field stays shown, unlike the nickname step, where it goes.
    assertEquals(View.VISIBLE, binding.etPassword.getVisibility());
  }

  @Test
  public void goodLoginReachesHomeAndTheNextStartSkipsLogin() {
    openLogin();
    type("ana", "ana123");
    press();
    idleUntil(() -> activity.isFinishing());
    assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertEquals("Ana", preferences().getUserNickname());

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Advancing the main looper by the splash delay runs the splash's delayed navigation, which
    // skips login because the user is now saved.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Delayer.SPLASH_DELAY));
    assertEquals(HomeActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void userWithoutNicknameChoosesOneThenReachesHome() {
    openLogin();
    type("ben", "ben123");
    press();
    // Ben has no nickname, so the same form becomes the nickname step: the password field goes,
    // and the first field is emptied and shows the nickname hint.
    idleUntil(() -> binding.etPassword.getVisibility() == View.GONE);
    assertEquals(context().getString(R.string.nicknameVC_nickname_placeholder), binding.etFirst.getHint());
    assertEquals("", binding.etFirst.getText().toString());
    assertFalse(actionButton().isEnabled());
    // Not logged in yet: the login completes only after a nickname is chosen.
    assertFalse(preferences().isLoggedIn());

    binding.etFirst.setText("Benny");
    idle();
    press();
    idleUntil(() -> activity.isFinishing());
    assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertEquals("Benny", preferences().getUserNickname());
    // The nickname is also stored on the server, read back through the net service.
    assertEquals("Benny", App.globals(context()).getNetService().getUserData().toBlocking().first().getNickname());
  }

  @Test
  public void userOfAnotherLevelGetsTheErrorDialog() {
    openLogin();
    type("dan", "dan123");
    press();
    // The error dialog is added to the fragment's child manager under the tag errorLogin.
    idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("errorLogin") != null);
    DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("errorLogin");
    assertNotNull(dialog.getDialog());
    assertTrue(dialog.getDialog().isShowing());
    assertNull(nextStarted());
    assertFalse(preferences().isLoggedIn());
  }
}
