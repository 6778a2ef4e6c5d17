/*
 * Backs one exercise card inside a lesson: it turns the lesson's audio, exercise and
 * random-exercise locks into a fixed table, exposes card state for binding and routes taps to
 * opening an exercise, a confirmation dialog or an alert. mExercisePosition is the card's index
 * among the lesson's exercises and maps to slot mExercisePosition + 1 of the table. The table is
 * rebuilt at construction and whenever updateStaticComputations is called, while the completion
 * checks read the lesson directly on each call.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.LessonsAdapter;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.util.Utils;

import java.util.List;

public class LessonExercisesVM implements LessonsAdapter.TypedModel, KusDialogFragment.KusDialogListener {

    public static final boolean FAKE_UNLOCKED_ALL = false;

    private Context mContext;
    private final Lesson mLesson;
    private final HomeHandler mHomeHandler;
    private final ExerciseManager mManager;
    private KusDialogFragment mDialog;
    private FragmentManager mFragmentManager;

    private int mExercisePosition;
    /**
     * Five slots: audio, up to three exercises, then the random exercise. Slots for exercises the
     * lesson lacks are locked, so the lesson can hold at most three exercises.
     */
    private boolean[] mLocked;

    public LessonExercisesVM(Context context, Lesson data, int exercisePosition,
                             HomeHandler handler, ExerciseManager manager, FragmentManager fragmentManager) {
        mContext = context;
        mLesson = data;
        mHomeHandler = handler;
        mManager = manager;
        mFragmentManager = fragmentManager;
        mExercisePosition = exercisePosition;
        mLocked = new boolean[5];
        refreshLockStates();
    }


    @Override
    public void updateStaticComputations() {
        refreshLockStates();
    }

    private void refreshLockStates() {
        // slot 0: audio, then one slot per exercise, last slot: random exercise
        final List<Exercise> exercises = mLesson.getExercises();

        // The audio slot is locked when the lesson has no audio.
        mLocked[0] = !mLesson.hasAudio();
        int pos = 1;
        for (int i = 0; i < exercises.size(); i++, pos++) {
            mLocked[pos] = exercises.get(i).getLocked();
        }
        // Stops before the last slot, which is kept for the random exercise. Example: two
        // exercises fill slots 1 and 2, slot 3 is forced locked, and slot 4 comes from
        // getRandomLocked.
        for (; pos < mLocked.length - 1; pos++) {
            mLocked[pos] = true;
        }
        mLocked[mLocked.length - 1] = mLesson.getRandomLocked();
    }

    public void playAudio() {
        if (getPlayLocked()) {
            displayAlert();
        } else
            mHomeHandler.playLessonAudio(mLesson);
    }

    public boolean getItemLocked() {
        return mLocked[mExercisePosition + 1];
    }

    public boolean getEgLocked() {
        return !mLesson.getExercises().get(mExercisePosition).isCompleted();
    }

    public boolean getPlayLocked() {

        if(mExercisePosition > 0){
            // Any card after the first needs the previous exercise completed; after that, like the
            // first card, it follows the lesson's own lock.
            return !mLesson.getExercises().get(mExercisePosition - 1).isCompleted() ? true : mLesson.getLocked();
        }
        else
            return mLesson.getLocked();
    }

    /**
     * position is the caller's index, and 3 selects the random exercise; the lock check always
     * uses this card's own slot, whatever position is passed.
     */
    public void execute(View card, int position) {
        final int posToCheck = mExercisePosition + 1;
        // With five slots, mExercisePosition 4 or more has no slot.
        if (posToCheck >= mLocked.length) {
            throw new IllegalArgumentException("Unexpected exercise position");
        }
        // A locked slot, or a random-exercise tap on a card whose exercise is not completed, shows
        // the reason instead.
        if (mLocked[posToCheck] || (position == 3 && getEgLocked())) {
            displayAlert();
        } else if (position == 3) {
            // we need the Exercise by object at this point
            Exercise randomExercise = mManager.randomForLesson(mLesson);
            if (randomExercise != null) {
                mHomeHandler.onOpenExercise(mLesson, randomExercise);
                return;
            } else {
                displayAlert();
            }
        } else if(posToCheck == 3 && mLesson.isPlayed())
        {
            mDialog = KusDialogFragment.newInstance(KusDialogFragment.Type.LAST_EXERCISE_AFTER);
            mDialog.setListener(this);
            mDialog.show(mFragmentManager, "dialogLastExercise");
        } else if(posToCheck == 3 && !mLesson.isPlayed())
        {
            mDialog = KusDialogFragment.newInstance(KusDialogFragment.Type.LAST_EXERCISE_PREV);
            mDialog.setListener(this);
            mDialog.show(mFragmentManager, "dialogLastExercise");
        }
        else if (mExercisePosition < mLesson.getExercises().size()) {
            startExercise();
        } else {
            Toast.makeText(card.getContext(), "Tried to open exercise: " + mExercisePosition + " but not declared", Toast.LENGTH_LONG).show();
        }
    }

    private void displayAlert() {
        int title = 0;
        int message = 0;
        // An unlocked lesson with audio gets a step-specific message, checked in order: first
        // exercise slot locked gives the listen-audio message, then slot 2 for card 1, slot 3 for
        // card 2, and otherwise the random-exercise message. Example: card 1 with slot 1 open and
        // slot 2 locked gets the exercise0 message. A locked lesson, or one without audio, gets
        // the exercise2 message.
        if (!mLesson.getLocked() && !mLocked[0]) {
            if (mLocked[1]) { // play
                title = R.string._listen_audio_alert_title;
                message = R.string._listen_audio_alert_message;
            } else if (mLocked[2] && mExercisePosition == 1) {
                title = R.string._complete_exercise0_alert_title;
                message = R.string._complete_exercise0_alert_message;
            } else if (mLocked[3] && mExercisePosition == 2) {
                title = R.string._complete_exercise1_alert_title;
                message = R.string._complete_exercise1_alert_message;
            } else {
                title = R.string._empty_random_exercise_title;
                message = R.string._empty_random_exercise_message;
            }
        } else {
            title = R.string._complete_exercise2_alert_title;
            message = R.string._complete_exercise2_alert_message;
        }
        mHomeHandler.displayAlert(title, message);
    }

    public Drawable getItemBackground() {
        if (mExercisePosition == 0) {
            return ContextCompat.getDrawable(mContext, R.drawable.ic_cone_on);
        } else if (mExercisePosition == 1) {
            return ContextCompat.getDrawable(mContext, R.drawable.ic_chrono_on);
        } else
            return Utils.getTeamDrawable(mContext, mLesson);
    }

    public boolean isVisible() {
        // The third card is hidden from the list, yet it is the only card that can show the lock
        // icon.
        return mExercisePosition != 2;
    }

    public Drawable getLockImage() {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_lock);
    }

    public boolean getLockVisible() {
        return getItemLocked() && mExercisePosition == 2;
    }


    @Override
    public int getItemType() {
        return R.layout.lesson_exercises;
    }

    @Override
    public void onLeftButton() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void onRightButton() {
        // Acts only once this model has shown its own dialog.
        if (mDialog != null)
            startExercise();
    }

    private void startExercise() {
        mHomeHandler.onOpenExercise(mLesson, mLesson.getExercises().get(mExercisePosition));
    }
}
