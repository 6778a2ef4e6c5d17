/*
 * Wraps exercise queries as item view models for a true/false list. from maps each query to one
 * wrapper, in order, and the getters expose the image URI and question text.
 */
package com.belvotia.teenstweens.viewmodel;

import android.net.Uri;

import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.data.ExerciseQuery;

import java.util.ArrayList;
import java.util.List;

public class TrueFalseChoiceVM {

    private ExerciseQuery mExerciseQuery;

    public TrueFalseChoiceVM(ExerciseQuery exerciseQuery) {
        mExerciseQuery = exerciseQuery;
    }

    public static List<TrueFalseChoiceVM> from(List<ExerciseQuery> exerciseQueries) {
        List<TrueFalseChoiceVM> choiceVMS = new ArrayList<>();
        for (ExerciseQuery exerciseQuery: exerciseQueries) {
            choiceVMS.add(new TrueFalseChoiceVM(exerciseQuery));
        }
        return choiceVMS;
    }

    public Uri getImagePath() {
        String path = mExerciseQuery.getQuestionImagePath();
        // A query without an image path falls back to a fixed default image file name.
        if (path == null) path = "IMG-020.jpg";
        return MediaUtil.getPicassoUri(path);
    }

    public String getQuestion() {
        // Only the first statement is shown; an empty statements array throws
        // ArrayIndexOutOfBoundsException.
        return mExerciseQuery.getStatements()[0];
    }

    public ExerciseQuery getExerciseQuery() {
        return mExerciseQuery;
    }
}
