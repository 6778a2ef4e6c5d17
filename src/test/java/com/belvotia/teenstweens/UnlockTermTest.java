/*
 * Walks a logged-in user through unlocking terms. Home with no validated term requests
 * UnlockTermActivity, whose back press finishes it. On the unlock screen, an unknown code shows
 * the errorQr dialog, and a QR tap starts the scanner for a result. The scanned code fills the
 * field, and its confirmation validates T1 and unlocks lesson L101. Back on home, tapping the
 * third term button requests its code, which switches the lesson list to term 3. unlockRequested
 * waits for home's start request and checks its target, while check types a code and presses the
 * form's button through codeForm's binding.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.UnlockTermActivity;
import com.belvotia.teenstweens.adapters.LessonsAdapter;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.databinding.FragmentQrRequestBinding;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class UnlockTermTest extends AppTest {

  /**
   * Looked up on each use instead of cached, so it always reads the binding of whichever view is
   * currently the first child of fragment_content.
   */
  private static FragmentQrRequestBinding codeForm(ActivityController<UnlockTermActivity> unlock) {
    ViewGroup content = unlock.get().findViewById(R.id.fragment_content);
    return DataBindingUtil.getBinding(content.getChildAt(0));
  }

  /** Home asks for the code of a term when it is started with none or a locked term is tapped. */
  private static Intent unlockRequested(ActivityController<HomeActivity> home) {
    // peek leaves the intent queued for the get below; pausing and stopping home mirrors it being
    // covered by the new screen.
    idleUntil(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
    home.pause().stop();
    Intent intent = shadowOf(home.get()).getNextStartedActivity();
    assertEquals(UnlockTermActivity.class.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /**
   * The idle calls let the typed text be taken up before the click and let the click's result
   * settle before the caller asserts.
   */
  private static void check(ActivityController<UnlockTermActivity> unlock, String code) {
    codeForm(unlock).editText.setText(code);
    idle();
    codeForm(unlock).button.performClick();
    idle();
  }

  @Test
  public void lockedTermAsksForItsCodeWhichUnlocksIt() {
    loggedInAs("ana", "ana123");
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

    // No term validated yet: back on the unlock screen closes the app.
    Intent request = unlockRequested(home);
    ActivityController<UnlockTermActivity> unlock = Robolectric.buildActivity(UnlockTermActivity.class, request).setup();
    unlock.get().onBackPressed();
    assertTrue(unlock.get().isFinishing());

    // A wrong code shows the error; a tap on the QR picture starts the scanner, and the scanned
    // code of term 1 then unlocks it.
    unlock = Robolectric.buildActivity(UnlockTermActivity.class, request).setup();
    // An unknown code, which must leave the activity open and show the error dialog.
    check(unlock, "KIDS-X9");
    KusDialogFragment error = (KusDialogFragment) unlock.get().getSupportFragmentManager().findFragmentByTag("errorQr");
    assertEquals(context().getString(R.string.term_unlock_error_title), error.getTitle());
    codeForm(unlock).qr.performClick();
    // The scan request is answered with RESULT_OK and the scanner's result extra, as a real scan
    // would deliver it.
    ShadowActivity.IntentForResult scan = shadowOf(unlock.get()).getNextStartedActivityForResult();
    assertEquals(Intents.Scan.ACTION, scan.intent.getAction());
    shadowOf(unlock.get()).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "KIDS-T1"));
    idle();
    assertEquals("KIDS-T1", codeForm(unlock).editText.getText().toString());
    codeForm(unlock).button.performClick();
    idle();
    assertTrue(unlock.get().isFinishing());
    // A fresh manager reads the stored state, which confirms the unlock was saved; it is released
    // at the end of the test.
    ExerciseManager manager = new ExerciseManager(context());
    assertTrue(manager.getTermById("T1").getValidated());
    assertFalse(manager.getLessonById("L101").getLocked());

    // Home shows term 1; tapping the locked term 3 asks for its code, which switches to it.
    home.restart().resume();
    RecyclerView list = HomeTest.homeBinding(home).recyclerView;
    // The term buttons and lessons are only usable once the adapter has items.
    idleUntil(() -> list.getAdapter().getItemCount() > 0);
    HomeTest.termButton(home, 2).performClick();
    unlock = Robolectric.buildActivity(UnlockTermActivity.class, unlockRequested(home)).setup();
    check(unlock, "KIDS-T3");
    assertTrue(unlock.get().isFinishing());
    home.restart().resume();
    idle();
    assertTrue(manager.getTermById("T3").getValidated());
    assertTrue(HomeTest.termButton(home, 2).isSelected());
    LessonsAdapter adapter = (LessonsAdapter) list.getAdapter();
    // Position 1 is expected to hold the view model of lesson L301, which shows the list switched
    // to term 3.
    assertEquals("L301", ((LessonPagerExercisesVM) adapter.getDataAt(1)).getLesson().getObjectId());
    manager.release();
  }
}
