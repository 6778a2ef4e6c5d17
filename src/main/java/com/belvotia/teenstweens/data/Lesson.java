package com.belvotia.teenstweens.data;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings("unused")
public class Lesson extends RealmObject {

    public static final String ID = "objectId";

    public static final String RANDOM_EXERCISE_ID = "random-exercise-id";
    public static final String REPLAY_ID = "replay-id";

    @PrimaryKey
    @Index
    private String objectId;

    private boolean locked;
    private boolean randomLocked;


    private String name;
    private RealmList<Exercise> exercises;

    // link back to the term this lesson belongs to
    private Term term;
    private boolean isPlayed;


    //This field indicates that this Lesson contains an audio track.
    private String audioFile;
    private boolean audioCompleted;

    private Rating randomExerciseRating;

    //this field tells how many exercises the user has done.
    private int numExeDone;

    /**
     * Realm model for a lesson. It holds its exercises in order, a back link to its term and the
     * count of exercises done.
     */
    public Lesson() {}

    public Lesson(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Term getTerm() {
        return term;
    }


    public void setTerm(Term term) {
        this.term = term;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        if (locked != this.locked) {
            this.locked = locked;
        }
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }



    public String getAudioFile() {
        return audioFile;
    }

    /**
     * Returns an empty list while no exercise has been added. Add exercises with addExercises, not
     * through this list.
     */
    public List<Exercise> getExercises() {
        return exercises != null ? exercises : Collections.<Exercise>emptyList();
    }

    public void addExercises(Collection<? extends Exercise> externExercises) {
        if (exercises == null) {
            exercises = new RealmList<Exercise>();
        }

        exercises.addAll(externExercises);
    }

    public void setRandomLocked(boolean value) {
        if (randomLocked != value) {
            randomLocked = value;
        }
    }

    public boolean getRandomLocked() {
        return randomLocked;
    }

    public void addExercise(Exercise exercise) {
        addExercises(Collections.singletonList(exercise));
    }

    public boolean isCompleted() {
        return numExeDone == getExercises().size();
    }

    /**
     * average score of the rated exercises; NaN if none is rated
     */
    public float computeRatings() {
        int total = 0;
        int ratedCount = 0;
        for (Exercise exe : getExercises()) {
            Rating r = exe.getRating();
            if (null != r) {
                total += r.getScore();
                ++ratedCount;
            }
        }

        return ((float)total)/ratedCount;
    }

    public boolean hasAudio() {
        return audioFile != null;
    }

    public void setAudioCompleted(boolean value) {
        audioCompleted = value;
    }

    public boolean isAudioCompleted() {
        return audioCompleted;
    }

    /**
     * Walks forward from currentLesson itself, which is checked first. It unlocks at most one
     * thing per call.
     */
    public static void unlockNext(Lesson currentLesson, String id) {

        List<Lesson> lessonsList = currentLesson.getTerm().getLessons();
        int indexOfMyLesson = lessonsList.indexOf(currentLesson);
        if (-1 == indexOfMyLesson) {
            throw new IllegalStateException("should not happen!");
        }

        //Starting from the current lesson, let's go forward the lessons to search for
        // something to unlock
        ListIterator<Lesson> lessonListIterator = lessonsList.listIterator(indexOfMyLesson);
        while (lessonListIterator.hasNext()) {

            Lesson nextLesson = lessonListIterator.next();

            //First, we prefer to unlock any lesson
            if (nextLesson.getLocked()) {
                nextLesson.setLocked(false);
                return;
            }

            List<Exercise> exeList = nextLesson.getExercises();

            // With no id, lessons are searched in order until one has a locked exercise.
            if (null == id) {
                // unlock the first locked exercise of this lesson
                for (Exercise exe : exeList) {
                    if (exe.getLocked()) {
                        exe.setLocked(false);
                        return;
                    }
                }
                continue;
            } else if (id.equals(REPLAY_ID)) {
                // Loading this lesson again! don't do anything such
                // as updating lessons and excercises lock status.
                return;
            }

            //Else, let's try to unlock something for that id
            ListIterator<Exercise> itExe = exeList.listIterator();
            while (itExe.hasNext()) {
                Exercise nextExe = itExe.next();

                String exerciseId = nextExe.getObjectId();

                // If the id is not found, the iterator is left at the end, so the next lesson is
                // unlocked instead of an exercise.
                if (exerciseId.equals(id)) {
                    break; //the iterator now stands right after the finished exercise
                }
            }

            boolean agreeWithThisSolution = true;
            // The random exercise neither counts as done nor unlocks anything.
            if (id.equals(RANDOM_EXERCISE_ID)) {
                agreeWithThisSolution = false;
            }

            if (agreeWithThisSolution) {
                // Increments currentLesson even when the finished exercise was found in a later
                // lesson.
                currentLesson.addExeDone();

                if (itExe.hasNext()) {
                    itExe.next().setLocked(false);
                } else {
                    if (lessonListIterator.hasNext()) {
                        lessonListIterator.next().setLocked(false);
                    }
                }
            }

            //Regardless random exercise or not, we are done.
            // - If random, we just do not increase numExeDone.
            // - If normal exe, we did the work.
            return;
        }
    }

    private void addExeDone() {
        ++numExeDone;
    }

    /**
     * createObject must run inside a Realm write transaction. The rating is created only once, on
     * the first score.
     */
    public void addScore(int score, Realm realm) {

        if (null == randomExerciseRating) {
            randomExerciseRating = realm.createObject(Rating.class);
        }

        randomExerciseRating.addScore(score);
    }

    /**
     * Sets randomLocked to false only when every exercise is completed.
     */
    public void unlockRandomIfNeeded() {
        setRandomLocked(!shouldUnlockRandom());
    }

    //the decision of unlocking the random exercise depends on the completion of the exercises
    // in this lesson.
    private boolean shouldUnlockRandom() {
        // Counts completed exercises from the start and stops at the first incomplete one. A
        // lesson with no exercises returns true (0 == 0).
        List<Exercise> exercises = getExercises();
        int counter = 0;
        for (Exercise e : exercises) {
            if (e.isCompleted()) {
                ++counter;
            } else {
                break;
            }
        }

        if (exercises.size() == counter) {
            return true;
        } else {
            return false;
        }
    }
}
