/*
 * Provides the data-bound model for the navigation menu, turning every MenuItem value, in
 * declaration order, into a MenuItemVM row inside a binding adapter. The header values (name,
 * nickname, avatar path) are read once from UserPreferences in the constructor and later change
 * only through the setters. Each row binds its own model together with the current menu handler.
 * Only the avatar path is written back to the preferences.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.handlers.MenuHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationMenuVM extends BaseObservable implements RecyclerAdapterProvider {


    private String mAvatarPath;

    /**
     * The item binder reads this field each time a row binds. A handler set after construction
     * therefore reaches only rows that bind afterwards; rows bound earlier keep the previous
     * value, which may be null.
     */
    public void setMenuHandler(MenuHandler menuHandler) {
        mMenuHandler = menuHandler;
    }

    private MenuHandler mMenuHandler;
    private AvatarHandler mAvatarHandler;
    private final UserPreferences mUserPreferences;
    private String userName;
    private String userNickname;
    private BindingArrayListAdapter<MenuItemVM> mMenuAdapter;


    /**
     * avatarClick is stored as given, and onAvatarClicked calls it without a null check.
     */
    public NavigationMenuVM(ActivityComponent component, AvatarHandler avatarClick) {

        mAvatarHandler = avatarClick;
        Context context = component.getContext();

        // The rows follow the enum's declaration order: HOME, RANKING, then LOGOUT.
        List<MenuItem> items = Arrays.asList(MenuItem.values());
        List<MenuItemVM> vms = new ArrayList<>();

        for (MenuItem item : items) {
            vms.add(MenuItemVM.from(item));
        }

        mMenuAdapter = new BindingArrayListAdapter<>();
        mMenuAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindVariables(VariableBinding bindings, int pos, TypeMarker data) {

                // Every row gets the same handler and its own MenuItemVM as the model.
                bindings.bindValue(BR.handler, mMenuHandler);
                bindings.bindValue(BR.model, data);

            }
        });

        mMenuAdapter.setItems(vms);

        // These are a snapshot taken at construction and are not refreshed when the preferences
        // change later.
        mUserPreferences = App.globals(context).getUserPreferences();
        userName = mUserPreferences.getUserName();
        userNickname = mUserPreferences.getUserNickname();
        mAvatarPath = mUserPreferences.getUserAvatarPath();
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getUserNickname() {
        return userNickname;
    }

    /**
     * Unlike setAvatarPath, this setter and setUserNickname update only the bound value and do not
     * persist it.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
        notifyPropertyChanged(BR.userNickname);
    }

    /**
     * The new path is saved to the preferences before the bindings are notified, so a later
     * NavigationMenuVM starts with it.
     */
    public void setAvatarPath(String uri) {

        mAvatarPath = uri;
        mUserPreferences.saveUserAvatarPath(uri);
        notifyPropertyChanged(BR.avatarPath);

    }

    @Bindable
    public String getAvatarPath() {
        return mAvatarPath;
    }

    public void onAvatarClicked() {
        // The handler always receives false from this menu.
        mAvatarHandler.onAvatarClicked(false);
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mMenuAdapter;
    }
}
