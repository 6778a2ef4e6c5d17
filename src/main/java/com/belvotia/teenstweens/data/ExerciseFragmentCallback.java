package com.belvotia.teenstweens.data;

/**
 * Implemented by the screen hosting an exercise. The exercise model reports each new query and
 * the final rating through it.
 */
public interface ExerciseFragmentCallback {

    /**
     * @param rating 1 to 3 stars
     */
    void onExerciseFinished(int rating);

    void onNewExerciseQuery(ExerciseQuery query);
}
