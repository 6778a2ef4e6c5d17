/*
 * Abstract base for exercise screens. Subclasses provide their exercise view model through
 * getExerciseVM(). This class loads the exercise named in its arguments and feeds it to that model
 * and to an AudioPlayerVM shown as a play/pause widget in the host's toolbar. The order is:
 * createArguments before use, onCreate builds the manager and audio model, onViewCreated adds the
 * toolbar widget and runs a one-shot exercise query, and setExercise pushes lesson, exercise id
 * and exercise into the models. A final score opens a score activity, and its return finishes the
 * host activity.
 */
package com.belvotia.teenstweens.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.ScoreExeActivity;
import com.belvotia.teenstweens.activities.ToolbarWidgetProvider;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseFragmentCallback;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.databinding.ToolbarAudioWidgetBinding;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public abstract class BaseExeFragment extends BaseFragment
        implements ExerciseFragmentCallback, KusDialogFragment.KusDialogListener {

    /**
     * Request code given to startActivityForResult in onExerciseFinished and matched in
     * onActivityResult.
     */
    private static final int REQUEST_SCORE_ACTIVITY = 845;

    /**
     * Audio Play Logic
     */
    protected AudioPlayerVM mAudioPlayerVM;
    private Exercise mExercise;
    private ExerciseManager mExerciseManager;
    private Subscription mSubscription;

    protected int mExerciseIntents = 0;

    /**
     * Toolbar Widgets
     */
    private ToolbarAudioWidgetBinding mAudioWidget;

    public BaseExeFragment() {}

    /**
     * Must implement data binding and return the model managing it.
     *
     * @return the VM managing the Exercise
     */
    protected abstract BaseExeVM getExerciseVM();

    protected Exercise getExercise() {
        return mExercise;
    }

    /**
     * The audio model gets the lesson and exercise id only for a non-null exercise, but
     * onExerciseUpdate runs either way, so the exercise VM also sees null.
     */
    private void setExercise(Exercise exercise) {
        mExercise = exercise;
        if (mExercise != null) {
            mAudioPlayerVM.setLesson(mExercise.getLesson());
            mAudioPlayerVM.setExerciseId(mExercise.getObjectId());
        }
        onExerciseUpdate();
    }

    private void onExerciseUpdate() {
        getExerciseVM().onNewExercise(mExercise);
    }

    @Override
    public void onRightButton() {
        // The toolbar's right button toggles playback; the left button does nothing.
        mAudioPlayerVM.toggle();
    }

    @Override
    public void onLeftButton() {

    }

    /**
     * Argument keys written by createArguments and read in onViewCreated and onExerciseFinished.
     */
    private interface Extras {
        String EXERCISE = "Exercise";
        String LESSON = "LessonId";
    }

    /**
     * Creates required bundle for initialization
     *
     * @param exerciseId to load
     * @param lessonId   related to it
     */
    public void createArguments(String exerciseId, String lessonId) {
        // The exercise id is required, because onViewCreated throws without it; the lesson id is
        // read only when the exercise finishes.
        Bundle args = new Bundle();
        args.putString(Extras.EXERCISE, exerciseId);
        args.putString(Extras.LESSON, lessonId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExerciseManager = new ExerciseManager(getContext());
        // Guarded because onViewCreated has the same check, so whichever runs first with a null
        // model creates it.
        if (mAudioPlayerVM == null) {
            mAudioPlayerVM = new AudioPlayerVM(getContext(), R.drawable.ic_action_play, R.drawable.ic_action_pause, savedInstanceState);
        }
    }

    private ToolbarWidgetProvider getToolbarWidgetProvider() {
        FragmentActivity activity = getActivity();
        // The cast is checked only when an activity is attached; with no activity this returns
        // null.
        if (activity != null && !(activity instanceof ToolbarWidgetProvider)) {
            throw new IllegalArgumentException("This fragment needs to be hosted in an activity implementing ToolbarWidgetProvider");
        }
        return ((ToolbarWidgetProvider)getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        // We place the sound widget on toolbar
        mAudioWidget = getToolbarWidgetProvider().addToolbarWidget(R.layout.toolbar_audio_widget);
        if (mAudioPlayerVM == null) {
            mAudioPlayerVM = new AudioPlayerVM(getContext(), R.drawable.ic_action_play, R.drawable.ic_action_pause, savedInstanceState);
        }
        mAudioWidget.setModel(mAudioPlayerVM);

        // Recovering arguments
        final String exerciseId = args.getString(Extras.EXERCISE);
        if (exerciseId == null) {
            throw new IllegalArgumentException("An extension of BaseExeFragment should " +
                    "have at least one exercise passed as argument!");
        }

        // mExercise outlives the view, so a re-created view skips the query and only refreshes the
        // exercise VM with the exercise already loaded.
        if (mExercise == null) {
            // Querying local for Exercise
            mSubscription = mExerciseManager.queryForExercise(exerciseId)
                .first()
                .subscribe(new Action1<Exercise>() {
                    @Override
                    public void call(Exercise exercise) {
                        setExercise(exercise);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error getting exercise with id: %s", exerciseId);
                        endSubscription(false);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        endSubscription(false);
                    }
                });
        } else {
            onExerciseUpdate();
        }
    }

    /**
     * true is passed from onDestroyView to cancel a query still in flight; false is passed from
     * the stream callbacks, where the stream has already ended.
     */
    private void endSubscription(boolean unsubscribe) {
        if (mSubscription != null) {
            if (unsubscribe) {
                mSubscription.unsubscribe();
            }
            mSubscription = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mAudioPlayerVM.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAudioPlayerVM.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mAudioPlayerVM.onStop();
        getExerciseVM().onStop();
    }

    @Override
    public void onDestroyView() {
        // The widget lives in the activity's toolbar, so it is removed explicitly when this
        // fragment's view goes away.
        if (mAudioWidget != null) {
            getToolbarWidgetProvider().removeWidget(mAudioWidget);
        }
        mAudioWidget = null;
        endSubscription(true);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The audio model and manager are released and cleared first, then the subclass's exercise
        // VM is told.
        mAudioPlayerVM.onDestroy();
        mExerciseManager.release();
        mExerciseManager = null;
        mAudioPlayerVM = null;
        getExerciseVM().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onExerciseFinished(int finalScore) {
        // The lesson id comes from the arguments and the exercise id from the loaded exercise, so
        // mExercise must be set by the time the exercise VM reports a score.
        String lessonId = getArguments().getString(Extras.LESSON);
        String exerciseId = mExercise.getObjectId();

        Bundle args = ScoreExeFragment.createArguments(lessonId, exerciseId, finalScore);
        Intent intent = ScoreExeActivity.getCallingIntent(getActivity(), args);
        startActivityForResult(intent, REQUEST_SCORE_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the score screen, whatever its resultCode, finishes the host activity
        // and ends the exercise flow.
        if (requestCode == REQUEST_SCORE_ACTIVITY) {
            getActivity().finish();
        }
    }

    /**
     * Shows the wrong answers dialog, can be overridden
     */
    protected void startAudio() {
        KusDialogFragment dialog = KusDialogFragment.newInstance(KusDialogFragment.Type.WRONG_ANSWERS);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "WrongAnswers");
    }


    @Override
    public void onNewExerciseQuery(ExerciseQuery query) {
        // Each new query's start and end millis are handed to the audio model as a (start, end)
        // pair.
        mAudioPlayerVM.setRange(new Pair<>(query.getAudioStartMillis(), query.getAudioEndMillis()));
    }
}
