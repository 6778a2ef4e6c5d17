/*
 * Callbacks a home screen uses to open a lesson's exercise, request a term unlock, play lesson
 * audio and show alerts.
 */
package com.belvotia.teenstweens.handlers;

import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Term;

public interface HomeHandler {

    void onOpenExercise(Lesson lesson, Exercise exercise);

    void onTermUnlockRequested(Term term);

    void playLessonAudio(Lesson lesson);

    void displayAlert(int title, int message);
}
