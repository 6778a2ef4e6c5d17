/*
 * Lists the fixed navigation-menu entries, each pairing a view id, an icon drawable and a title
 * string resource; LOGOUT passes 0 as its icon, which is not a valid resource id.
 */
package com.belvotia.teenstweens.viewmodel;

import com.belvotia.teenstweens.R;

public enum MenuItem {
    HOME(R.id.menu_home, R.drawable.home_icon, R.string.menuVC_home),
    RANKING(R.id.menu_rankings, R.drawable.star_icon, R.string.menuVC_rankings),
    LOGOUT(R.id.menu_logout, 0, R.string.menuVC_logout);


    public final int id;
    public final int homeIcon;
    public final int title;

    MenuItem(int id, int homeIcon, int title) {
        this.id = id;
        this.homeIcon = homeIcon;
        this.title = title;
    }

}
