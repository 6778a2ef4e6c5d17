/*
 * Drives the exercise screens end to end under Robolectric. Each test opens ExeActivity for an
 * exercise of the app's data, answers it through taps, swipes, drags or touches on the real views,
 * and reads the stars from the intent that would start ScoreExeActivity. The exe field holds the
 * screen opened by open(), and most helpers act on its fragment_content view, so open() must run
 * first. The score tests then build ScoreExeActivity from that intent, press Continue, and check
 * the upload service intent, the locks and the ratings stored in the Realm. Time moves only
 * through idle() and idleFor() on the main looper, apart from the real sleeps the whack-a-mole
 * test needs.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.activities.ExeActivity;
import com.belvotia.teenstweens.activities.ScoreExeActivity;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.fragments.ScoreExeFragment;
import com.belvotia.teenstweens.databinding.ToastViewBinding;
import com.belvotia.teenstweens.databinding.ToolbarAudioWidgetBinding;
import com.belvotia.teenstweens.databinding.ViewWhackaAMoleBinding;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.WhackTextView;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;
import com.belvotia.teenstweens.viewmodel.LessonExercisesVM;
import com.belvotia.teenstweens.viewmodel.WhackVM;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import link.fls.swipestack.SwipeStack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = "com.belvotia.teenstweens.viewmodel")
public class ExercisesTest extends AppTest {
  /**
   * This is the background colour that color() expects on a wrongly answered row after a check.
   */
  private static final int WRONG = 0xffef9a9a;
  /**
   * This is the screen opened by the latest open() call, and the helpers below read it.
   */
  private ActivityController<ExeActivity> exe;

  private static Exercise exercise(String id) {
    return realm().where(Exercise.class).equalTo(Exercise.ID, id).findFirst();
  }

  /** Opens the exercise as a lesson card does and waits for its instructions. */
  private void open(String exerciseId, String lessonId) {
    Exercise exercise = exercise(exerciseId);
    String instructions = exercise.getInstructions();
    Intent intent = ExeActivity.getCallingIntent(context(), exercise, lessonId);
    exe = Robolectric.buildActivity(ExeActivity.class, intent).setup();
    // The instructions appear only after the looper runs, so the test waits until exactly one view
    // shows them.
    idleUntil(() -> views(content(), TextView.class, instructions).size() == 1);
    // The toolbar lies outside the fragment content, so it is looked up in the whole window, and
    // it must show the lesson title string.
    Toolbar toolbar = views(exe.get().getWindow().getDecorView(), Toolbar.class, null).get(0);
    String title = context().getString(R.string.exercise_lesson_title);
    assertEquals(1, views(toolbar, TextView.class, title).size());
  }

  private View content() {
    return exe.get().findViewById(R.id.fragment_content);
  }

  private static void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Taps the view showing the text under root, or its clickable parent. */
  private static void click(View root, String text) {
    View view = views(root, TextView.class, text).get(0);
    // The test climbs to the first clickable ancestor, because the text view itself is often not
    // the click target.
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    // The text is the assertion message, so a disabled target names itself in the failure.
    assertTrue(text, view.isEnabled());
    view.performClick();
    idle();
  }

  /** The view of the dialog with the tag shown by the activity's fragment. */
  private static View dialog(FragmentActivity activity, String tag) {
    // The dialog belongs to the fragment in fragment_content, not to the activity, so it is looked
    // up in that fragment's child manager.
    Fragment dialog = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content)
        .getChildFragmentManager().findFragmentByTag(tag);
    return ((DialogFragment) dialog).getDialog().getWindow().getDecorView();
  }

  private TextView row(String text) {
    return views(content(), TextView.class, text).get(0);
  }

  private int color(String text) {
    return ((ColorDrawable) row(text).getBackground()).getColor();
  }

  private void tap(String... texts) {
    for (String text : texts) {
      // Idling before each tap lets the previous tap's updates land before the next row is found
      // and checked as enabled.
      idle();
      View row = row(text);
      assertTrue(text, row.isEnabled());
      row.performClick();
    }
    idle();
  }

  private void check() {
    View button = content().findViewById(R.id.actionButtonLayout);
    assertTrue(button.isEnabled());
    button.performClick();
    idle();
  }

  private static void touch(View view, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // The down time and the event time are both now, with meta state 0, and the event goes
    // straight to the view.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
  }

  /** The image of the last toast, the mark of an answer. */
  private static int toast() {
    // The image resource is read from the data binding of the latest toast's view.
    return ((ToastViewBinding) DataBindingUtil.getBinding(ShadowToast.getLatestToast().getView()))
        .getImageResource();
  }

  /** Stars handed to the score screen, or -1 when the exercise has not finished. */
  private int stars() {
    // The intent is peeked rather than taken, so stars() can be polled in a loop and the same
    // intent can still be read afterwards.
    Intent next = shadowOf(exe.get()).peekNextStartedActivity();
    if (next == null) {
      return -1;
    }
    assertEquals(ScoreExeActivity.class.getName(), next.getComponent().getClassName());
    // The arguments bundle is taken from the first key the extras return.
    Bundle args = next.getExtras().getBundle(next.getExtras().keySet().iterator().next());
    return args.getInt("score");
  }

  /** The audio model of the toolbar widget, after a tap on the widget if asked. */
  private AudioPlayerVM audio(boolean tap) {
    // Every view in the window is scanned, and the first one bound to the toolbar audio widget is
    // used.
    for (View view : views(exe.get().getWindow().getDecorView(), View.class, null)) {
      if (DataBindingUtil.getBinding(view) instanceof ToolbarAudioWidgetBinding) {
        if (tap) {
          assertTrue(view.isEnabled());
          view.performClick();
        }
        return ((ToolbarAudioWidgetBinding) DataBindingUtil.getBinding(view)).getModel();
      }
    }
    throw new AssertionError("no audio widget");
  }

  @Test
  public void multiOptionWithAudioAndWrongAnswersDialog() {
    open("E101-1", "L101");
    // After a tap on the widget the audio reports playing, and 1.3 seconds of clock later it has
    // stopped.
    assertTrue(audio(true).getPlaying());
    idleFor(1300);
    assertFalse(audio(false).getPlaying());
    tap("table");
    // A statement without a gap stays as it is.
    assertEquals(1, views(content(), TextView.class, "Which one is an animal?").size());
    check();
    assertEquals(WRONG, color("table"));
    tap("pen");
    check();
    // After a second wrong check the WrongAnswers dialog is shown; accepting it starts the audio
    // again.
    click(dialog(exe.get(), "WrongAnswers"), context().getString(R.string.accept_ok));
    assertTrue(audio(false).getPlaying());
    tap("cat");
    check();
    // After a right check, the next question appears once the completed delay has passed.
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    // The second question needs both picks before its check.
    tap("red", "blue");
    check();
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    // Two wrong checks and two right ones end at 2 stars.
    assertEquals(2, stars());
  }

  @Test
  public void fillGaps() {
    open("E101-2", "L101");
    tap("is");
    // The gap shows the tapped word before any check.
    assertEquals(1, views(content(), TextView.class, "I is ten years old.").size());
    check();
    assertEquals(WRONG, color("is"));
    tap("am");
    assertEquals(1, views(content(), TextView.class, "I am ten years old.").size());
    check();
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    tap("are");
    assertEquals(1, views(content(), TextView.class, "They are my friends.").size());
    check();
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    assertEquals(2, stars());
  }

  @Test
  public void matchImage() {
    open("E301-2", "L301");
    ImageView image = views(content(), ImageView.class, null).get(0);
    // The image loader hands its results over after a short delay of the clock.
    long end = System.currentTimeMillis() + 10000;
    while (image.getDrawable() == null) {
      assertTrue(System.currentTimeMillis() < end);
      // The clock moves in 100 ms steps, for at most 10 seconds of real time.
      idleFor(100);
    }
    tap("ball");
    check();
    assertEquals(WRONG, color("ball"));
    tap("tree");
    check();
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    assertEquals(2, stars());
  }

  private void swipe(boolean toTrue) {
    SwipeStack stack = views(content(), SwipeStack.class, null).get(0);
    float y = stack.getHeight() / 2f;
    float x = stack.getWidth() / 2f;
    // The drag runs from the middle of the stack by half its width: to the right for true and to
    // the left for false. With a width of 400 it goes from x 200 to 400, or to 0.
    float dx = (toTrue ? 1 : -1) * stack.getWidth() / 2f;
    touch(stack, MotionEvent.ACTION_DOWN, x, y);
    touch(stack, MotionEvent.ACTION_MOVE, x + dx / 2, y);
    touch(stack, MotionEvent.ACTION_MOVE, x + dx, y);
    touch(stack, MotionEvent.ACTION_UP, x + dx, y);
    idle();
  }

  @Test
  public void trueFalse() {
    open("E102-2", "L102");
    assertEquals(1, views(content(), TextView.class, "The sun is hot.").size());
    // A left swipe on the true statement shows the wrong toast.
    swipe(false);
    assertEquals(R.drawable.toast_wrong, toast());
    swipe(false);
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    // One wrong swipe against a total of 1 gives 2 stars, as calculateRating(1, 1) does.
    assertEquals(2, stars());
  }

  /** Drags the row up to where the row `to` is, as a long press and a move. */
  private void drag(String text, String to) {
    View list = content().findViewById(R.id.recyclerview);
    View row = row(text);
    float x = row.getLeft() + row.getWidth() / 2f;
    float y = row.getTop() + row.getHeight() / 2f;
    touch(list, MotionEvent.ACTION_DOWN, x, y);
    // A second of clock after the down lets the long press start the drag.
    idleFor(1000);
    // The offset ends 2 px above the target row's top. For a row at top 200 dragged to a row at
    // top 0, dy is -202.
    float dy = row(to).getTop() - row.getTop() - 2;
    // A small 10 px move up comes first, then the jump to the target.
    touch(list, MotionEvent.ACTION_MOVE, x, y - 10);
    touch(list, MotionEvent.ACTION_MOVE, x, y + dy);
    idleFor(100);
    touch(list, MotionEvent.ACTION_UP, x, y + dy);
    idleFor(1000);
  }

  private void order(String... texts) {
    // The rows are placed one slot at a time from the top, and the shown order is read again after
    // each drag. From This, is, my dog. towards is, This, my dog., slot 0 shows This, so is is
    // dragged onto This's place, and the later slots already match.
    for (int i = 0; i < texts.length; i++) {
      List<String> shown = new ArrayList<>();
      for (TextView view : views(content().findViewById(R.id.recyclerview), TextView.class, null)) {
        shown.add(view.getText().toString());
      }
      if (!shown.get(i).equals(texts[i])) {
        drag(texts[i], shown.get(i));
      }
    }
  }

  @Test
  public void dragNDrop() {
    open("E102-3", "L102");
    // The validator wants the answers' order, so this first order fails the check.
    order("is", "This", "my dog.");
    check();
    assertEquals(R.drawable.toast_wrong, toast());
    order("This", "is", "my dog.");
    check();
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    assertEquals(2, stars());
  }

  @Test
  public void whackAMole() throws Exception {
    open("E201-1", "L201");
    List<String> animals = Arrays.asList("cat", "dog", "bird", "fish", "horse");
    idleFor(Delayer.WHACK_A_MOLE_DELAY);
    // The go button is tapped only after the start delay has passed on the clock.
    click(content(), context().getString(R.string.whack_go));
    int hits = 0;
    int errors = 0;
    long start = System.currentTimeMillis();
    // The loop runs until the score screen's intent appears, with a limit of one minute of real
    // time.
    while (stars() == -1) {
      assertTrue(System.currentTimeMillis() - start < 60000);
      // Once the words are hit, a second passes per step and the game's ticks queue up meanwhile,
      // as on a busy screen.
      Thread.sleep(hits + errors < 6 ? 50 : 250);
      idleFor(hits + errors < 6 ? 100 : 1000);
      for (WhackTextView mole : views(content(), WhackTextView.class, null)) {
        ViewWhackaAMoleBinding binding = DataBindingUtil.getBinding((View) mole.getParent());
        WhackVM model = binding.getModel();
        // Only a mole that is shown or on its way up is tapped.
        boolean up = model.getState() == WhackVM.State.SHOWN || model.getState() == WhackVM.State.SHOWING;
        String word = mole.getText().toString();
        // A word the view shows already, not one still waiting for the next frame.
        if (up && mole.isEnabled() && word.length() > 0 && word.equals(model.getText())) {
          boolean right = animals.contains(word);
          // Right words are the animals. Taps stop at 4 right words and 2 wrong ones, and later
          // words are left alone.
          if (right && hits < 4 || !right && errors < 2) {
            mole.performClick();
            // The mark is drawn on the next frame, before the game's next tick hides the mole.
            binding.executePendingBindings();
            // A tapped right word must show the first colour, and a wrong word the second.
            assertEquals(right ? 0xff66bb6a : 0xffef5350, ((ColorDrawable) mole.getBackground()).getColor());
            if (right) hits++; else errors++;
          }
        }
      }
    }
    // 4 hits and 2 misses: two thirds right gives 2 stars, on one score screen only.
    assertEquals(2, stars());
    // The first score intent is consumed. After more time passes, no second one may have started.
    shadowOf(exe.get()).getNextStartedActivity();
    Thread.sleep(250);
    idle();
    assertNull(shadowOf(exe.get()).getNextStartedActivity());
  }

  private static Realm realm() {
    return App.globals(context()).getRealm();
  }

  private static Lesson lesson(String id) {
    return realm().where(Lesson.class).equalTo(Lesson.ID, id).findFirst();
  }

  /** Opens the score screen with the intent, taps Continue and sees it close after the upload. */
  private void scoreAndContinue(Intent intent, boolean lastOfLesson) {
    List<ShadowMediaPlayer> sounds = new ArrayList<>();
    // Every media player created from here on is recorded, so the finish sound's player can be
    // checked at the end.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    ActivityController<ScoreExeActivity> controller =
        Robolectric.buildActivity(ScoreExeActivity.class, intent).setup();
    ScoreExeActivity score = controller.get();
    click(score.findViewById(R.id.fragment_content), context().getString(R.string.common_continue));
    // The last exercise of a lesson first shows dialogFinish, which must be accepted before the
    // screen closes.
    if (lastOfLesson) {
      idleUntil(() -> score.getSupportFragmentManager().findFragmentById(R.id.fragment_content)
          .getChildFragmentManager().findFragmentByTag("dialogFinish") != null);
      click(dialog(score, "dialogFinish"), context().getString(R.string.accept_ok));
    }
    idleUntil(score::isFinishing);
    // Once the screen is finishing, the service it started must be the score upload, with the
    // update action.
    Intent upload = shadowOf(score).getNextStartedService();
    assertEquals(UploadScoreService.class.getName(), upload.getComponent().getClassName());
    assertEquals(UploadScoreService.ACTION_UPDATE_SCORE, upload.getAction());
    controller.pause().stop().destroy();
    // The finish sound's player is released with the screen.
    assertEquals(ShadowMediaPlayer.State.END, sounds.get(0).getState());
  }

  private static Intent scoreIntent(String lessonId, String exerciseId, int stars) {
    return ScoreExeActivity.getCallingIntent(context(),
        ScoreExeFragment.createArguments(lessonId, exerciseId, stars));
  }

  @Test
  public void pairsThenScoreScreenRatesUnlocksAndGoesHome() {
    // Realm data is changed only inside a transaction, so L101 is unlocked within one.
    realm().executeTransaction(realm -> lesson("L101").setLocked(false));
    open("E101-3", "L101");
    // Big with cold is a wrong pair, and the mark shows on cold.
    tap("big", "cold");
    assertEquals(WRONG, color("cold"));
    idleFor(Delayer.PAIRS_DELAY);
    for (String[] pair : new String[][] {{"big", "small"}, {"hot", "cold"}, {"day", "night"}}) {
      tap(pair);
      idleFor(Delayer.PAIRS_DELAY);
    }
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    // Robolectric does not launch started activities, so the score screen is built by hand from
    // the intent.
    Intent played = shadowOf(exe.get()).getNextStartedActivity();
    ScoreExeActivity score = Robolectric.buildActivity(ScoreExeActivity.class, played).setup().get();
    idle();
    assertEquals(2f, views(score.findViewById(R.id.fragment_content), RatingBar.class, null).get(0).getRating(), 0);
    // The finish sound started, so the next score screen plays the next one.
    assertEquals(1, preferences().getAudioPosition());
    // L102 stays locked until Continue saves the score of L101's last exercise.
    assertTrue(lesson("L102").getLocked());
    scoreAndContinue(played, true);
    assertEquals(2, exercise("E101-3").getRating().getScore());
    assertFalse(lesson("L102").getLocked());
    // A cancelled result from the score screen finishes the exercise screen.
    shadowOf(exe.get()).receiveResult(played, android.app.Activity.RESULT_CANCELED, null);
    assertTrue(exe.get().isFinishing());
    exe.pause().stop().destroy();

    // A later attempt rated 1 star leaves the stored score at 2 and counts a second attempt.
    scoreAndContinue(scoreIntent("L101", "E101-3", 1), true);
    assertEquals(2, exercise("E101-3").getRating().getScore());
    assertEquals(2, exercise("E101-3").getRating().getNumAttempts());
    assertTrue(exercise("E101-2").getLocked());
    // Scoring E101-1 with 3 stars unlocks E101-2. No finish dialog comes here, so lastOfLesson is
    // false.
    scoreAndContinue(scoreIntent("L101", "E101-1", 3), false);
    assertFalse(exercise("E101-2").getLocked());
  }

  @Test
  public void randomExerciseOfALessonScoresIntoIt() {
    // Unlocking L301 and E301-1 and giving E301-1 a score of 3 lets the card offer the lesson's
    // random exercise.
    realm().executeTransaction(realm -> {
      lesson("L301").setLocked(false);
      exercise("E301-1").setLocked(false);
      exercise("E301-1").addScore(3, realm);
    });
    Exercise[] opened = new Exercise[1];
    HomeHandler home = new HomeHandler() {
      @Override
      public void onOpenExercise(Lesson lesson, Exercise exercise) {
        assertEquals("L301", lesson.getObjectId());
        opened[0] = exercise;
      }

      @Override
      public void onTermUnlockRequested(Term term) {}

      @Override
      public void playLessonAudio(Lesson lesson) {}

      @Override
      public void displayAlert(int title, int message) {
        throw new AssertionError("alert instead of the random exercise");
      }
    };
    // Position 3 asks for the lesson's random exercise, which is reported through onOpenExercise;
    // an alert fails the test.
    new LessonExercisesVM(context(), lesson("L301"), 0, home, new ExerciseManager(context()), null)
        .execute(null, 3);
    assertEquals("X301", opened[0].getObjectId());
    open("X301", "L301");
    // Both swipes are right answers, so the score comes out at 3 stars.
    swipe(true);
    swipe(false);
    idleFor(Delayer.EXE_COMPLETED_DELAY);
    assertEquals(3, stars());
    scoreAndContinue(shadowOf(exe.get()).getNextStartedActivity(), false);
    assertEquals(3, exercise("X301").getRating().getScore());
    // Played as the lesson's random exercise, it counts for no exercise of the lesson.
    assertTrue(exercise("E301-2").getLocked());
  }
}
