/*
 * Presents one lesson as a pager of exercise cards, building one LessonExercisesVM per exercise
 * and handing the list to its LessonExercisesAdapter. The constructor registers this model as a
 * Realm change listener on the lesson. Each change replaces the held lesson with the changed
 * object and rebuilds the whole card list, so card lock states come from the new data. The page
 * listener only records the selected page in currentPage.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.LessonExercisesAdapter;
import com.belvotia.teenstweens.adapters.LessonsAdapter;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.handlers.HomeHandler;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public class LessonPagerExercisesVM extends BaseObservable implements LessonsAdapter.TypedModel, RealmChangeListener<RealmModel> {

    private int currentPage = 0;
    private Lesson mLesson;
    private HomeHandler mHomeHandler;
    private ExerciseManager mExerciseManager;
    private FragmentManager mFragmentManager;
    private LessonExercisesAdapter mAdapter;
    private Context mContext;

    public LessonPagerExercisesVM(Context context, Lesson lesson, HomeHandler homeHandler, ExerciseManager exerciseManager, FragmentManager fragmentManager) {
        mContext = context;
        mLesson = lesson;
        mHomeHandler = homeHandler;
        mExerciseManager = exerciseManager;
        mFragmentManager = fragmentManager;
        mAdapter = new LessonExercisesAdapter(context);
        // Registered before the first build; every later change to the lesson rebuilds all cards.
        mLesson.addChangeListener(this);
        setExercisesToAdapter();
    }

    public LessonExercisesAdapter getAdapter() {
        return mAdapter;
    }

    @Bindable
    public Lesson getLesson() {
        return mLesson;
    }

    @Override
    public int getItemType() {
        return R.layout.pager_exercises_lesson;
    }

    @Override
    public void onChange(RealmModel element) {
        // The element is the lesson this model listens to, cast back and kept so that later builds
        // use it.
        mLesson = (Lesson) element;
        setExercisesToAdapter();
    }

    @Override
    public void updateStaticComputations() {}

    public ViewPager.OnPageChangeListener getListener() {

        // A new listener is created on every call, and every one of them writes to the same
        // currentPage.
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        // Only stores the page; nothing is notified, so bindings do not refresh from it.
        if(!(currentPage == page))
            currentPage = page;
    }

    private void setExercisesToAdapter()
    {
        List<LessonExercisesVM> listModels = new ArrayList<>();

        // Cards are rebuilt from scratch, each bound to its own index, and the new models start
        // with no dialog.
        for(int i = 0; i < mLesson.getExercises().size(); ++i)
        {
            LessonExercisesVM exerciseVM = new LessonExercisesVM(mContext, mLesson, i, mHomeHandler, mExerciseManager, mFragmentManager);
            listModels.add(exerciseVM);

        }

        mAdapter.setItems(listModels);

    }
}
