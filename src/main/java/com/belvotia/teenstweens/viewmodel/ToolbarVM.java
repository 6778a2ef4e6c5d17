/*
 * Holds a toolbar title for data binding; each setTitle call notifies the binding, even when the
 * title is unchanged.
 */
package com.belvotia.teenstweens.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belvotia.teenstweens.BR;

public class ToolbarVM extends BaseObservable {

    private String mTitle;

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }
}
