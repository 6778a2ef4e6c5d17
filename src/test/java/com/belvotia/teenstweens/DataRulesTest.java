/*
 * Tests the course data rules on plain objects. A term T1 holds L1 (E1, E2) and L2 (E3), all
 * locked, to exercise Lesson.unlockNext and completion. A Rating is fed a sequence of scores and
 * then reconciled with server results. Seasons built from exercise and rating counts check the
 * overall progress average.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Rating;
import com.belvotia.teenstweens.data.Season;
import com.belvotia.teenstweens.data.Stats;
import com.belvotia.teenstweens.data.Term;

import org.junit.Test;

/** Rules of the course data: unlocking, scores and the season's progress. */
public class DataRulesTest extends AppTest {
  /**
   * JUnit creates a new instance for each test, so every test starts from these all-locked
   * lessons.
   */
  private final Term term = new Term("T1", "S1");
  // L1 (E1, E2) and L2 (E3), all locked.
  private final Lesson l1 = lesson("L1", "E1", "E2");
  private final Lesson l2 = lesson("L2", "E3");

  /**
   * Each lesson adds itself to the term in creation order, so L1 comes before L2.
   */
  private Lesson lesson(String id, String... exercises) {
    Lesson lesson = new Lesson(id);
    lesson.setTerm(term);
    lesson.setLocked(true);
    for (String exerciseId : exercises) {
      Exercise exercise = new Exercise(exerciseId, id);
      exercise.setLocked(true);
      lesson.addExercise(exercise);
    }
    term.addLesson(lesson);
    return lesson;
  }

  private static boolean locked(Lesson lesson, int exercise) {
    return lesson.getExercises().get(exercise).getLocked();
  }

  @Test
  public void finishingAnExerciseUnlocksTheNextOneThenTheNextLesson() {
    l1.setLocked(false);
    l1.getExercises().get(0).setLocked(false);

    // Finishing E1 opens E2 only. L1 is not complete while E2 is unfinished.
    Lesson.unlockNext(l1, "E1");
    assertFalse(locked(l1, 1));
    assertTrue(l2.getLocked());
    assertFalse(l1.isCompleted());

    // E2 is L1's last exercise, so L2 opens while its first exercise stays locked.
    Lesson.unlockNext(l1, "E2");
    assertFalse(l2.getLocked());
    assertTrue(locked(l2, 0));
    assertTrue(l1.isCompleted());

    // The last exercise of the term has nothing after it.
    Lesson.unlockNext(l2, "E3");
    assertTrue(l2.isCompleted());
    // A lesson without exercises has nothing left to do.
    assertTrue(new Lesson("L0").isCompleted());
  }

  @Test
  public void withoutIdOneThingOpensPerCallAndReplayOrRandomOpenNothing() {
    // With a null id, one item opens per call: first the lesson L1, then its first exercise.
    Lesson.unlockNext(l1, null);
    assertFalse(l1.getLocked());
    assertTrue(locked(l1, 0));
    Lesson.unlockNext(l1, null);
    assertFalse(locked(l1, 0));
    assertTrue(locked(l1, 1));

    // The replay and random ids open nothing.
    Lesson.unlockNext(l1, Lesson.REPLAY_ID);
    Lesson.unlockNext(l1, Lesson.RANDOM_EXERCISE_ID);
    assertTrue(locked(l1, 1));
    assertTrue(l2.getLocked());

    Lesson.unlockNext(l1, null);
    assertFalse(locked(l1, 1));
    // A locked lesson is preferred to its exercises.
    Lesson.unlockNext(l1, null);
    assertFalse(l2.getLocked());
    assertTrue(locked(l2, 0));
    Lesson.unlockNext(l1, null);
    assertFalse(locked(l2, 0));

    // The random exercise is not counted as done.
    Lesson.unlockNext(l2, Lesson.RANDOM_EXERCISE_ID);
    assertFalse(l2.isCompleted());

    // stray names the term but is not in the term's lesson list, so unlockNext throws
    // IllegalStateException.
    Lesson stray = new Lesson("L9");
    stray.setTerm(term);
    try {
      Lesson.unlockNext(stray, null);
      fail("a lesson missing from its term's list");
    } catch (IllegalStateException expected) {
    }
  }

  @Test
  public void ratingKeepsTheBestScoreAndCountsAttemptsBelowThree() {
    Rating rating = new Rating();
    // The flag is set first to show that a new score clears it.
    rating.setReportedToServer(true);
    rating.addScore(2);
    assertEquals(2, rating.getScore());
    assertEquals(1, rating.getNumAttempts());
    assertFalse(rating.isReportedToServer());
    assertTrue(rating.getLastAttemptDate() > 0);

    rating.addScore(1);
    assertEquals(2, rating.getScore());
    assertEquals(2, rating.getNumAttempts());

    // Adding 3 and then 1 leaves the count at 2, so neither add raised it, and the best score
    // becomes 3.
    rating.addScore(3);
    rating.addScore(1);
    assertEquals(3, rating.getScore());
    assertEquals(2, rating.getNumAttempts());

    // A lower result from the server keeps the unsent best score pending; an equal one settles it.
    MyResults remote = new MyResults();
    remote.setScore("2");
    rating.updateScoreFromRemote(remote);
    assertEquals(3, rating.getScore());
    assertFalse(rating.isReportedToServer());
    remote.setScore("3");
    rating.updateScoreFromRemote(remote);
    assertTrue(rating.isReportedToServer());
  }

  /** A term of lessons given as {exercises, completed}. */
  private static void addTerm(Season season, int[]... lessons) {
    Term t = new Term("T" + season.hashCode(), "S");
    for (int[] counts : lessons) {
      Lesson lesson = new Lesson();
      for (int i = 0; i < counts[0]; i++) {
        Exercise exercise = new Exercise();
        // The first counts[1] exercises get a Rating. The progress check treats a rated exercise
        // as done.
        if (i < counts[1]) {
          exercise.setRating(new Rating());
        }
        lesson.addExercise(exercise);
      }
      t.addLesson(lesson);
    }
    season.addTerm(t);
  }

  @Test
  public void overallProgressAveragesTheFirstThreeTerms() {
    Season season = new Season("S1");
    // Term 1 has 2 of 4 done (0.5), term 2 has 1 of 1 (1) and term 3 has 0 of 2 (0). Term 4 is
    // counted in getNumTerms but not in the average, which is (0.5 + 1 + 0) / 3.
    addTerm(season, new int[] {2, 1}, new int[] {2, 1});
    addTerm(season, new int[] {1, 1});
    addTerm(season, new int[] {2, 0});
    addTerm(season, new int[] {1, 0});
    Stats stats = season.computeStats();
    assertEquals(4, stats.getNumTerms());
    assertEquals((0.5f + 1f + 0f) / 3, stats.getOverallProgress(), 1e-6);

    // Missing terms count as 0.
    Season one = new Season("S2");
    addTerm(one, new int[] {10, 5});
    // A single term with 5 of 10 done gives 0.5 / 3, since the two missing terms add 0.
    assertEquals(0.5f / 3, one.computeStats().getOverallProgress(), 1e-6);
    assertEquals(0f, new Season("S3").computeStats().getOverallProgress(), 0);
    // So does a term without exercises.
    Season empty = new Season("S4");
    // Term 1 has no exercises and counts 0, term 2 counts 1, and term 3 is missing, so the result
    // is 1 / 3.
    addTerm(empty, new int[] {0, 0});
    addTerm(empty, new int[] {2, 2});
    assertEquals(1f / 3, empty.computeStats().getOverallProgress(), 1e-6);
  }
}
