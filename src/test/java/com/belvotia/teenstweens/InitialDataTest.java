/*
 * Opens the app's Realm and walks season S1 depth first: terms, lessons, exercises, questions.
 * Each child must point back to the very parent object that lists it, and every lesson and
 * exercise must start locked. Exercise ids are collected in list order. A second pass over all
 * stored exercises then checks the extra games, which are flagged, hang from no lesson and name a
 * first lesson.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Season;
import com.belvotia.teenstweens.data.Term;

import io.realm.Realm;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The first open of the database loads initial_set/ through DataModule.InitialDataSetup. */
public class InitialDataTest extends AppTest {

  @Test
  public void firstOpenLoadsTheCourseLinkedBothWays() {
    Realm realm = Realm.getInstance(App.globals(context()).getRealmConfig());
    Season season = realm.where(Season.class).equalTo(Season.ID, "S1").findFirst();

    List<String> ids = new ArrayList<>();
    for (Term term : season.getTerms()) {
      // assertSame demands that the back-link returns the identical object the parent's list gave,
      // not merely an equal one.
      assertSame(season, term.getSeason());
      for (Lesson lesson : term.getLessons()) {
        assertSame(term, lesson.getTerm());
        // Every seeded lesson starts with both its own lock and its random-game lock set.
        assertTrue(lesson.getLocked() && lesson.getRandomLocked());
        assertEquals(3, lesson.getExercises().size());
        for (Exercise exercise : lesson.getExercises()) {
          assertSame(lesson, exercise.getLesson());
          assertTrue(exercise.getLocked());
          for (ExerciseQuery query : exercise.getQuestions()) {
            assertSame(exercise, query.getExercise());
          }
          ids.add(exercise.getObjectId());
        }
      }
      // Looking the term up by its id must land on the very object the season's list holds.
      assertSame(term, realm.where(Term.class).equalTo(Term.ID, term.getObjectId()).findFirst());
    }
    // The joined list fixes both content and order: term 1 gives two lessons of three exercises,
    // terms 2 and 3 one lesson each, 12 ids in all.
    assertEquals("[E101-1, E101-2, E101-3, E102-1, E102-2, E102-3, E201-1, E201-2, E201-3, "
        + "E301-1, E301-2, E301-3]", ids.toString());

    // Extra games hang from no lesson, but are stored and name their first lesson.
    List<String> extra = new ArrayList<>();
    for (Exercise exercise : realm.where(Exercise.class).findAll()) {
      if (exercise.getExtraGame()) {
        assertNull(exercise.getLesson());
        assertFalse(ids.contains(exercise.getObjectId()));
        // Each entry reads "id>first lesson", for example X101>L101.
        extra.add(exercise.getObjectId() + ">" + exercise.getMinLessonId());
      }
    }
    // Sorted first, so the check does not depend on the order findAll returns.
    Collections.sort(extra);
    assertEquals("[X101>L101, X201>L201, X301>L301]", extra.toString());
    // A seeded DataEntry is read by its objectId key, and its stored value is compared as text.
    assertEquals("True", realm.where(DataEntry.class).equalTo("objectId", "TF-T").findFirst().getValue());
    // Closes the instance opened at the start of the test.
    realm.close();
  }
}
