package com.belvotia.teenstweens.audioplayer;

/**
 * Receives the state of a {@link PlayController}. Every call arrives on the main thread.
 */
public interface PlayStateListener {

    /**
     * Playback started or paused.
     */
    void onPlayStateUpdated(PlayController playController);

    /**
     * The audio is prepared; its duration is known from here on.
     */
    void onPlayerReady(PlayController playController);

    /**
     * The end of the audio, or of the current range, was reached.
     */
    void onPlayCompleted(PlayController playController);

    /**
     * Sent periodically while playing, with the position in milliseconds.
     */
    void onPlaying(PlayController playController, int currentPosition);
}
