package com.belvotia.teenstweens.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import java.io.IOException;

/**
 * Plays one audio asset of a lesson, whole or within a range, and reports its state to a
 * {@link PlayStateListener} on the main thread.
 */
public class PlayController implements MediaPlayer.OnCompletionListener {

    private static final String STATE_POSITION = "com.belvotia.teenstweens.audioplayer.PlayController.STATE_POSITION";
    private static final String STATE_PLAYING = "com.belvotia.teenstweens.audioplayer.PlayController.STATE_PLAYING";

    /**
     * Milliseconds between two onPlaying reports.
     */
    private static final int PROGRESS_INTERVAL = 250;
    private static final int NO_RANGE = -1;

    private final MediaPlayer mPlayer;
    private final PlayStateListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mRangeStart = 0;
    private int mRangeEnd = NO_RANGE;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (!mPlayer.isPlaying()) {
                return;
            }
            int position = mPlayer.getCurrentPosition();
            if (mRangeEnd != NO_RANGE && position >= mRangeEnd) {
                // The range is over: stop there and leave it ready to be played again.
                skip();
                return;
            }
            mListener.onPlaying(PlayController.this, position);
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * Opens and prepares the asset. A saved state restores the position and, if it was playing,
     * resumes. onPlayerReady is posted, so it arrives after the constructor has returned.
     *
     * @throws IOException when the asset cannot be opened or prepared
     */
    public PlayController(Context context, String audioFile, PlayStateListener listener, Bundle savedState) throws IOException {
        mListener = listener;
        mPlayer = new MediaPlayer();
        try {
            MediaUtil.setDataSource(context.getAssets(), mPlayer, audioFile);
            mPlayer.setOnCompletionListener(this);
            mPlayer.prepare();
        } catch (IOException e) {
            mPlayer.release();
            throw e;
        }

        if (savedState != null) {
            mPlayer.seekTo(savedState.getInt(STATE_POSITION, 0));
            if (savedState.getBoolean(STATE_PLAYING, false)) {
                play();
            }
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onPlayerReady(PlayController.this);
            }
        });
    }

    /**
     * Duration of the whole audio in milliseconds.
     */
    public int getDuration() {
        return mPlayer.getDuration();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /**
     * Sets the range, in milliseconds, that the next play covers; null plays the whole audio. It
     * does not start playing. When paused outside the range, the position moves to its start.
     */
    public void startRange(Pair<Integer, Integer> range) {
        if (range == null || range.second <= range.first) {
            mRangeStart = 0;
            mRangeEnd = NO_RANGE;
            return;
        }
        mRangeStart = range.first;
        mRangeEnd = range.second;
        if (!mPlayer.isPlaying()) {
            int position = mPlayer.getCurrentPosition();
            if (position < mRangeStart || position >= mRangeEnd) {
                mPlayer.seekTo(mRangeStart);
            }
        }
    }

    /**
     * Plays when paused and pauses when playing.
     *
     * @return true when it is playing now
     */
    public boolean toggle() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgressTask);
        } else {
            play();
        }
        mListener.onPlayStateUpdated(this);
        return mPlayer.isPlaying();
    }

    /**
     * Moves back nSecs seconds, not before the start of the range; -1 moves to the start.
     */
    public void rewind(int nSecs) {
        int position = nSecs == -1 ? mRangeStart : mPlayer.getCurrentPosition() - nSecs * 1000;
        position = Math.max(position, mRangeStart);
        mPlayer.seekTo(position);
        mListener.onPlaying(this, position);
    }

    /**
     * Jumps to the end, which counts as played to completion. The position returns to the start
     * so that a new play begins again.
     */
    public void skip() {
        int end = mRangeEnd != NO_RANGE ? mRangeEnd : mPlayer.getDuration();
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        mHandler.removeCallbacks(mProgressTask);
        mPlayer.seekTo(mRangeStart);
        reportCompleted(end);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, mPlayer.getCurrentPosition());
        outState.putBoolean(STATE_PLAYING, mPlayer.isPlaying());
    }

    /**
     * Releases the player; the controller must not be used afterwards.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mPlayer.release();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mHandler.removeCallbacks(mProgressTask);
        reportCompleted(mPlayer.getDuration());
    }

    /**
     * The progress reaches end, the player shows as stopped and the play counts as completed.
     */
    private void reportCompleted(int end) {
        mListener.onPlaying(this, end);
        mListener.onPlayStateUpdated(this);
        mListener.onPlayCompleted(this);
    }

    private void play() {
        mPlayer.start();
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }
}
