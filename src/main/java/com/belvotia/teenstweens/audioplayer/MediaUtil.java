package com.belvotia.teenstweens.audioplayer;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Helpers to reach media files shipped in the app's assets.
 */
public class MediaUtil {

    private static final String ASSET_URI_PREFIX = "file:///android_asset/";

    private MediaUtil() {}

    /**
     * The asset path as a Uri that Picasso loads from the assets, e.g. IMG-020.jpg gives
     * file:///android_asset/IMG-020.jpg.
     */
    public static Uri getPicassoUri(String path) {
        return Uri.parse(ASSET_URI_PREFIX + path);
    }

    /**
     * Sets the asset as the player's data source through its file descriptor, so the asset must be
     * stored uncompressed (audio extensions are). The descriptor is closed again; the player keeps
     * its own copy.
     */
    public static void setDataSource(AssetManager assets, MediaPlayer player, String assetName) throws IOException {
        AssetFileDescriptor afd = assets.openFd(assetName);
        try {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
            afd.close();
        }
    }
}
