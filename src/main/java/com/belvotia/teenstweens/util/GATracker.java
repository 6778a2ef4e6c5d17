/*
 * Wraps a Google Analytics Tracker to send event hits built from a category, an action, an
 * optional label and an optional value. The public constants supply the category and action
 * strings that callers pass in. The shorter send overloads fill in a null label and the NO_VALUE
 * sentinel. The four-argument send then leaves off whichever of those is unset before building and
 * sending the hit.
 */
package com.belvotia.teenstweens.util;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GATracker {
    public static final String CATEGORY_ONBOARDING = "onboarding";
    public static final String CATEGORY_MENU = "menu";
    public static final String CATEGORY_HOME = "home";
    public static final String CATEGORY_EXERCISE = "exercise";
    public static final String CATEGORY_AUDIO = "audio";
    public static final String CATEGORY_RANKINGS = "rankings";

    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_AVATAR_CAMERA = "avatar_camera";
    public static final String ACTION_AVATAR_GALLERY = "avatar_gallery";
    public static final String ACTION_AVATAR_ALERT = "avatar_alert";
    public static final String ACTION_NICKNAME = "nickname_alert";
    public static final String ACTION_GROUP = "group";
    public static final String ACTION_CURRENT_WEEK = "current_week";
    public static final String ACTION_PREVIOUS_WEEK = "previous_week";
    public static final String ACTION_SCHOOL = "school";
    public static final String ACTION_TERM = "term";
    public static final String ACTION_LOGOUT = "logout";
    public static final String ACTION_OPEN_HOME = "open_home";
    public static final String ACTION_OPEN_RANKINGS = "open_ranking";
    public static final String ACTION_WEEK_TAB = "week_tab";
    public static final String ACTION_TERM_TAB = "term_tab";
    public static final String ACTION_TERM_CHANGED = "term_changed";
    public static final String ACTION_TERM_PRESSED = "change_term_button_pressed";
    public static final String ACTION_LAST_GAME = "last_game_played";
    public static final String ACTION_QR = "term_code_QR";
    public static final String ACTION_UNLOCK_NEXT_TERM = "unlock_next_term";
    public static final String ACTION_LESSON_COMPLETED = "lesson_completed";
    public static final String ACTION_ATTEMPTS = "number_attempts_3_stars";
    public static final String ACTION_FIRST_SCORE = "first_score";
    public static final String ACTION_FINISH_AFTER_OPEN = "finish_after_open";
    public static final String ACTION_TIME_IN_EXERCISE = "time_in_exercise";
    public static final String ACTION_IN_GAME = "in_game";
    public static final String ACTION_PLAY = "play";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_REWIND_5_SECONDS = "rewind_5_seconds";
    public static final String ACTION_REWIND_TO_START = "rewind_to_start";
    public static final String ACTION_OPEN_MAIN_AUDIO = "open_main_audio";
    public static final String ACTION_AUDIO_COMPLETED = "audio_completed";

    /**
     * Event values used as a yes/no flag: 1 for positive, 0 for negative.
     */
    public static final long POSITIVE_VALUE = 1;
    public static final long NEGATIVE_VALUE = 0;
    /**
     * Sentinel meaning no value; because send compares against it, a real value of -1 can never be
     * sent.
     */
    private static final long NO_VALUE = -1L;

    private Tracker mTracker;

    public GATracker(Tracker tracker) {
        mTracker = tracker;
    }

    /**
     * Category and action are always set, while a null label or a value equal to NO_VALUE leaves
     * that field off the hit. For example, send(CATEGORY_AUDIO, ACTION_PLAY, null, 1) sends
     * category audio, action play, value 1 and no label.
     */
    public void send(String category, String action, String label, long value) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action);
        if (label != null)
            builder.setLabel(label);
        if (value != NO_VALUE)
            builder.setValue(value);
        mTracker.send(builder.build());
    }

    /**
     * Sends a label but omits the value by passing NO_VALUE.
     */
    public void send(String category, String action, String label) {
        send(category, action, label, NO_VALUE);
    }

    /**
     * Sends only the category and action, with no label and no value.
     */
    public void send(String category, String action) {
        send(category, action, null, NO_VALUE);
    }
}
