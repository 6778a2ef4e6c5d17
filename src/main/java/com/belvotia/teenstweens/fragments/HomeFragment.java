/*
 * Home screen. It creates a HomeVM in onCreate, binds it to the inflated layout and passes it
 * start, stop, saved-state and destroy calls. The model drives navigation through a HomeHandler:
 * unlocking a term, opening an exercise, playing a lesson's audio and showing alerts as child
 * dialogs. Lesson audio is started for a result, and a RESULT_OK return hands the reported lesson
 * id back to the model. The host activity must implement AvatarHandler, which is bound into the
 * layout.
 */
package com.belvotia.teenstweens.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.activities.AudioPlayerActivity;
import com.belvotia.teenstweens.activities.ExeActivity;
import com.belvotia.teenstweens.activities.UnlockTermActivity;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.databinding.HomeFragmentBinding;
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.viewmodel.HomeVM;

public class HomeFragment extends BaseFragment {

    /**
     * Request code for the lesson audio player, matched in onActivityResult.
     */
    private static final int REQUEST_PLAY_LESSON_AUDIO = 1;

    private HomeVM mModel;
    private HomeFragmentBinding mBinding;

    /**
     * Handler given to HomeVM in onCreate. Each method uses the fragment's context, activity or
     * child fragment manager at the moment it is called.
     */
    private HomeHandler mHandler = new HomeHandler() {
        @Override
        public void onTermUnlockRequested(Term term) {
            startActivity(UnlockTermActivity.getCallingIntent(getContext(), term));
        }

        @Override
        public void onOpenExercise(Lesson lesson, Exercise exercise) {
            // Start activity to load exercise
            startActivity(ExeActivity.getCallingIntent(getContext(), exercise, lesson.getObjectId()));
        }

        @Override
        public void playLessonAudio(Lesson lesson) {
            // Start activity to play a Lesson
            startActivityForResult(AudioPlayerActivity.getCallingIntent(getContext(), lesson), REQUEST_PLAY_LESSON_AUDIO);
        }

        @Override
        public void displayAlert(@StringRes int titleId, @StringRes int msgId) {
            // Both string resources are resolved through the activity, and the dialog is shown on
            // the child fragment manager under the tag "HomeAlert".
            KusDialogFragment dial = KusDialogFragment.newAlertInstance(getActivity().getString(titleId), getActivity().getString(msgId));
            dial.show(getChildFragmentManager(), "HomeAlert");
        }
    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PLAY_LESSON_AUDIO:
                // Only RESULT_OK updates the model; any other result from the player leaves it
                // unchanged, and other request codes fall through to super.
                if (resultCode == Activity.RESULT_OK) {
                    mModel.audioPlayCompletedFor(AudioPlayerActivity.getLessonId(data));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model receives the handler, the saved state (null on first creation) and the child
        // fragment manager it needs for dialogs.
        mModel = new HomeVM(getActivityComponent(), mHandler, savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mModel.onSaveInstanceState(outState);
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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mBinding = HomeFragmentBinding.inflate(inflater, container, false);
        mBinding.setModel(mModel);
        FragmentActivity activity = getActivity();
        // The host must be an AvatarHandler; any other activity makes view creation throw.
        if (activity instanceof AvatarHandler) {
            mBinding.setAvatarHandler(((AvatarHandler)activity));
        } else {
            throw new IllegalArgumentException("HomeFragment parent activity must implements AvatarHandler!");
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is unbound and cleared with the view, while the model lives on until
        // onDestroy.
        mBinding.unbind();
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The model is destroyed and cleared last, after any view has already been torn down.
        mModel.onDestroy();
        mModel = null;
        super.onDestroy();
    }
}
