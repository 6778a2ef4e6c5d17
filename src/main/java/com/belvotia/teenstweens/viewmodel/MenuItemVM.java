/*
 * Wraps one MenuItem as a drawer row model. Instances come only from the static from method.
 * getItemType gives the adapter the row_menu_item layout for every row.
 */
package com.belvotia.teenstweens.viewmodel;

import androidx.databinding.BaseObservable;

import com.belvotia.teenstweens.R;
import com.inqbarna.adapters.TypeMarker;

/**
 * One drawer row.
 */
public class MenuItemVM extends BaseObservable implements TypeMarker {
    private final MenuItem mMenuItem;

    private MenuItemVM(MenuItem menuItem) {
        mMenuItem = menuItem;
    }

    public static MenuItemVM from(MenuItem menuItem) {
        return new MenuItemVM(menuItem);
    }

    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    @Override
    public int getItemType() {
        // The item type is the row's layout resource, so all drawer rows share one layout.
        return R.layout.row_menu_item;
    }
}
