/*
 * Base view model for an exercise screen that reports timing and completion analytics. The start
 * time is taken at construction. onNewExercise records the exercise id and instruction.
 * onExerciseFinished stamps the end time, marks completion and forwards the rating to the
 * callback. onDestroy sends the time-spent and finished events.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.audioplayer.ActivityLifeCycle;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseFragmentCallback;
import com.belvotia.teenstweens.util.GATracker;

public class BaseExeVM extends BaseObservable implements ActivityLifeCycle {

    private GATracker mGaTracker;
    private final long mStartPointInMillis;
    private String mInstruction;
    protected ExerciseFragmentCallback mOnExerciseFinished;
    private long mEndTimeInMillis;
    /**
     * Kept as a long because it is sent as the numeric value of the finished event.
     */
    private long mExerciseFinished = 0;//1 finished 0 otherwise
    public static final String NO_VALUE = "no_value_at_all";
    /**
     * Sentinel meaning no exercise has been loaded.
     */
    private String mExeId = NO_VALUE;

    public BaseExeVM(Context context){
        mGaTracker = App.globals(context).getGATracker();
        mStartPointInMillis = System.currentTimeMillis();
    }

    public void onNewExercise(Exercise exercise){
        if(exercise == null) return;
        mExeId = exercise.getObjectId();
        App.setLastExeId(mExeId);
        mInstruction = exercise.getInstructions();
        notifyPropertyChanged(BR.instruction);
    }

    @Bindable
    public String getInstruction(){
        return mInstruction;
    }

    public void setOnExerciseFinished(ExerciseFragmentCallback onExerciseFinished) {
        mOnExerciseFinished = onExerciseFinished;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // If the exercise never finished, the time spent runs until destruction.
        if(mEndTimeInMillis == 0)
            mEndTimeInMillis = System.currentTimeMillis();
        sendGATimeSpend();
        sendGAExeFinished();
    }

    private void sendGATimeSpend(){
        // Integer division truncates, so a start at 10000 ms and an end at 73500 ms gives 63
        // seconds.
        int secondsInExercise = (int) ((mEndTimeInMillis  - mStartPointInMillis) / 1000);
        mGaTracker.send(GATracker.CATEGORY_EXERCISE, GATracker.ACTION_TIME_IN_EXERCISE, mExeId, secondsInExercise);
    }

    private void sendGAExeFinished(){
        // The finished event is sent only once an exercise id is known. The time-spent event is
        // sent even with the sentinel id.
        if(!mExeId.equals(NO_VALUE))
            mGaTracker.send(GATracker.CATEGORY_EXERCISE, GATracker.ACTION_FINISH_AFTER_OPEN, mExeId, mExerciseFinished);
    }

    /**
     * mOnExerciseFinished must be set before this runs.
     */
    void onExerciseFinished(int rating){
        mEndTimeInMillis = System.currentTimeMillis();
        mExerciseFinished = 1;
        mOnExerciseFinished.onExerciseFinished(rating);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
