/*
 * Gives subclasses a shared data-bound layout with a toolbar, a back arrow, a term-based
 * background and one slot, R.id.fragment_content, for their own fragment. onCreate sets up the
 * binding and the action bar, then calls launchSpecificFragment only on a fresh start. Fragments
 * can put data-bound widgets into the toolbar with addToolbarWidget and take them out again with
 * removeWidget. The nested view model carries the background drawable, and the title set through
 * setTitle, into the layout.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ActivityToolbarBinding;
import com.belvotia.teenstweens.util.UIUtils;
import com.belvotia.teenstweens.viewmodel.ToolbarVM;

public abstract class BaseToolbarActivity extends BaseActivity implements ToolbarWidgetProvider {
    private ActivityToolbarBinding binding;
    private Toolbar mToolbar;
    private BaseToolbarActivityVM mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set after BaseActivity's onCreate, and the toolbar binding must
        // exist before setSupportActionBar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar);
        mModel = new BaseToolbarActivityVM(this);
        binding.setModel(mModel);

        mToolbar = binding.toolbarIncluded.toolbar;
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is hidden. Titles go through the model via setTitle instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(showHomeButton());
        actionBar.setHomeButtonEnabled(showHomeButton());
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        // Skipped on recreation, because the fragment manager restores the fragment that was
        // already added and a second copy would stack over it.
        if(savedInstanceState == null){
            launchSpecificFragment();
        }
    }

    public void setTitle(String title){
        mModel.setTitle(title);
    }

    public void setBackground(int termPosition){
        mModel.setBackground(termPosition);
    }

    @Override
    public <T extends ViewDataBinding> T addToolbarWidget(int layout) {
        // With attachToRoot set to true, the inflated view joins the toolbar at once. The caller
        // keeps the returned binding to hand back to removeWidget.
        return DataBindingUtil.inflate(getLayoutInflater(), layout, mToolbar, true);
    }

    @Override
    public <T extends ViewDataBinding> void removeWidget(T binding) {
        mToolbar.removeView(binding.getRoot());
        // The view is taken off the toolbar first, then the binding is unbound.
        binding.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like the Back button, so subclass onBackPressed overrides, such as
        // AudioPlayerActivity's result handling, also apply to it.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected abstract void launchSpecificFragment();

    /**
     * Returns true, so every subclass shows and enables the up arrow.
     */
    private boolean showHomeButton(){
        return true;
    }

    public static class BaseToolbarActivityVM extends ToolbarVM{
        private Context mContext;
        private Drawable mDrawable;

        public BaseToolbarActivityVM(Context context) {
            this.mContext = context;
            // Starts with the background for App.selectedTermIdx. setBackground later swaps the
            // drawable and notifies the binding through BR.background.
            mDrawable = UIUtils.getBackgroundTerm(context, App.selectedTermIdx);
        }

        @Bindable
        public Drawable getBackground(){
            return mDrawable;
        }

        public void setBackground(int termPosition){
            mDrawable = UIUtils.getBackgroundTerm(mContext, termPosition);
            notifyPropertyChanged(BR.background);
        }
    }
}
