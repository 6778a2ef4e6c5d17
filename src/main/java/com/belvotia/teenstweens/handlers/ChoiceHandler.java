package com.belvotia.teenstweens.handlers;

import com.belvotia.teenstweens.viewmodel.ChoiceVM;

/**
 * Receives taps on the choice rows.
 */
public interface ChoiceHandler {

    void onChoiceClicked(ChoiceVM choice);
}
