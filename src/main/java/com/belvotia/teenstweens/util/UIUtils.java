/*
 * Maps a zero-based term index to term-specific drawables and colors. Each getter treats 0 as term
 * 1, 1 as term 2 and every other index, including negatives, as term 3, then resolves the resource
 * through ContextCompat. getUnlockTermImage instead builds a drawable name at runtime and looks it
 * up by name.
 */
package com.belvotia.teenstweens.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belvotia.teenstweens.R;

public class UIUtils {

    public static Drawable getBackgroundTerm(Context context, int indexTerm) {
        int drawableResId;
        if (indexTerm == 0) {
            drawableResId = R.drawable.bg_term_1;
        } else if (indexTerm == 1) {
            drawableResId = R.drawable.bg_term_2;
        } else {
            drawableResId = R.drawable.bg_term_3;
        }
        return ContextCompat.getDrawable(context, drawableResId);
    }

    /**
     * Uses the same index rule as the background getters but resolves to a color int rather than a
     * drawable.
     */
    public static int getColorRankTerm(Context context, int indexTerm) {
        int colorResId;
        if (indexTerm == 0) {
            colorResId = R.color.rank_term1;
        } else if (indexTerm == 1) {
            colorResId = R.color.rank_term2;
        } else {
            colorResId = R.color.rank_term3;
        }
        return ContextCompat.getColor(context, colorResId);
    }

    public static int getColorScoreTerm(Context context, int indexTerm) {
        int colorResId;
        if (indexTerm == 0) {
            colorResId = R.color.dialog_score_term1;
        } else if (indexTerm == 1) {
            colorResId = R.color.dialog_score_term2;
        } else {
            colorResId = R.color.dialog_score_term3;
        }
        return ContextCompat.getColor(context, colorResId);
    }

    public static Drawable getBackgroundDialog(Context context, int indexTerm) {
        int backgroundResId;
        if (indexTerm == 0) {
            backgroundResId = R.drawable.dialog_term1;
        } else if (indexTerm == 1) {
            backgroundResId = R.drawable.dialog_term2;
        } else {
            backgroundResId = R.drawable.dialog_term3;
        }
        return ContextCompat.getDrawable(context, backgroundResId);
    }

    /**
     * Unlike the getters above, any index works here as long as a matching numbered drawable
     * exists.
     */
    public static int getUnlockTermImage(Context context, int indexTerm) {
        return getResourceId(context, indexTerm, "unlock_term_image");
    }

    // Looks up the drawable for the given term, falling back to the first term's one
    private static int getResourceId(Context context, int indexTerm, String path) {
        // The index is made one-based for the suffix, so index 1 gives unlock_term_image_2, with
        // unlock_term_image_1 kept as the fallback name.
        String originalPath = path + "_1";
        path += "_" + (indexTerm + 1);
        int resId = context.getResources().getIdentifier(path, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name; if the fallback is also missing,
        // 0 is returned.
        if (resId == 0)
            resId = context.getResources().getIdentifier(originalPath, "drawable", context.getPackageName());
        return resId;
    }
}
