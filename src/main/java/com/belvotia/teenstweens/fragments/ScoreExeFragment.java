/*
 * Shows the score reached on an exercise and plays a finish sound when the screen opens. On the
 * continue button it loads the lesson once. When the exercise is the lesson's last, it calls
 * playThirdExercise and shows the SCORE dialog, whose OK button leads to onFinish; otherwise
 * onFinish runs at once. onFinish sends analytics based on the exercise's previous rating and
 * stores the new score, then starts UploadScoreService and finishes the activity. The
 * ExerciseManager and the two stored subscriptions are released in onDestroyView.
 */
package com.belvotia.teenstweens.fragments;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Rating;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.databinding.ScoreExeFragmentBinding;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.util.AppConstants;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.util.UIUtils;

import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Show the score obtained after performing an exercise
 */

public class ScoreExeFragment extends BaseFragment implements KusDialogFragment.KusDialogListener {

    /**
     * Argument keys written by createArguments and read back in onCreate.
     */
    private interface Extras {
        String LESSON_ID = "lessonId";
        String EXERCISE_ID = "exerciseId";
        String SCORE = "score";
    }

    private String mLessonId;
    private String mExerciseId;
    private int mScore;

    private ExerciseManager mExerciseManager;
    private Subscription mMainSubscription, mRateSubscription;
    private GATracker mGATracker;
    private UserPreferences mUserPreferences;
    private MediaPlayer mMediaPlayer;

    /**
     * Expects a bundle built by createArguments; onCreate throws if the ids are missing.
     */
    public static ScoreExeFragment newInstance(Bundle args){
        ScoreExeFragment fragment = new ScoreExeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArguments(String lessonId, String exerciseId, int score){
        Bundle args = new Bundle();
        args.putString(Extras.LESSON_ID, lessonId);
        args.putString(Extras.EXERCISE_ID, exerciseId);
        args.putInt(Extras.SCORE, score);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // mScore stays -1 only when there is no arguments bundle. A bundle without SCORE yields 0
        // from getInt, which passes the check below.
        mScore = -1;
        mGATracker = App.globals(getActivity()).getGATracker();
        mUserPreferences = new UserPreferences(getContext());

        try {
            mMediaPlayer = new MediaPlayer();
            // The audio file is picked by the position stored in UserPreferences, which the
            // prepared listener updates after playback starts.
            MediaUtil.setDataSource(getActivity().getAssets(), mMediaPlayer, AppConstants.NAME_AUDIOS_FINISH[mUserPreferences.getAudioPosition()]);
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.e("Could not open AUDIO...");
        }

        if(args != null) {
            mLessonId = args.getString(Extras.LESSON_ID);
            mExerciseId = args.getString(Extras.EXERCISE_ID);
            mScore = args.getInt(Extras.SCORE);
        }

        mExerciseManager = new ExerciseManager(getContext());

        // Both ids are needed later for the lesson query and the rating call.
        if(mLessonId == null || mExerciseId == null || mScore == -1){
            throw new IllegalArgumentException("Lesson id or Exercise id are null, or score is -1, could not manage that in ScoreExeFragment!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScoreExeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.score_exe_fragment, container, false);
        binding.setRate(mScore);
        binding.setBgColor(UIUtils.getColorScoreTerm(getActivity(), App.selectedTermIdx));

        binding.actionButton.setEnabled(true);
        binding.actionButton.setText(getActivity().getString(R.string.common_continue));
        binding.actionButton.setHandler(new ActionButtonHandler() {
            @Override
            public void onActionButtonClicked() {
                // first() takes a single lesson and completes. The subscription is kept so
                // onDestroyView can cancel it if the view goes away before the query returns.
                mMainSubscription = mExerciseManager.queryForLesson(mLessonId).first().subscribe(new Action1<Lesson>() {
                    @Override
                    public void call(Lesson lesson) {
                        List<Exercise> exercises = lesson.getExercises();
                        // Compares the id of the last exercise in the lesson's list with this
                        // exercise's id. For example, with exercises A, B, C, finishing C shows
                        // the dialog, while finishing A or B goes straight to onFinish.
                        if(exercises.get(exercises.size() - 1).getObjectId().equals(mExerciseId)) {
                            showDialog(lesson);
                        } else {
                            onFinish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed lesson lookup still saves the score through onFinish.
                        Timber.e(throwable, "Something went wrong trying to retrieve lesson on ScoreExeFragment...");
                        onFinish();
                    }
                });
            }
        });
        return binding.getRoot();
    }

    private void showDialog(Lesson lesson){
        // playThirdExercise is called with true for this lesson before the dialog appears.
        mExerciseManager.playThirdExercise(lesson.getObjectId(), true).subscribe();
        KusDialogFragment fragment = KusDialogFragment.newInstance(KusDialogFragment.Type.SCORE);
        fragment.setListener(this);
        // Shown on the child fragment manager with this fragment as listener, so the dialog's OK
        // button reaches onRightButton.
        fragment.show(getChildFragmentManager(), "dialogFinish");
    }

    /**
     * The SCORE dialog sets no left text or icon, so its left button is hidden and this is not
     * reached from it.
     */
    @Override
    public void onLeftButton() {}

    @Override
    public void onRightButton() {
        onFinish();
    }

    private void onFinish(){
        // Reads the exercise's stored rating to decide which analytics events to send.
        mExerciseManager.queryForExercise(mExerciseId).first().subscribe(new Action1<Exercise>() {
            @Override
            public void call(Exercise exercise) {
                Rating rating = exercise.getRating();
                // No previous rating means this is the first score. The first-score event always
                // goes out, and a 3 on the first try also reports 1 attempt.
                if(rating == null){
                    sendGAFirstScore();
                    if(mScore == 3){
                        sendGAAttempts(1);
                    }
                } else if(rating.getScore() < 3 && mScore == 3){
                    sendGAAttempts(rating.getNumAttempts());
                }
            }
        });
        // Once the new score is stored, the upload service is started with ACTION_UPDATE_SCORE and
        // the activity is finished. If the view is destroyed first, onDestroyView unsubscribes and
        // neither step runs; a detached fragment also skips both.
        mRateSubscription =  mExerciseManager.rateExercise(mLessonId, mExerciseId, mScore).doOnCompleted(new Action0() {
            @Override
            public void call() {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    activity.startService(new Intent(activity, UploadScoreService.class).setAction(UploadScoreService.ACTION_UPDATE_SCORE));
                    activity.finish();
                }
            }
        }).subscribe();

    }

    private void sendGAAttempts(int attempts){
        mGATracker.send(GATracker.CATEGORY_EXERCISE, GATracker.ACTION_ATTEMPTS, null, attempts);
    }

    private void sendGAFirstScore(){
        mGATracker.send(GATracker.CATEGORY_EXERCISE, GATracker.ACTION_FIRST_SCORE, null, mScore);
    }

    @Override
    public void onDestroy() {
        // The finish sound's player goes with the screen, whether it played, still plays or
        // failed to open.
        mMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending work so its callbacks do not run after the view is gone, then releases
        // the manager created in onCreate.
        if(mMainSubscription != null){
            mMainSubscription.unsubscribe();
            mMainSubscription = null;
        }
        if(mRateSubscription != null){
            mRateSubscription.unsubscribe();
            mRateSubscription = null;
        }

        mExerciseManager.release();
    }

    // =============================================================================================
    //  Listeners and callbacks
    // =============================================================================================

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Playback starts as soon as the audio is ready, and the stored audio position is
            // updated only when preparation succeeds.
            mediaPlayer.start();
            mUserPreferences.setAudioPosition();
        }
    };

}
