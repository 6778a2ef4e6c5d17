/*
 * Shows one exercise. The launch intent carries the exercise's object id, the lesson id and the
 * interaction kind. launchSpecificFragment turns the kind into a fragment class path, instantiates
 * that class, hands it both ids and adds it to the content slot. Any fragment that is not a
 * BaseExeFragment makes it throw IllegalArgumentException.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.fragments.BaseExeFragment;

public class ExeActivity extends BaseToolbarActivity{
    public static final String EXERCISE_EXTRA = "exercise";
    private static final String LESSON_EXTRA = "com.belvotia.teenstweens.activities.ExeActivity.LESSON_EXTRA";
    private static final String INTERACTION = "com.belvotia.teenstweens.activities.ExeActivity.INTERACTION";

    public static Intent getCallingIntent(Context context, Exercise exercise, String lessonId){
        Intent intent = new Intent(context, ExeActivity.class );
        intent.putExtra(EXERCISE_EXTRA, exercise.getObjectId() );
        intent.putExtra(LESSON_EXTRA, lessonId);
        intent.putExtra(INTERACTION, exercise.getInteraction());
        return intent;
    }

    @Override
    protected void launchSpecificFragment() {
        setTitle(getString(R.string.exercise_lesson_title));
        // While this screen is in front, the hardware volume keys change the media stream volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Intent intent = getIntent();
        String exerciseId = intent.getStringExtra(EXERCISE_EXTRA);
        String lessonId = intent.getStringExtra(LESSON_EXTRA);
        // valueOf throws unless the extra exactly matches an InterfaceKind constant name, so
        // getCallingIntent must store the interaction in that form.
        Exercise.InterfaceKind interfaceKind = Exercise.InterfaceKind.valueOf(intent.getStringExtra(INTERACTION));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created by class name through reflection, so fragmentPath must name a
        // class with a public no-argument constructor.
        Fragment fragment = Fragment.instantiate(this, interfaceKind.fragmentPath);
        //ExeActivity should launch only those fragments extending of BaseExeFragment
        if(fragment instanceof BaseExeFragment){
            ((BaseExeFragment) fragment).createArguments(exerciseId, lessonId);
            // add is enough here, since this runs only on a fresh start when the slot is empty.
            fragmentTransaction.add(R.id.fragment_content, fragment)
                    .commit();
        }else {
            throw new IllegalArgumentException("ExeActivty should launch only those fragments extending of BaseExeFragment!");
        }
    }
}
