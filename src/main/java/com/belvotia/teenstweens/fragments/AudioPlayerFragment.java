/*
 * Shows a player for one lesson's audio. The lesson id arrives in the arguments, is used to query
 * the exercise manager, and each lesson that comes back is pushed into an AudioPlayerVM that the
 * data-bound layout shows. The instance is retained, so the model and its lesson subscription are
 * built once, in the first onCreateView, and later views only rebind them. Start, stop,
 * saved-state and destroy calls are passed on to the model. When playback ends, the model's
 * completion listener passes the lesson id to the hosting AudioPlayerActivity, and the action
 * button acts as back.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.AudioPlayerActivity;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.databinding.FragmentAudioPlayerBinding;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public class AudioPlayerFragment extends BaseFragment implements ActionButtonHandler {

    /**
     * Bundle key under which makeArguments stores the lesson id and onCreate and onCreateView read
     * it back.
     */
    private static final String ARG_LESSON_ID = "com.belvotia.teenstweens.fragments.AudioPlayerFragment.ARG_LESSON_ID";

    private AudioPlayerVM mModel;
    private GATracker mGATracker;
    private String mLessonId;
    private ExerciseManager mExerciseManager;
    private Subscription mSubscription;

    /**
     * Data Binding
     */
    private FragmentAudioPlayerBinding mBinding;

    /**
     * Runs when the model reports the end of playback. It fetches the activity at call time and
     * returns quietly if the retained fragment has none. Only an AudioPlayerActivity with a loaded
     * lesson is told; any other case just logs a warning.
     */
    private AudioPlayerVM.PlayCompletionListener mCompletionListener = new AudioPlayerVM.PlayCompletionListener() {
        @Override
        public void onPlayCompleted() {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            Lesson lesson = mModel.getLesson();
            if (lesson != null && activity instanceof AudioPlayerActivity) {
                ((AudioPlayerActivity)activity).playCompleted(lesson.getObjectId());
            } else {
                Timber.w("Extrange fact, played file without LESSON?!");
            }
        }
    };

    /**
     * Only the lesson's object id is stored, so the lesson itself is queried again by id in
     * onCreateView.
     */
    public static Bundle makeArguments(Lesson lesson) {
        Bundle args = new Bundle();
        args.putString(ARG_LESSON_ID, lesson.getObjectId());
        return args;
    }

    public static AudioPlayerFragment newInstance(Bundle args) {
        AudioPlayerFragment fragment = new AudioPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retaining the instance keeps mModel and mSubscription across configuration changes, which is
     * why onCreateView builds the model only while it is still null.
     */
    public AudioPlayerFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        // The analytics event reads isAudioCompleted() before mModel.onDestroy() tears the model
        // down.
        sendGAAudioCompleted();
        // The lesson query lives as long as the retained model that it feeds.
        endSubscription();
        // The manager created in onCreate is released only after the lesson query that uses it has
        // been ended.
        mExerciseManager.release();
        mModel.onDestroy();
        super.onDestroy();
    }

    private void sendGAAudioCompleted() {
        mGATracker.send(GATracker.CATEGORY_AUDIO, GATracker.ACTION_AUDIO_COMPLETED, mLessonId, mModel.isAudioCompleted() ? GATracker.POSITIVE_VALUE : GATracker.NEGATIVE_VALUE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mModel.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGATracker = App.globals(getActivity()).getGATracker();
        Bundle args = getArguments();
        if (args != null) {
            mLessonId = args.getString(ARG_LESSON_ID);
        }
        // savedInstanceState is null only on first creation, so the open-audio event is sent once
        // per opening and not again on restore.
        if (savedInstanceState == null) {
            mGATracker.send(GATracker.CATEGORY_AUDIO, GATracker.ACTION_OPEN_MAIN_AUDIO, mLessonId);
        }

        mExerciseManager = new ExerciseManager(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mModel.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_player, container, false);
        // First view creation only: the model is built from this call's savedInstanceState, wired
        // to this fragment's handlers and given a lesson query; re-created views reuse it.
        if (mModel == null) {
            mModel = new AudioPlayerVM(getContext(), savedInstanceState);
            mModel.setActionButtonHandler(this);
            mModel.setPlayCompletionListener(mCompletionListener);
            mLessonId = getArguments().getString(ARG_LESSON_ID);

            // Setup Lesson
            mSubscription = mExerciseManager.queryForLesson(mLessonId)
                    .subscribe(new Action1<Lesson>() {
                        @Override
                        public void call(Lesson lesson) {
                            mModel.setLesson(lesson);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.e(throwable, "Error loading lesson: %s", mLessonId);
                            endSubscription();
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            endSubscription();
                        }
                    });
        }
        mBinding.setModel(mModel);

        return mBinding.getRoot();
    }

    /**
     * mSubscription is set to null after the first call, so calls from the callbacks and then from
     * onDestroy never unsubscribe twice.
     */
    private void endSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Only the binding to the dying view is dropped; mModel is kept for the next onCreateView.
        mBinding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActionButtonClicked() {
        // The model's action button behaves like the system back button.
        getActivity().onBackPressed();
    }
}
