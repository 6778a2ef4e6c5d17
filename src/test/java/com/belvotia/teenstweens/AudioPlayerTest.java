/*
 * Runs the path from the home list to the audio player and back. While the lesson audio is
 * unheard, the first exercise card is dimmed to 0.6. Its play button starts AudioPlayerActivity
 * for a result, and the test builds that activity from the same intent. It then plays the 3 s
 * track set up in AppTest, pauses, rewinds and plays to the end. Finally it feeds the player's
 * result back to home and checks that lesson L101's first exercise is stored unlocked and its card
 * is fully opaque.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.activities.AudioPlayerActivity;
import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.databinding.FragmentAudioPlayerBinding;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class AudioPlayerTest extends AppTest {

  @Test
  public void lessonAudioPlayedToTheEndUnlocksTheFirstExercise() {
    ActivityController<HomeActivity> home = HomeTest.startHomeWithTerm1();
    RecyclerView list = HomeTest.homeBinding(home).recyclerView;
    // Position 1 is the first exercise card of lesson 101. Alpha 0.6 is how it looks before the
    // audio is completed.
    assertEquals(0.6f, HomeTest.firstCard(list, 1).exerciseA.getAlpha(), 0);

    // The play button of the first card of lesson 101 opens the player.
    HomeTest.firstCard(list, 1).btnPlay.performClick();
    ShadowActivity.IntentForResult play = shadowOf(home.get()).getNextStartedActivityForResult();
    ActivityController<AudioPlayerActivity> player =
        Robolectric.buildActivity(AudioPlayerActivity.class, play.intent).setup();
    Fragment fragment = player.get().getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    FragmentAudioPlayerBinding binding = DataBindingUtil.getBinding(fragment.getView());
    AudioPlayerVM model = binding.getModel();
    // Loading is threaded. The 3000 ms duration comes from the media info provider set in AppTest.
    idleUntil(() -> binding.btnPlay.isEnabled() && model.getProgressDuration() == 3000);

    // Play, progress, pause, rewind to start, play on to the end.
    binding.btnPlay.performClick();
    assertTrue(model.getPlaying());
    // After 1000 ms of a 3000 ms track, the progress is only required to reach 750, so the check
    // does not depend on the exact update step.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertTrue(binding.progress.getProgress() >= 750);
    binding.btnPlay.performClick();
    assertFalse(model.getPlaying());
    binding.btnFullRewind.performClick();
    idle();
    assertEquals(0, binding.progress.getProgress());
    binding.btnPlay.performClick();
    // 3500 ms runs past the 3000 ms end, so completion is reported and the bar sits at the full
    // duration.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
    assertTrue(model.isAudioCompleted());
    assertEquals(3000, binding.progress.getProgress());

    // Continue, enabled now, leaves the player with the lesson as result for the home screen.
    assertTrue(binding.actionButton.isEnabled());
    binding.actionButton.performClick();
    assertTrue(player.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
    // Robolectric does not route results between activities by itself. Home is handed the player's
    // result intent as if the player had returned.
    shadowOf(home.get()).receiveResult(play.intent, Activity.RESULT_OK, shadowOf(player.get()).getResultIntent());
    // A separate manager reads the stored lesson. It is released at the end.
    ExerciseManager manager = new ExerciseManager(context());
    Lesson lesson = manager.getLessonById("L101");
    // The database update is threaded, so the test waits for the audio flag before checking the
    // unlock.
    idleUntil(lesson::isAudioCompleted);
    assertFalse(lesson.getExercises().get(0).getLocked());
    manager.release();
    // The card is bright now.
    assertEquals(1f, HomeTest.firstCard(list, 1).exerciseA.getAlpha(), 0);
  }
}
