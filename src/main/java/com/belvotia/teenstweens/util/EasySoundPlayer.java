/*
 * Loads short sound resources into a SoundPool under integer keys the caller chooses, and plays
 * them by key. The constructor uses the attribute-based builder on API 21 and later and the legacy
 * stream constructor below that. Both allow ten streams at once.
 */
package com.belvotia.teenstweens.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

public class EasySoundPlayer {

    private final SoundPool mSoundPool;
    private final HashMap<Integer, Integer> mSoundMap;
    private Context mContext;

    @SuppressWarnings("deprecation")
    public EasySoundPlayer(Context context) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            AudioAttributes.Builder attBuilder = new AudioAttributes.Builder();
            attBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            attBuilder.setUsage(AudioAttributes.USAGE_GAME);
            attBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attBuilder.build());
            builder.setMaxStreams(10);
            mSoundPool = builder.build();
        } else {
            mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }

        mSoundMap = new HashMap<>();
    }

    public void addSound(int resourceId, int index) {
        // The key maps to the sound ID that SoundPool returns from load, and reusing a key
        // replaces the earlier mapping.
        mSoundMap.put(index, mSoundPool.load(mContext, resourceId, 1));
    }

    public void playSound(int index) {
        // Unknown keys are ignored. Known sounds play at full volume on both channels, with no
        // looping and at normal rate.
        if (mSoundMap.containsKey(index)) {
            mSoundPool.play(mSoundMap.get(index), 1, 1, 1, 0, 1f);
        }
    }
}
