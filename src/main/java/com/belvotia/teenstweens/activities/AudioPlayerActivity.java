/*
 * Hosts AudioPlayerFragment inside the shared toolbar layout and reports back to its caller which
 * lesson finished playing. Callers build the launch intent with getCallingIntent, the fragment
 * side calls playCompleted, and the caller reads the result with getLessonId. The completion
 * bundle is kept across recreation by onSaveInstanceState and onCreate. It becomes RESULT_OK or
 * RESULT_CANCELED only when Back is pressed.
 */
package com.belvotia.teenstweens.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.fragments.AudioPlayerFragment;

public class AudioPlayerActivity extends BaseToolbarActivity {
    public static final String RESULT_SAVE = "state";
    private static final String RESULT_LESSON_ID = "com.belvotia.teenstweens.activities.AudioPlayerActivity.RESULT_LESSON_ID";
    private static final String FRAG_ARGS = "com.belvotia.teenstweens.activities.AudioPlayerActivity.FRAG_ARGS";
    /**
     * Stays null until playCompleted runs. Whether it is null decides between an OK result and a
     * cancelled one.
     */
    private Bundle mResult;

    public static Intent getCallingIntent(Context context, Lesson lesson){
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        // The fragment arguments travel as one nested bundle, so launchSpecificFragment can pass
        // them on unchanged.
        intent.putExtra(FRAG_ARGS, AudioPlayerFragment.makeArguments(lesson));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            // Restores a completion recorded before recreation. If none was recorded, the stored
            // bundle is null and the field stays null.
            mResult = savedInstanceState.getBundle(RESULT_SAVE);
        }
    }

    @Override
    protected void launchSpecificFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, AudioPlayerFragment
                        .newInstance(getIntent().getBundleExtra(FRAG_ARGS)))
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(RESULT_SAVE, mResult);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed, because the activity finishes
        // there.
        if(mResult != null){
            Intent resultIntent = new Intent();
            resultIntent.putExtras(mResult);
            setResult(Activity.RESULT_OK, resultIntent);
        }else {
            setResult(Activity.RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    public void playCompleted(String lessonId){
        // A new bundle replaces any earlier one, so the last completed lesson is the one reported.
        mResult = new Bundle();
        mResult.putString(RESULT_LESSON_ID, lessonId);
    }

    public static String getLessonId(Intent data){
        // Returns null when the intent carries no lesson id extra.
        return data.getStringExtra(RESULT_LESSON_ID);
    }
}
