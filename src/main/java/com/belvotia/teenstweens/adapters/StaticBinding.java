/*
 * Static helpers that set image states, Picasso-loaded images and background colours on views.
 */
package com.belvotia.teenstweens.adapters;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import timber.log.Timber;

public class StaticBinding {
    public static void mergeImageState(ImageView imageView, int[] states) {
        // Passing true merges the given states into the view's drawable state instead of replacing
        // it.
        imageView.setImageState(states, true);
    }

    /**
     * A null uri leaves the view unchanged; fit with centerInside scales the image to the view
     * without cropping.
     */
    public static void setPicassoUri(ImageView imageView, Uri uri) {
        if (uri != null) {
            App.globals(imageView.getContext()).getPicasso()
                    .load(uri)
                    .fit()
                    .centerInside()
                    .into(imageView);
        }
    }

    /**
     * A null or empty path shows the bundled avatar; otherwise a Picasso instance with a logging
     * listener loads the file, and a failed load also falls back to the bundled avatar.
     */
    public static void setAvatar(final ImageView imageView, String avatarPath) {
        if ("".equals(avatarPath) || avatarPath == null) {
            fallbackImage(imageView);
        } else {
            Picasso.Builder builder = new Picasso.Builder(imageView.getContext());

            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                    Timber.e(exception, "Error loading image");
                }
            });
            Picasso picasso = builder.build();
            picasso.load(new File(avatarPath))
                    .fit()
                    .centerCrop()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            fallbackImage(imageView);
                        }
                    });
        }
    }

    private static void fallbackImage(ImageView imageView) {
        Picasso.with(imageView.getContext())
                .load(R.drawable.avatar)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    /**
     * The view's background must be a GradientDrawable; any other type throws ClassCastException,
     * and a null background throws NullPointerException.
     */
    public static void setBgShapeColor(View view, int color) {
        GradientDrawable shapeDrawable = (GradientDrawable) view.getBackground();
        shapeDrawable.setColor(color);
    }

}
