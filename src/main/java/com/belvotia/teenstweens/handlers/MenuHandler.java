/*
 * Callback that receives the drawer row model whose item was clicked.
 */
package com.belvotia.teenstweens.handlers;

import com.belvotia.teenstweens.viewmodel.MenuItemVM;

public interface MenuHandler {
    void onMenuItemClicked(MenuItemVM model);
}
