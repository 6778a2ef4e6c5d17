/*
 * Holds shared constants: a public array naming six finish-sound audio files.
 */
package com.belvotia.teenstweens.util;

public class AppConstants {
    public static String[] NAME_AUDIOS_FINISH = new String[]{
            "audio_finish_01.mp3",
            "audio_finish_02.mp3",
            "audio_finish_03.mp3",
            "audio_finish_04.mp3",
            "audio_finish_05.mp3",
            "audio_finish_06.mp3"
    };
}
