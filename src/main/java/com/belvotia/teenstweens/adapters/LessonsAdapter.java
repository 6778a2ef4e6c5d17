/*
 * Builds a flat RecyclerView list of lesson headers for one term, with at most one lesson expanded
 * and its exercise pager row placed right after its header. mLessons keeps one entry per lesson in
 * order, mExpanded marks open lesson indices, and mModels is the displayed list, so a lesson index
 * maps to an adapter position by adding one for each expanded lesson before it. Headers call
 * toggle, which inserts or removes the pager row and refreshes the header. setTerm rebuilds
 * everything only when the term id changes; otherwise it just recomputes ratings.
 */
package com.belvotia.teenstweens.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.BindingAdapter;
import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.util.Utils;
import com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class LessonsAdapter extends BindingAdapter {
    public static final int NO_VALUE = -1;
    /**
     * When true, locked headers report an empty state set instead of the locked state.
     */
    private static final boolean FAKE_UNLOCKED_ALL = false;

    private Context mContext;
    private List<TypedModel> mModels;
    /**
     * Every row, header or pager, is bound as the layout's model variable.
     */
    private final ItemBinder mLocalBinder = new ItemBinder() {
        @Override
        public void bindVariables(VariableBinding binding, int position, TypeMarker data) {
            binding.bindValue(BR.model, data);
        }
    };
    /**
     * Lesson index, not adapter position, of the lesson last expanded; NO_VALUE before any
     * expansion. It is not reset on collapse, and expand relies on collapse doing nothing for an
     * index that is already closed.
     */
    private int mCurrentExpandedIndex = NO_VALUE;

    public interface TypedModel extends TypeMarker {
        void updateStaticComputations();
    }

    private BitSet mExpanded;
    private FragmentManager mFragmentManager;
    private List<Lesson> mLessons;
    private final HomeHandler mHomeHandler;
    private final ExerciseManager mExerciseManager;
    private String mTermId;
    private RecyclerView mRecyclerView;

    public LessonsAdapter(Context context, HomeHandler homeHandler, ExerciseManager exerciseManager, FragmentManager fragmentManager, Bundle savedInstanceState) {
        super();
        mContext = context;
        mHomeHandler = homeHandler;
        mExerciseManager = exerciseManager;
        mFragmentManager = fragmentManager;
        mLessons = new ArrayList<>();
        mModels = new ArrayList<>();
        mExpanded = new BitSet(64);

        setItemBinder(mLocalBinder);
    }

    /**
     * Header models hold a Realm change listener on their lesson, so it is removed before the list
     * is dropped.
     */
    private void clearModels() {
        for (TypedModel tm : mModels) {
            if (tm instanceof LessonHeaderVM) {
                ((LessonHeaderVM)tm).unregisterChangeListener();
            }
        }
        mModels.clear();
    }

    public static class LessonHeaderVM extends BaseObservable implements TypedModel {
        public static final int[] STATE_LOCKED = new int[] { R.attr.state_locked };
        public static final int[] STATE_COLLAPSED = new int[] { R.attr.state_closed };
        public static final int[] STATE_EXPANDED = new int[] { R.attr.state_expanded };

        private final Lesson mLesson;
        private final LessonsAdapter mAdapter;
        private String mName;
        private float mRating;
        private boolean mWasLocked;
        private final RealmChangeListener<? extends RealmModel> mLessonChangeListener = new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel element) {

            }
        };

        public LessonHeaderVM(Context context, Lesson lesson, LessonsAdapter adapter) {
            mLesson = lesson;
            mAdapter = adapter;
            mWasLocked = lesson.getLocked();
            lesson.addChangeListener(mLessonChangeListener);
            mName = Utils.getGameweekName(context, lesson);
            updateStaticComputations();
        }

        public void updateStaticComputations() {
            mRating = mLesson.computeRatings();
        }

        /**
         * Locked takes priority over expansion; for an unlocked lesson, expanded or collapsed
         * follows the adapter's bit for it.
         */
        @Bindable
        public int[] getState() {
            if (mLesson.getLocked()) {
                return FAKE_UNLOCKED_ALL ? new int[0] : STATE_LOCKED;
            } else {
                return mAdapter.isExpanded(mLesson) ? STATE_EXPANDED : STATE_COLLAPSED;
            }
        }

        /**
         * Taps on locked lessons are ignored.
         */
        public void toggle() {
            if (!mLesson.getLocked())
                mAdapter.toggle(mLesson);
        }

        public String getName() { return mName; }

        public float getRating() { return mRating; }

        public void unregisterChangeListener() { mLesson.removeChangeListener(mLessonChangeListener); }

        /**
         * INVISIBLE hides the divider while keeping its space, so the row does not shift when the
         * lesson opens.
         */
        @Bindable
        public int getDividerVisibility() {
            return mAdapter.isExpanded(mLesson) ? View.INVISIBLE : View.VISIBLE;
        }

        @Override
        public int getItemType() { return R.layout.lesson_header; }
    }

    public void setTerm(Term term) {
        String termId = term.getObjectId();
        // Null-aware id comparison: a different id rebuilds the list; the same id keeps models and
        // expansion and only refreshes ratings.
        if ((mTermId == null ? termId != null : !mTermId.equals(termId))) {
            mTermId = termId;
            mLessons.clear();
            mExpanded.clear();
            clearModels();
            mLessons.addAll(term.getLessons());
            final int lessonCount = mLessons.size();
            // The index of the last unlocked lesson: unlocked, locked, unlocked gives 2. At least one
            // lesson must be unlocked.
            int lastUnlockedIdx = -1;
            for (int i = 0; i < lessonCount; ++i) {
                Lesson lesson = mLessons.get(i);
                mModels.add(new LessonHeaderVM(mContext, lesson, this));
                if (!lesson.getLocked()) {
                    lastUnlockedIdx = i;
                }
            }

            // Reset before expanding so expand does not try to collapse an index left from the
            // previous term.
            mCurrentExpandedIndex = NO_VALUE;
            // E.g. lessons unlocked, locked, unlocked: lesson 2 is expanded, its pager row goes to
            // position 3, and the list scrolls there if attached.
            expand(mLessons.get(lastUnlockedIdx), true);
        } else {
            for (TypedModel typedModel : mModels) {
                typedModel.updateStaticComputations();
            }
        }
        // A full refresh follows either path.
        notifyDataSetChanged();
    }

    @Override
    public TypeMarker getDataAt(int position) {
        return mModels.get(position);
    }

    /**
     * Matches by object id, not reference, so a Lesson from another query still finds its row;
     * NO_VALUE when absent.
     */
    private int getLessonIdx(Lesson lesson) {
        final int count = mLessons.size();
        for (int curr = 0; curr < count; ++curr) {
            if (mLessons.get(curr).getObjectId().equals(lesson.getObjectId())) {
                return curr;
            }
        }
        return NO_VALUE;
    }

    public void expand(Lesson lesson) {
        expand(lesson, false);
    }

    public void expand(Lesson lesson, boolean scroll) {
        final int expandingLessonIdx = getLessonIdx(lesson);
        if (!mExpanded.get(expandingLessonIdx)) {

            if (mCurrentExpandedIndex != NO_VALUE) {
                collapse(mLessons.get(mCurrentExpandedIndex));
            }
            mCurrentExpandedIndex = expandingLessonIdx;

            mExpanded.set(expandingLessonIdx);
            // lessonExpandedIdx counts only open lessons before this one, and after the collapse
            // above none remain, so e.g. lesson 2 gets its pager at position 3.
            final int expandingIdx = lessonExpandedIdx(expandingLessonIdx) + 1;
            mModels.add(expandingIdx, new LessonPagerExercisesVM(
                    mContext,
                    lesson,
                    mHomeHandler,
                    mExerciseManager,
                    mFragmentManager));

            if (scroll && mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(expandingIdx);
            }

            // The header just above re-reads its state and divider visibility.
            markObservableAsChanged(expandingIdx - 1);
            notifyItemInserted(expandingIdx);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only for the smooth scroll in expand; cleared on detach.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void markObservableAsChanged(int idx) {
        final TypedModel typedModel = mModels.get(idx);
        if (typedModel instanceof BaseObservable) {
            ((BaseObservable)typedModel).notifyChange();
        }
    }

    /**
     * Turns a lesson index into its header's adapter position by adding one for each expanded
     * lesson with a smaller index, since each adds a pager row. E.g. bits {1} and idx 3 give 3 + 1
     * = 4. The loop stops at the first set bit at or past idx, or when none remain.
     */
    private int lessonExpandedIdx(int idx) {
        int count = 0;
        int curr = -1;
        while ((curr = mExpanded.nextSetBit(curr+1)) != -1 && curr < idx) {
            ++count;
        }
        return idx + count;
    }

    public void collapse(Lesson lesson) {
        final int lessonIdx = getLessonIdx(lesson);
        if (mExpanded.get(lessonIdx)) {
            // The bit is cleared first, so the position computed next is this header's own.
            mExpanded.clear(lessonIdx);

            final int expandedIdx = lessonExpandedIdx(lessonIdx);
            final int removeIdx = expandedIdx + 1;
            mModels.remove(removeIdx);
            markObservableAsChanged(removeIdx - 1);
            notifyItemRemoved(removeIdx);
        }
    }

    public void toggle(Lesson lesson) {
        if (isExpanded(lesson)) {
            collapse(lesson);
        } else {
            expand(lesson);
        }
    }

    /**
     * Package-private so LessonHeaderVM can read it for its state and divider.
     */
    boolean isExpanded(Lesson lesson) {
        final int lessonIdx = getLessonIdx(lesson);
        return mExpanded.get(lessonIdx);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }
}
