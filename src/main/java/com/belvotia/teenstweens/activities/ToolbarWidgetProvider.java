package com.belvotia.teenstweens.activities;

import androidx.databinding.ViewDataBinding;

/**
 * An activity whose toolbar takes extra views from its fragments.
 */
public interface ToolbarWidgetProvider {
    <T extends ViewDataBinding> T addToolbarWidget(int layout);

    <T extends ViewDataBinding> void removeWidget(T binding);
}
