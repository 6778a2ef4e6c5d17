/*
 * Pages a list of LessonExercisesVM items in a ViewPager, inflating for each page the layout its
 * getItemType names and binding the item as the model variable. The binding object is the page
 * key, so isViewFromObject matches a view by its binding and destroyItem removes that binding's
 * root. Returning POSITION_NONE for every item makes notifyDataSetChanged after setItems rebuild
 * all pages.
 */
package com.belvotia.teenstweens.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.viewmodel.LessonExercisesVM;

import java.util.ArrayList;
import java.util.List;

public class LessonExercisesAdapter extends PagerAdapter {

    private Context mContext;
    private List<LessonExercisesVM> mLessonExercisesVMs;

    public LessonExercisesAdapter(Context context) {
        mContext = context;
        mLessonExercisesVMs = new ArrayList<>();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LessonExercisesVM lessonExercises = mLessonExercisesVMs.get(position);
        // attachToParent true adds the page root to the pager container here, which destroyItem
        // undoes.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                lessonExercises.getItemType(),
                collection,
                true
        );
        binding.setVariable(BR.model, lessonExercises);
        return binding;
    }

    public void setItems(List<LessonExercisesVM> lessonExercisesVMs) {
        mLessonExercisesVMs = lessonExercisesVMs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return mLessonExercisesVMs.size(); }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return DataBindingUtil.getBinding(view) == object;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView(((ViewDataBinding)view).getRoot());
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
