/*
 * Single callback, invoked with no arguments when the action button is clicked.
 */
package com.belvotia.teenstweens.handlers;

public interface ActionButtonHandler {
    void onActionButtonClicked();
}
