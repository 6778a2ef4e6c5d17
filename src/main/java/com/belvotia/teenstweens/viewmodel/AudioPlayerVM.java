/*
 * Exposes a lesson's audio playback to data-bound views. setLesson builds a PlayController for the
 * lesson's audio file and passes it the inner playStateListener, whose ready, progress, play-state
 * and completion callbacks update the bindable fields and raise change notifications. toggle,
 * rewind and skip forward to the controller and send analytics events through GATracker, and they
 * do nothing while no controller exists. The Bundle given at construction goes only to the first
 * controller that is created successfully. onDestroy releases the controller and clears the
 * lesson.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.audioplayer.ActivityLifeCycle;
import com.belvotia.teenstweens.audioplayer.PlayController;
import com.belvotia.teenstweens.audioplayer.PlayStateListener;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.util.Utils;

import java.io.IOException;

import timber.log.Timber;

public class AudioPlayerVM extends BaseObservable implements ActivityLifeCycle {
    /**
     * Indexes into mButtonResources: slot 0 holds the play drawable and slot 1 the pause drawable.
     */
    private final static int PLAY = 0;
    private final static int PAUSE = 1;

    private Context mContext;
    private PlayController mPlayController;
    private PlayCompletionListener mPlayCompletionListener;
    private Lesson mLesson;
    private GATracker mGATracker;
    private String mExerciseId;
    //disable the play, pause, rewind and skip buttons until
    //the audio file has loaded
    private boolean enableAudioPlayerButtons = false;
    //Track audio progress
    private int mProgress = 0;
    private int mProgressDuration;
    //did audio play to completion?
    private boolean mAudioCompleted = false;

    /**
     * Drawable bound to the play/pause button. With no controller it falls back to the default
     * play drawable, whatever play drawable the constructor was given.
     */
    private int playResource = R.drawable.play_triangle_big;
    private int[] mButtonResources;
    /**
     * Saved instance state, held until a controller is built so that controller can restore from
     * it.
     */
    private Bundle mDelayedStateRecover;
    /**
     * Passed to startRange before every toggle. It stays null if setRange is never called.
     */
    private Pair<Integer,Integer> mRange;
    private String mTitle;
    //State when action button available
    private boolean mActionButtonEnabled;
    //Action button events
    private ActionButtonHandler mActionButtonHandler;

    public Lesson getLesson() {
        return mLesson;
    }

    public AudioPlayerVM(Context context, int playResource, int pauseResource, Bundle savedInstanceState) {
        mContext = context;
        mGATracker = App.globals(context).getGATracker();
        mButtonResources = new int[]{playResource, pauseResource};
        mDelayedStateRecover = savedInstanceState;
        // Starts empty so bound views read an empty title rather than null before a lesson is set.
        mTitle = "";
    }

    public AudioPlayerVM(Context context, Bundle savedInstanceState) {
        this(context, R.drawable.play_triangle_big, R.drawable.pause_big, savedInstanceState);
    }

    public void setExerciseId(String exerciseId) {
        mExerciseId = exerciseId;
    }

    public void setPlayCompletionListener(PlayCompletionListener playCompletionListener) {
        mPlayCompletionListener = playCompletionListener;
    }

    public void setRange(Pair<Integer,Integer> range) {
        mRange = range;
    }

    /**
     * Lessons are compared by object id, so setting the same lesson again, or null over null,
     * changes nothing. Switching from lesson A to lesson B destroys A's controller and builds one
     * for B. Setting null only tears down the controller and notifies the views. If the audio file
     * fails to open, the controller stays null, the player controls stay inert, and the saved
     * state is kept for the next attempt.
     */
    public void setLesson(Lesson lesson) {
        String from = mLesson != null ? mLesson.getObjectId() : null;
        String to = lesson != null ? lesson.getObjectId() : null;

        // True when exactly one id is null, or when both are non-null and differ.
        if (from != null ? !from.equals(to) : to != null) {
            mLesson = lesson;

            if (mPlayController != null) {
                // The previous controller is destroyed and dropped before a new one is built, so a
                // failed build leaves no controller at all.
                mPlayController.onDestroy();
                mPlayController = null;
            }

            if (mLesson != null) {
                try {
                    mPlayController = new PlayController(mContext,
                                mLesson.getAudioFile(), playStateListener, mDelayedStateRecover);
                    // The saved state is used only once, so later lesson switches start without
                    // it.
                    mDelayedStateRecover = null;
                    // The continue button is available at once for a lesson whose audio was
                    // already completed.
                    mActionButtonEnabled = mLesson.isAudioCompleted();
                    //Set lesson title
                    setTitle(Utils.getGameweekName(mContext, mLesson));
                } catch (IOException ex) {
                    Timber.e(ex, "Error opening audio file: %s", mLesson.getAudioFile());
                }
            }

            // Refreshes every bindable property, because the lesson, title, action-button state
            // and controller may all have changed.
            notifyChange();
        }
    }


    public void skip() {
        if (mPlayController != null) {
            mPlayController.skip();
        }
    }

    /**
     * The current range is applied before toggling. toggle returns whether playback is now
     * running, which drives the analytics, and the button drawable is refreshed afterwards.
     */
    public void toggle() {
        if (mPlayController != null) {
            mPlayController.startRange(mRange);
            performPlayStateForGA(mPlayController.toggle());
            updatePlayButton();
        }
    }

    /**
     * Starting playback always sends a lesson-completed event whose value is the lesson's
     * completion flag. It then sends either a plain play event, when no exercise is set, or an
     * in-game event keyed by the exercise id. Pausing sends a pause event only outside an
     * exercise; inside one, pausing sends nothing.
     */
    private void performPlayStateForGA(boolean nowIsPlaying){
        String analyticsName = null;
        if(nowIsPlaying){
            sendGALessonCompleted(GATracker.ACTION_LESSON_COMPLETED, mLesson.getObjectId(), mLesson.isCompleted());
            if(mExerciseId == null){
                analyticsName = GATracker.ACTION_PLAY;
            }else{
                sendGASimpleAction(GATracker.ACTION_IN_GAME, mExerciseId);
            }
        }else if(mExerciseId == null){
            analyticsName = GATracker.ACTION_PAUSE;
        }
        //If there is an analytic name here... send the GA
        if(analyticsName!=null){
            sendGASimpleAction(analyticsName, mLesson.getObjectId());
        }
    }

    // nSecs -1 for rewind to start
    public void rewind(int nSecs) {
        if (mPlayController != null) {
            // -1 is reported as a rewind to start. Any other nSecs is reported as a five-second
            // rewind.
            sendGASimpleAction(nSecs == -1 ? GATracker.ACTION_REWIND_TO_START : GATracker.ACTION_REWIND_5_SECONDS, mLesson.getObjectId());
            mPlayController.rewind(nSecs);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Acts only when a controller exists. Clearing the lesson as well means a later setLesson
        // with the same lesson counts as a change and builds a new controller.
        if (mPlayController != null) {
            mPlayController.onDestroy();
            mPlayController = null;
            mLesson = null;
            notifyChange();
        }
    }

    private void sendGASimpleAction(String name, String content){
        mGATracker.send(GATracker.CATEGORY_AUDIO, name, content);
    }

    private void sendGALessonCompleted(String name, String content, boolean completed){
        mGATracker.send(GATracker.CATEGORY_AUDIO, name, content, completed ? GATracker.POSITIVE_VALUE : GATracker.NEGATIVE_VALUE);
    }

    private void updatePlayButton() {
        if (mPlayController != null) {
            // Shows pause while playing and play otherwise, using the drawables chosen at
            // construction.
            playResource = mPlayController.isPlaying() ? mButtonResources[PAUSE] : mButtonResources[PLAY];
        } else {
            playResource = R.drawable.play_triangle_big;
        }
        notifyPropertyChanged(BR.playResource);
    }

    @Bindable
    public boolean getPlaying() {
        return mPlayController != null && mPlayController.isPlaying();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mPlayController != null) {
            mPlayController.onSaveInstanceState(outState);
        }
    }


    public void onContinueClicked() {
        if (mActionButtonHandler != null) {
            mActionButtonHandler.onActionButtonClicked();
        }
    }

    @Bindable
    public int getPlayResource() {
        return playResource;
    }

    @Bindable
    public boolean isEnableAudioPlayerButtons() {
        return enableAudioPlayerButtons;
    }

    @Bindable
    public boolean isActionButtonEnabled() {
        return mActionButtonEnabled;
    }

    public void setActionButtonHandler(ActionButtonHandler actionButtonHandler) {
        mActionButtonHandler = actionButtonHandler;
    }

    private PlayStateListener playStateListener = new PlayStateListener() {

        @Override
        public void onPlayStateUpdated(PlayController playController) {
            updatePlayButton();
        }

        @Override
        public void onPlayerReady(PlayController playController) {
            // The duration becomes the progress bar's maximum. The buttons stay disabled until
            // this point.
            mProgressDuration = playController.getDuration();
            enableAudioPlayerButtons = true;
            notifyPropertyChanged(BR.enableAudioPlayerButtons);
            notifyPropertyChanged(BR.progressDuration);
            updatePlayButton();
        }

        @Override
        public void onPlayCompleted(PlayController playController) {
            // Completion is handled only when a listener is set. Without one, the action button
            // and the progress bar are not updated at the end of playback.
            if (mPlayCompletionListener != null) {
                mAudioCompleted = true;
                mPlayCompletionListener.onPlayCompleted();
                mActionButtonEnabled = true;
                //Ensure bar goes to max at end
                mProgress = mProgressDuration;
                notifyPropertyChanged(BR.progress);
                notifyPropertyChanged(BR.actionButtonEnabled);
            }
        }

        @Override
        public void onPlaying(PlayController playController, int currentPosition) {
            // Each progress tick stores the position reported by the controller and notifies the
            // bound progress bar.
            mProgress = currentPosition;
            notifyPropertyChanged(BR.progress);
        }
    };

    public boolean getCanSkip() {
        return  false;
    }

    @Bindable
    public int getProgress() {
        return mProgress;
    }

    @Bindable
    public int getProgressDuration() {
        return mProgressDuration;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        // Notifies only on a real change. The title must be non-null, since equals is called on
        // it.
        if (!title.equals(mTitle)) {
            mTitle = title;
            notifyPropertyChanged(BR.title);
        }
    }

    public boolean isAudioCompleted() {
        return mAudioCompleted;
    }

    public interface PlayCompletionListener {
        void onPlayCompleted();
    }
}
