/*
 * Derives a lesson's gameweek from the digits in its name and uses it to pick a team name string
 * and a team icon from two parallel arrays. Gameweek n selects entry n-1 of each array, so both
 * arrays must keep the same order and their length of eleven.
 */
package com.belvotia.teenstweens.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.Lesson;

public class Utils {
    private static final int[] TEAM_NAMES = {
            R.string.team_giants,
            R.string.team_vultures,
            R.string.team_hornets,
            R.string.team_kings,
            R.string.team_angels,
            R.string.team_sharks,
            R.string.team_tontegan,
            R.string.team_wolves,
            R.string.team_warriors,
            R.string.team_rockets,
            R.string.team_rissick,
    };

    private static final int[] TEAM_DRAWABLES = {
            R.drawable.ic_team_giants,
            R.drawable.ic_team_vultures,
            R.drawable.ic_team_hornets,
            R.drawable.ic_team_kings,
            R.drawable.ic_team_angels,
            R.drawable.ic_team_sharks,
            R.drawable.ic_team_tontegan,
            R.drawable.ic_team_wolves,
            R.drawable.ic_team_warrior,
            R.drawable.ic_team_rockets,
            R.drawable.ic_team_rissick,
    };

    private static final String GAMEWEEK_TEXT = "Gameweek";

    public static String getGameweekName(Context context, Lesson lesson) {
        int gameweek = getGameweekNumber(lesson);
        // A gameweek outside 1 to 11 indexes past the array and throws.
        return context.getString(TEAM_NAMES[gameweek - 1]);
    }

    public static Drawable getTeamDrawable(Context context, Lesson lesson) {
        int gameweek = getGameweekNumber(lesson);
        return ContextCompat.getDrawable(context, TEAM_DRAWABLES[gameweek - 1]);
    }

    // The gameweek is taken from the last two digits of the lesson number
    public static int getGameweekNumber(Lesson lesson) {
        String lessonNumber = getLessonNumber(lesson);
        // For example, digits 205 become 05 and then 5, so gameweek 5 picks the fifth team;
        // numbers with two or fewer digits are parsed whole.
        if (lessonNumber.length() > 2) {
            lessonNumber = lessonNumber.substring(lessonNumber.length() - 2, lessonNumber.length());
            if (lessonNumber.startsWith("0")) {
                lessonNumber = lessonNumber.replace("0", "");
            }
        }

        return Integer.parseInt(lessonNumber);
    }

    public static String getLessonNumber(Lesson lesson) {
        // Keeps only the digits and joins separate runs, so a name holding 1 and 05 apart gives
        // 105.
        return lesson.getName().replaceAll("\\D+", "");
    }

    public static int getTermNumber(String termName) {
        // Uses the same digit extraction, parsed straight to an int.
        return Integer.parseInt(termName.replaceAll("\\D+", ""));
    }

}
