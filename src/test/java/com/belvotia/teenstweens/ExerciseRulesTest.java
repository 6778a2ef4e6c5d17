/*
 * Checks the exercise rules apart from their screens: star ratings from
 * ValidatorFactory.calculateRating, whether each exercise's validator accepts a question's choice
 * ids, the scores of several whack-a-mole view models played side by side on the main looper, and
 * the gap text of a single-option model after taps. Exercises are read from the app's Realm by id,
 * and valid() pairs one question with the validator built for its exercise. The Robolectric config
 * sets the screen size and instruments the viewmodel package.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.conf.ActivityModule;
import com.belvotia.teenstweens.conf.DaggerActivityComponent;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseFragmentCallback;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Validator;
import com.belvotia.teenstweens.data.ValidatorFactory;
import com.belvotia.teenstweens.data.WhackWord;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;
import com.belvotia.teenstweens.viewmodel.ExeSingleOptionVM;
import com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM;
import com.belvotia.teenstweens.viewmodel.WhackVM;
import com.inqbarna.adapters.BindingAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The rules under the exercises: validators, stars and the whack-a-mole score. */
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = "com.belvotia.teenstweens.viewmodel")
public class ExerciseRulesTest extends AppTest {

  /**
   * Realm's findFirst gives null when no exercise has the id; every caller here expects the id to
   * be in the loaded data.
   */
  private static Exercise exercise(String id) {
    return App.globals(context()).getRealm().where(Exercise.class).equalTo(Exercise.ID, id).findFirst();
  }

  /**
   * The query is a zero-based index into the exercise's questions. The validator is chosen per
   * exercise, so the same ids can pass for one interaction type and fail for another.
   */
  private static boolean valid(String exerciseId, int query, String... choiceIds) {
    Exercise exercise = exercise(exerciseId);
    ExerciseQuery question = exercise.getQuestions().get(query);
    return ValidatorFactory.newValidator(exercise).validate(question, choiceIds);
  }

  @Test
  public void ratingGivesOneToThreeStarsByTheShareOfRightAnswers() {
    // The cases fix the boundaries. Against a second argument of 3, a first argument of 1 still
    // gives 3 stars, 2 and 3 give 2 stars, and 4 gives 1 star, so the stars fall as the first
    // argument grows.
    assertEquals(3, ValidatorFactory.calculateRating(0, 2));
    assertEquals(3, ValidatorFactory.calculateRating(1, 3));
    assertEquals(2, ValidatorFactory.calculateRating(2, 3));
    assertEquals(2, ValidatorFactory.calculateRating(3, 3));
    assertEquals(1, ValidatorFactory.calculateRating(4, 3));
    // Far past the boundary, 50 against 2, the rating stays at 1 star.
    assertEquals(1, ValidatorFactory.calculateRating(50, 2));
    // True/false rates its whole deck with a total of 1.
    assertEquals(2, ValidatorFactory.calculateRating(1, 1));
    assertEquals(1, ValidatorFactory.calculateRating(2, 1));
  }

  @Test
  public void validatorsTakeRightAnswersOnly() {
    // Picks: the answers in any order, not a part of them nor one too many.
    assertTrue(valid("E101-1", 1, "C3", "C1"));
    assertFalse(valid("E101-1", 1, "C1"));
    assertFalse(valid("E101-1", 1, "C1", "C2"));
    assertFalse(valid("E101-1", 1, "C1", "C3", "C2"));
    // Question 0 of the same exercise takes a single pick, and E102-2 is answered with the true
    // and false ids.
    assertTrue(valid("E101-1", 0, "C1"));
    assertFalse(valid("E101-1", 0, "C2"));
    assertTrue(valid("E102-2", 0, "TF-T"));
    assertFalse(valid("E102-2", 0, "TF-F"));
    // Pairs: a statement and the choice of the same answer.
    assertTrue(valid("E101-3", 0, "C2", "C2"));
    assertFalse(valid("E101-3", 0, "C1", "C2"));
    // A pair needs both ids, so a single id fails.
    assertFalse(valid("E101-3", 0, "C1"));
    // Drag and drop: every choice in the answers' order.
    assertTrue(valid("E102-3", 0, "C2", "C1", "C3"));
    // The same three ids in another order fail, and so does a list missing one of them.
    assertFalse(valid("E102-3", 0, "C1", "C2", "C3"));
    assertFalse(valid("E102-3", 0, "C2", "C1"));
  }

  /** Plays whack-a-mole games at once, each hitting and missing words as given; their scores. */
  private static int[] whackScores(int[][] games) throws InterruptedException {
    // One bare activity serves every model. All the games share the main looper, so each idleFor
    // below advances all of them together.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    int[] scores = new int[games.length];
    int[] touches = new int[games.length];
    ExeWhackAMoleVM[] models = new ExeWhackAMoleVM[games.length];
    for (int g = 0; g < games.length; g++) {
      int game = g;
      // -1 marks a game whose finish callback has not come yet, and the polling loop below runs
      // until no game is left at -1.
      scores[g] = -1;
      models[g] = new ExeWhackAMoleVM(activity, title -> { });
      models[g].setOnExerciseFinished(new ExerciseFragmentCallback() {
        @Override
        public void onExerciseFinished(int score) {
          scores[game] = score;
        }

        @Override
        public void onNewExerciseQuery(ExerciseQuery query) {}
      });
      // Every game plays the same exercise from the Realm.
      models[g].onNewExercise(exercise("E201-1"));
    }
    // The action button of each model is pressed only after the clock has passed
    // Delayer.WHACK_A_MOLE_DELAY, as the screen test also waits before its go tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Delayer.WHACK_A_MOLE_DELAY));
    for (ExeWhackAMoleVM model : models) {
      model.onActionBtnClicked();
    }
    // The real-time limit is 30 seconds, and the assertion fails the test if any game never
    // reports a score.
    long end = System.currentTimeMillis() + 30000;
    while (Arrays.stream(scores).anyMatch(score -> score == -1)) {
      assertTrue(System.currentTimeMillis() < end);
      for (int g = 0; g < games.length; g++) {
        // The moles are read straight from the model's adapter, so no views are needed.
        List<WhackVM> moles = ((BindingArrayListAdapter<WhackVM>) models[g].provideAdapter()).getItems();
        // A mole hit once is counted on the next tick of the game.
        for (WhackVM mole : moles) {
          // touches[g] counts the words set in game g. The first games[g][0] words are right and
          // the next games[g][1] are wrong; after that no mole is touched. For {6, 2}, touches 0
          // to 5 set right words, 6 and 7 set wrong ones, and from 8 on nothing is set.
          if (!mole.isTouched() && touches[g] < games[g][0] + games[g][1]) {
            // The post-increment compares the old count, so touch 0 is the first right word.
            mole.setNewWord(new WhackWord("word", touches[g]++ < games[g][0]));
            mole.setTouched(true);
          }
        }
      }
      // Each round sleeps 60 ms of real time, then moves the looper clock a whole second so the
      // games tick.
      Thread.sleep(60);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    return scores;
  }

  @Test
  public void whackAMoleScoresHitsAgainstMisses() throws InterruptedException {
    // Each pair is the number of hits, then the number of misses, and the expected scores follow
    // in the same order.
    int[][] games = {{3, 0}, {6, 2}, {5, 2}, {4, 4}, {4, 5}};
    assertArrayEquals(new int[] {1, 3, 2, 2, 1}, whackScores(games));
  }

  /** Taps the choice with the text, through its row as shown. */
  private static void tap(BindingArrayListAdapter<ChoiceVM> choices, String text) {
    for (int i = 0; i < choices.getItemCount(); i++) {
      if (choices.getItems().get(i).getText().equals(text)) {
        // A real row is created and bound for the item, so the click runs through the handler the
        // adapter binds. Every row whose text matches is tapped.
        BindingAdapter.BindingViewHolder row = choices.onCreateViewHolder(new FrameLayout(context()), choices.getItemViewType(i));
        choices.onBindViewHolder(row, i);
        row.itemView.performClick();
      }
    }
  }

  /** A single-option model made with its exercise; the gap shows the last choice tapped. */
  @Test
  public void singleOptionGapShowsTheLastChoiceOnly() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The exercise comes from JSON through the app's object mapper, not from the Realm. The _ in
    // the statement is the gap that the tapped word fills.
    Exercise exercise = App.globals(context()).getObjectMapper().readValue("{\"objectId\": \"E1\","
        + " \"interaction\": \"UI7\", \"questions\": [{\"objectId\": \"Q1\","
        + " \"statements\": [\"Tom is _ than Tim, and Tim is tall.\"], \"choices\": ["
        + "{\"objectId\": \"C1\", \"value\": \"tall\"}, {\"objectId\": \"C2\", \"value\": \"taller\"}],"
        + " \"answers\": [{\"objectId\": \"C2\", \"value\": \"taller\"}]}]}", Exercise.class);
    // The model is built with an activity component from the same builder the app's modules use,
    // around the bare activity.
    ExeSingleOptionVM model = new ExeSingleOptionVM(exercise, DaggerActivityComponent.builder()
        .globalComponent(App.globals(context())).activityModule(new ActivityModule(activity)).build(), false);
    tap(model.getAdapter(), "tall");
    assertEquals("Tom is tall than Tim, and Tim is tall.", model.getCurrentStatement().toString());
    // A second tap replaces the word in the gap instead of adding to it.
    tap(model.getAdapter(), "taller");
    assertEquals("Tom is taller than Tim, and Tim is tall.", model.getCurrentStatement().toString());
  }
}
