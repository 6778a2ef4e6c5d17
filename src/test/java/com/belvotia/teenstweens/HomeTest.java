package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.adapters.LessonsAdapter;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.databinding.HomeFragmentBinding;
import com.belvotia.teenstweens.databinding.LessonExercisesBinding;
import com.belvotia.teenstweens.databinding.PagerExercisesLessonBinding;
import com.belvotia.teenstweens.fragments.HomeFragment;
import com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

public class HomeTest extends AppTest {

  /** Validates a term as UnlockTermActivity does, where the unlock itself is not under test. */
  static void validated(String termId) {
    ExerciseManager manager = new ExerciseManager(context());
    manager.validateTerm(manager.getTermById(termId)).subscribe();
    idle();
    manager.release();
  }

  /** Starts the home screen and waits until its lesson list is filled. */
  static ActivityController<HomeActivity> startHome() {
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
    RecyclerView list = homeBinding(home).recyclerView;
    idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    return home;
  }

  /** Ana logged in with term 1 validated: the home screen, once its lesson list is filled. */
  static ActivityController<HomeActivity> startHomeWithTerm1() {
    loggedInAs("ana", "ana123");
    validated("T1");
    return startHome();
  }

  static HomeFragmentBinding homeBinding(ActivityController<HomeActivity> home) {
    HomeFragment fragment = (HomeFragment) home.get().getSupportFragmentManager()
        .findFragmentById(R.id.fragment_content);
    return DataBindingUtil.getBinding(fragment.getView());
  }

  /** The button of term index + 1 (index 0 to 2) on the home screen. */
  static View termButton(ActivityController<HomeActivity> home, int index) {
    ViewGroup column = (ViewGroup) ((ViewGroup) homeBinding(home).getRoot()).getChildAt(1);
    return ((ViewGroup) column.getChildAt(0)).getChildAt(index + 1);
  }

  /** Lays the list out and returns the row view at the position. */
  static View row(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The first exercise card (the current page, added first) of the pager at the list position. */
  static LessonExercisesBinding firstCard(RecyclerView list, int position) {
    PagerExercisesLessonBinding pager = DataBindingUtil.getBinding(row(list, position));
    return DataBindingUtil.getBinding(pager.pager.getChildAt(0));
  }

  @Test
  public void homeShowsTheSeasonLessonsAndExpandsOne() {
    loggedInAs("ana", "ana123");
    // Progress saved on the server from another device: the first exercise of lesson 102.
    MyResults result = new MyResults();
    result.setGameId("E102-1");
    result.setScore("OK3");
    result.setDate(1000L);
    App.globals(context()).getNetService().saveResults(Collections.singletonList(result)).toBlocking().first();
    validated("T1");

    ActivityController<HomeActivity> home = startHome();
    HomeFragmentBinding binding = homeBinding(home);
    RecyclerView list = binding.recyclerView;
    LessonsAdapter adapter = (LessonsAdapter) list.getAdapter();

    // Merged: E102-1 rated, its lesson open. Term 1 selected; progress: 1 of term 1's 6
    // exercises, averaged over the 3 terms.
    ExerciseManager manager = new ExerciseManager(context());
    assertEquals(3, manager.getLessonById("L102").getExercises().get(0).getRating().getScore());
    manager.release();
    assertTrue(termButton(home, 0).isSelected());
    ProgressBar progress = (ProgressBar) ((ViewGroup) termButton(home, 0).getParent().getParent()).getChildAt(1);
    assertEquals(5, progress.getProgress());

    // Headers L101, L102, the last open lesson expanded under its header into 3 exercise cards.
    assertEquals(3, adapter.getItemCount());
    assertEquals("L102", ((LessonPagerExercisesVM) adapter.getDataAt(2)).getLesson().getObjectId());
    PagerExercisesLessonBinding pager = DataBindingUtil.getBinding(row(list, 2));
    assertEquals(3, pager.pager.getAdapter().getCount());
    // Its first card is bright: E102-1 is open and, being done, opens the random game too.
    assertEquals(1f, firstCard(list, 2).exerciseA.getAlpha(), 0);
    assertEquals(1f, firstCard(list, 2).randomExercise.getAlpha(), 0);

    // Tapping the L101 header expands it and collapses L102.
    row(list, 0).performClick();
    idle();
    assertEquals(3, adapter.getItemCount());
    assertEquals("L101", ((LessonPagerExercisesVM) adapter.getDataAt(1)).getLesson().getObjectId());
  }

  /** Once a locked term has been unlocked and shown, a tap on another term shows that one. */
  @Test
  public void afterAnUnlockAnotherTermCanBeChosen() {
    ActivityController<HomeActivity> home = startHomeWithTerm1();
    termButton(home, 2).performClick();
    idle();
    validated("T3");
    idleUntil(() -> termButton(home, 2).isSelected());

    termButton(home, 0).performClick();
    idle();
    assertTrue(termButton(home, 0).isSelected());
  }
}
