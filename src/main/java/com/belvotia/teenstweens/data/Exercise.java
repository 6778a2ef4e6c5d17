/*
 * Realm-persisted exercise linked to its lesson and questions, with local progress state. That
 * state is a lock flag and a Rating that exists only once a score is recorded, either locally or
 * from server results. The interaction and type strings become enums on demand, and each
 * interaction value names the fragment class that presents the exercise. Methods that create the
 * Rating must run inside a write transaction on the realm passed in.
 */
package com.belvotia.teenstweens.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.fragments.ExeDragNDropFragment;
import com.belvotia.teenstweens.fragments.ExeFillGapsFragment;
import com.belvotia.teenstweens.fragments.ExeMatchImageFragment;
import com.belvotia.teenstweens.fragments.ExeMultiOptionFragment;
import com.belvotia.teenstweens.fragments.ExePairsFragment;
import com.belvotia.teenstweens.fragments.ExeTrueFalseFragment;
import com.belvotia.teenstweens.fragments.ExeWhackAMoleFragment;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Exercise extends RealmObject {
  /**
   * Field names for Realm queries; RATING_PENDING reaches through the linked Rating into its
   * reportedToServer field.
   */
  public static final String ID = "objectId";
  public static final String MIN_LESSON_ID = "minLessonId";
  public static final String RATING = "rating";
  public static final String RATING_PENDING = "rating.reportedToServer";

  public enum InterfaceKind {
    /**
     * Each constant holds a fragment class name, so the stored interaction string picks the
     * screen; for example "UI3" selects ExeWhackAMoleFragment.
     */
    UI1(ExePairsFragment.class.getName()), UI2(ExeMultiOptionFragment.class.getName()), UI3(ExeWhackAMoleFragment.class.getName()), UI4(ExeDragNDropFragment.class.getName()), UI5(ExeFillGapsFragment.class.getName()), UI6(ExeTrueFalseFragment.class.getName()), UI7(ExeMatchImageFragment.class.getName());

    ;

    public final String fragmentPath;

    InterfaceKind(String path) {
      fragmentPath = path;
    }
  };

  /**
   * Not read from JSON; the lock is local state changed through setLocked.
   */
  @JsonIgnore
  private boolean locked;

  private String objectId;
  private Lesson lesson;
  private String minLessonId;
  private boolean extraGame;

  private String instructions;

  private RealmList<ExerciseQuery> questions;

  public enum Type { T1, T2, T3, T4; }
  private String type;

  private String help;

  private String interaction;

  /**
   * Not read from JSON; null means no score yet, which isCompleted relies on.
   */
  @JsonIgnore
  private Rating rating;


  public Exercise() {
  }

  public Exercise(String objId) {
    objectId = objId;
  }

  //Lesson linked, but only objectId set
  public Exercise(String objId, String lessonId) {
    objectId = objId;
    lesson = new Lesson(lessonId);
  }

  public String getInteraction() {
    return interaction;
  }

  /**
   * The Rating is created lazily in the given realm, so the first score for an exercise needs an
   * open write transaction.
   */
  public void addScore(int score, Realm realm) {
    if (rating == null) {
      rating = realm.createObject(Rating.class);
    }
    rating.addScore(score);
  }

  /**
   * Server results unlock the exercise and its lesson, then copy the scores into the Rating, which
   * is created first if absent.
   */
  public void onRetrieveMyResults(MyResults results, Realm realm) {
    Lesson associatedLesson = getLesson();
    if (associatedLesson != null) {
      associatedLesson.setLocked(false);
    }
    setLocked(false);

    if (rating == null) {
      rating = realm.createObject(Rating.class);
    }

    rating.updateScoreFromRemote(results);
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  public Lesson getLesson() {
    return lesson;
  }

  public void setLesson(Lesson lesson) {
    this.lesson = lesson;
  }

  public boolean getLocked() {
    return locked;
  }

  /**
   * Assigns only when the value differs, so a repeated call with the same value writes nothing.
   */
  public void setLocked(boolean aLocked) {
    if (locked != aLocked) {
      locked = aLocked;
    }
  }

  public String getInstructions() {
    return instructions;
  }

  public void setInstructions(String instructions) {
    this.instructions = instructions;
  }

  public Rating getRating() {
    return rating;
  }

  public void setRating(Rating rating) {
    this.rating = rating;
  }

  public boolean getExtraGame() {
    return extraGame;
  }

  public String getHelp() {
    return help;
  }

  public Type getExerciseType() {
    // valueOf throws IllegalArgumentException when the stored string matches no constant and
    // NullPointerException when none is stored; getInterfaceKind behaves the same.
    return Type.valueOf(type);
  }

  public InterfaceKind getInterfaceKind() {
    return InterfaceKind.valueOf(interaction);
  }

  public List<ExerciseQuery> getQuestions() {
    return questions;
  }

  public boolean isCompleted() {
    return rating != null;
  }

  public String getMinLessonId() {
    return minLessonId;
  }

  @Override
  public String toString() {
    return "Exercise{" +
      "objectId='" + objectId + '\'' +
      ", interaction='" + interaction + '\'' +
      '}';
  }
}
