/*
 * Binds a DrawerLayout screen to a NavigationMenuVM. The avatar path, user name and nickname feed
 * a RoundedImageView and two TextViews, provideAdapter supplies the RecyclerView adapter, and a
 * tap on the avatar image calls onAvatarClicked. setModel and onChangeModel record which parts
 * changed as bits in mDirtyFlags under synchronized(this). executeBindings reads those bits once
 * and refreshes only the matching views. Bit 0x10 marks a full pass and is set by invalidateAll
 * from the constructor.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.generated.callback.OnClickListener;

public class HomeActivityBindingImpl extends HomeActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The FrameLayout and NavigationView are found by id into slots 5 and 6; they carry no
        // expressions, so their tags are not cleared below.
        sViewsWithIds.put(R.id.fragment_content, 5);
        sViewsWithIds.put(R.id.navigation, 6);
    }
    // views
    @NonNull
    private final com.inqbarna.commonwidgets.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled: 0 to 4 come from tagged views, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.drawerLayout.setTag(null);
        // Views without a public field are held in these private fields so executeBindings can
        // write to them.
        this.mboundView1 = (com.inqbarna.commonwidgets.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and every mask in executeBindings contains it, so a full
                // refresh also reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.NavigationMenuVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.NavigationMenuVM Model) {
        // Moving slot 0's registration to the new model routes its property changes into
        // onFieldChange; bit 0x1 then refreshes every model-backed view, including a new
        // provideAdapter call.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.NavigationMenuVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 flags the whole model, while 5, 51 and 52 set 0x2, 0x4 and 0x8, the bits listed
     * below for avatarPath, userName and userNickname. Other ids return false and queue no rebind.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.NavigationMenuVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means changes made during this pass trigger
            // a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAvatarPath = null;
        java.lang.String modelUserNickname = null;
        com.belvotia.teenstweens.viewmodel.NavigationMenuVM model = mModel;
        java.lang.String modelUserName = null;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Each read needs a non-null model and a mask made of the model bit, the 0x10
                // start bit and the property's own bit. For example, a userName change sets 0x4,
                // which hits 0x15 but not 0x13, 0x19 or 0x11, so only mboundView2 gets new text.
                if (((dirtyFlags & 0x13L) != 0) && (model != null)) {
                    // read model.avatarPath
                    modelAvatarPath = model.getAvatarPath();
                }
                if (((dirtyFlags & 0x15L) != 0) && (model != null)) {
                    // read model.userName
                    modelUserName = model.getUserName();
                }
                // The adapter has no property bit of its own in 0x11, so it is fetched again only
                // for a new model or a full refresh.
                if (((dirtyFlags & 0x11L) != 0) && (model != null)) {
                    // read model.provideAdapter()
                    modelProvideAdapter = model.provideAdapter();
                }
                if (((dirtyFlags & 0x19L) != 0) && (model != null)) {
                    // read model.userNickname
                    modelUserNickname = model.getUserNickname();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback24);
        }
        // With a null model the reads are skipped, so StaticBinding.setAvatar, both setText calls
        // and setAdapter all receive null.
        if ((dirtyFlags & 0x13L) != 0) {

            com.belvotia.teenstweens.adapters.StaticBinding.setAvatar(this.mboundView1, modelAvatarPath);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUserNickname);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.recyclerview.setAdapter(modelProvideAdapter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.NavigationMenuVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // The model is read at click time, so a model set after binding still gets the tap; with
        // no model the tap does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onAvatarClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.avatarPath
        flag 2 (0x4L): model.userName
        flag 3 (0x8L): model.userNickname
        flag 4 (0x10L): null
    flag mapping end*/
}
