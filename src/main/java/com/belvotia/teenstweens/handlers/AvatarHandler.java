package com.belvotia.teenstweens.handlers;

public interface AvatarHandler {
    /**
     * isInDrawerLayout: true opens the drawer, false asks for a new photo.
     */
    void onAvatarClicked(boolean isInDrawerLayout);
}
