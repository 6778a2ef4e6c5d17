package com.belvotia.teenstweens.data;

/**
 * Shows a title given by an exercise model.
 */
public interface TitleProvider {

    void onNewTitle(String title);
}
