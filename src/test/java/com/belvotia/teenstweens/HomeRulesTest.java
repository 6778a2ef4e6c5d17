package com.belvotia.teenstweens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM.STATE_COLLAPSED;
import static com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM.STATE_EXPANDED;
import static com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM.STATE_LOCKED;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.adapters.LessonsAdapter;
import com.belvotia.teenstweens.conf.ActivityModule;
import com.belvotia.teenstweens.conf.DaggerActivityComponent;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.viewmodel.HomeVM;
import com.belvotia.teenstweens.viewmodel.LessonExercisesVM;
import com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeRulesTest extends AppTest {

  /** What the home screen is asked to do, last call last. */
  private final List<String> calls = new ArrayList<>();
  private final HomeHandler home = new HomeHandler() {
    public void onOpenExercise(Lesson lesson, Exercise exercise) {
      calls.add("open " + exercise.getObjectId());
    }

    public void onTermUnlockRequested(Term term) {
      calls.add("unlock " + (term == null ? null : term.getObjectId()));
    }

    public void playLessonAudio(Lesson lesson) {
      calls.add("play " + lesson.getObjectId());
    }

    public void displayAlert(int title, int message) {
      calls.add("alert " + context().getResources().getResourceEntryName(title));
    }
  };

  private String last() {
    return calls.get(calls.size() - 1);
  }

  private static LessonsAdapter.LessonHeaderVM header(LessonsAdapter adapter, int position) {
    return (LessonsAdapter.LessonHeaderVM) adapter.getDataAt(position);
  }

  private static String pagerLesson(LessonsAdapter adapter, int position) {
    return ((LessonPagerExercisesVM) adapter.getDataAt(position)).getLesson().getObjectId();
  }

  /** Term T<number> with lessons L<number>01 onwards, of which only the one numbered locked is locked. */
  private static Term term(int number, int lessons, int locked) {
    Term term = new Term("T" + number, "S1");
    for (int i = 1; i <= lessons; i++) {
      Lesson lesson = new Lesson("L" + number + "0" + i);
      lesson.setName("Lesson " + number + "0" + i);
      lesson.setLocked(i == locked);
      term.addLesson(lesson);
    }
    return term;
  }

  @Test
  public void lessonsAdapterKeepsOneLessonExpandedRightUnderItsHeader() {
    Term term = term(1, 4, 4);
    ExerciseManager manager = new ExerciseManager(context());
    LessonsAdapter adapter = new LessonsAdapter(context(), home, manager, null, null);
    List<String> events = new ArrayList<>();
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int start, int count) {
        events.add("+" + start);
      }

      @Override
      public void onItemRangeRemoved(int start, int count) {
        events.add("-" + start);
      }
    });

    // The last open lesson starts expanded: L101 L102 L103 [L103] L104.
    adapter.setTerm(term);
    assertEquals(5, adapter.getItemCount());
    assertEquals("L103", pagerLesson(adapter, 3));
    assertArrayEquals(STATE_EXPANDED, header(adapter, 2).getState());
    assertArrayEquals(STATE_LOCKED, header(adapter, 4).getState());

    // Expanding L101 first collapses L103: L101 [L101] L102 L103 L104.
    header(adapter, 0).toggle();
    assertEquals(5, adapter.getItemCount());
    assertEquals("L101", pagerLesson(adapter, 1));
    assertArrayEquals(STATE_COLLAPSED, header(adapter, 3).getState());
    // A locked header does not open; tapping the open one closes it.
    header(adapter, 4).toggle();
    header(adapter, 0).toggle();
    assertEquals(4, adapter.getItemCount());
    // L102 opens under its header at row 2; the same term again keeps it open.
    header(adapter, 1).toggle();
    adapter.setTerm(term);
    assertEquals("L102", pagerLesson(adapter, 2));
    assertEquals(List.of("+3", "-3", "+1", "-1", "+2"), events);

    // The last open lesson also when a locked one comes before it: L201 L202 L203 [L203].
    adapter.setTerm(term(2, 3, 2));
    assertEquals("L203", pagerLesson(adapter, 3));
    manager.release();
  }

  @Test
  public void exerciseCardsFollowTheLessonProgress() {
    loggedInAs("ana", "ana123");
    HomeTest.validated("T1");
    ExerciseManager manager = new ExerciseManager(context());
    Lesson lesson = manager.getLessonById("L101");
    FragmentManager fragments = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
    LessonExercisesVM[] cards = new LessonExercisesVM[3];
    Runnable newCards = () -> {
      for (int i = 0; i < 3; i++) {
        cards[i] = new LessonExercisesVM(context(), lesson, i, home, manager, fragments);
      }
    };
    newCards.run();

    // Before the audio: it can be played, the exercises ask to listen first.
    cards[0].playAudio();
    assertEquals("play L101", last());
    cards[0].execute(null, 0);
    assertEquals("alert _listen_audio_alert_title", last());

    // Audio heard: the first exercise opens; the second asks for the first; no random game yet.
    manager.completePlayAndUnlockNext("L101").subscribe();
    idle();
    newCards.run();
    cards[0].execute(null, 0);
    assertEquals("open E101-1", last());
    cards[1].execute(null, 0);
    assertEquals("alert _complete_exercise0_alert_title", last());
    cards[0].execute(null, 3);
    assertEquals("alert _empty_random_exercise_title", last());

    // First two done: the random game of the lesson opens; the third asks before starting.
    manager.rateExercise("L101", "E101-1", 3).subscribe();
    manager.rateExercise("L101", "E101-2", 2).subscribe();
    idle();
    newCards.run();
    cards[0].execute(null, 3);
    assertEquals("open X101", last());
    cards[2].execute(null, 0);
    idle();
    assertTrue(fragments.findFragmentByTag("dialogLastExercise") instanceof KusDialogFragment);
    cards[2].onRightButton();
    assertEquals("open E101-3", last());

    // A locked lesson only tells to finish the lessons before.
    LessonExercisesVM locked = new LessonExercisesVM(context(), manager.getLessonById("L102"), 0, home, manager, fragments);
    locked.playAudio();
    assertEquals("alert _complete_exercise2_alert_title", last());
    manager.release();
  }

  @Test
  public void homeSelectsTheLastValidatedTermAndAsksForLockedOnes() {
    loggedInAs("ana", "ana123");
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    HomeVM[] model = new HomeVM[1];
    Runnable newModel = () -> model[0] = new HomeVM(DaggerActivityComponent.builder()
        .globalComponent(App.globals(context())).activityModule(new ActivityModule(activity)).build(),
        home, new Bundle(), activity.getSupportFragmentManager());

    // No term validated: the unlock screen is asked for without a term.
    newModel.run();
    idle();
    assertEquals("unlock null", last());
    model[0].onDestroy();

    // T1 and T2 validated: T2 is selected; the locked T3 is asked for, the selection stays.
    HomeTest.validated("T1");
    HomeTest.validated("T2");
    newModel.run();
    idle();
    assertArrayEquals(new boolean[] {false, true, false}, model[0].getSelectedTerm());
    model[0].onTermClicked(2);
    assertEquals("unlock T3", last());
    assertArrayEquals(new boolean[] {false, true, false}, model[0].getSelectedTerm());
    // While that unlock is pending, another tap asks for T3 again; back on screen it is dropped.
    model[0].onTermClicked(0);
    assertEquals("unlock T3", last());
    model[0].onStart();
    model[0].onTermClicked(0);
    assertArrayEquals(new boolean[] {true, false, false}, model[0].getSelectedTerm());

    // Finishing T2's last lesson offers the next term; accepting asks for the locked T3.
    App.askForNewTerm = true;
    model[0].onTermClicked(1);
    ExerciseManager manager = new ExerciseManager(context());
    for (String exercise : new String[] {"E201-1", "E201-2", "E201-3"}) {
      manager.rateExercise("L201", exercise, 3).subscribe();
      idle();
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    KusDialogFragment dialog = (KusDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogNewTerm");
    assertEquals(context().getString(R.string.term_completed_alert_title), dialog.getTitle());
    model[0].onRightButton();
    assertEquals("unlock T3", last());
    model[0].onDestroy();
    manager.release();
  }
}
