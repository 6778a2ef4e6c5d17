/*
 * Drives a rankings screen with two pages, school and group, and two tabs, week and term. The
 * constructor loads the validated terms, then sets the arrows and header text and starts the first
 * load. Tab selection, arrow clicks and page changes update the tab, week or term state. Tab
 * selection and arrow clicks then call reloadData, which cancels pending requests and sends one
 * group and one school request. Each response becomes a list of row view models, handed to the
 * page fragment the pager adapter last registered. Bindable getters expose the header, arrow and
 * progress visibility, and onDestroy cancels the requests and releases the exercise manager.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.api.RankingResponse;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.fragments.GroupRankingsFragment;
import com.belvotia.teenstweens.fragments.SchoolRankingsFragment;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.util.UIUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public class RankingsVM extends BaseObservable {

    /**
     * Tab identifiers stored as TabLayout tab tags by onPerformTabs and read back in
     * onTabSelected, which rejects a tag of 0, so neither value may be 0.
     */
    private static final int TAB_TERM = 2;
    private static final int TAB_WEEK = 3;

    /**
     * Read once when the class is loaded and fixed for the rest of the process; week navigation
     * and the header text compare mWeekOfYear against it.
     */
    private static final int CURRENT_WEEK = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);

    /**
     * This screen's adapter registers the page it last created or restored. Results go to that
     * instance, or nowhere while the field is null.
     */
    private GroupRankingProvider mGroupRankingProvider;
    /**
     * Same registration rule as the group provider, for the school page at index 0.
     */
    private SchoolRankingProvider mSchoolRankingProvider;

    /**
     * The fragment at page 1 must implement this, since the adapter casts it; each call carries
     * the full row list from one response, and an empty list after a failed request.
     */
    public interface GroupRankingProvider {
        void onNewGroupRankings(List<RowRankingVM> rowRankingVMS);
    }

    /**
     * The fragment at page 0 must implement this, or the adapter's cast throws ClassCastException.
     */
    public interface SchoolRankingProvider {
        void onNewSchoolRankings(List<RowRankingVM> rowRankingVMS);
    }

    /**
     * Inner rather than static, so it can write the enclosing view model's provider fields as
     * pages are made. Index 0 is the school page and index 1 the group page, matching
     * onPageSelected.
     */
    public class RankingsPagerAdapter extends FragmentStatePagerAdapter {

        private static final int TABS_SIZE = 2;

        public RankingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Any index other than 0 yields a group page; getCount limits the pager to indexes 0 and
         * 1.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            if (i == 0) {
                fragment = SchoolRankingsFragment.newInstance();
                mSchoolRankingProvider = (SchoolRankingProvider) fragment;
            } else {
                fragment =  GroupRankingsFragment.newInstance();
                mGroupRankingProvider = (GroupRankingProvider) fragment;
            }
            return fragment;
        }

        /**
         * Pages restored by the fragment manager, as after a rotation, do not go through getItem.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass returns either the fragment it restored or a new one from getItem, so
            // the provider is set again here either way and points at the page actually attached.
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                mSchoolRankingProvider = (SchoolRankingProvider) fragment;
            } else {
                mGroupRankingProvider = (GroupRankingProvider) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TABS_SIZE;
        }
    }

    private final ExerciseManager mExerciseManager;
    private final int mColorTerm;

    private final Context mContext;
    /**
     * Holds TAB_WEEK or TAB_TERM. A tab switch keeps mWeekOfYear and mTerm, so returning to a tab
     * shows the week or term it showed before.
     */
    private int mCurrentTab;
    private int mWeekOfYear;
    private String mWeekTerm;
    /**
     * 1-based term number; performArrows handles 1 to 3 and onArrowClicked reads validated term
     * mTerm - 1.
     */
    private int mTerm;
    /**
     * Null until getValidatedTerms emits; performArrows treats null as no further terms.
     */
    private RealmResults<Term> mValidatedTerms;
    private int mLeftArrowVisibility;
    private int mRightArrowVisibility;
    /**
     * Starts at 0, which equals View.VISIBLE, so the indicator is visible before any load and the
     * first setProgressVisibility(View.VISIBLE) sends no notification.
     */
    private int mProgressVisibility;
    private RankingsPagerAdapter mPagerAdapter;
    private String mGroupSchool;

    private final int mGroupId;
    private final int mAcademyId;

    private final GATracker mGATracker;
    private final NetService mNetService;

    public RankingsVM(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mGATracker = App.globals(mContext).getGATracker();
        App.GlobalComponent globalComponent = App.globals(mContext);
        mNetService = globalComponent.getNetService();
        UserPreferences userPreferences = globalComponent.getUserPreferences();
        mGroupId = userPreferences.getGroupId();
        mAcademyId = userPreferences.getAcademyId();

        mCurrentTab = TAB_WEEK;
        mWeekOfYear = CURRENT_WEEK;
        // Sets the initial header to the school label, matching page 0, which is shown first.
        onSchool();
        mPagerAdapter = new RankingsPagerAdapter(fragmentManager);
        mTerm = 1;
        mExerciseManager = new ExerciseManager(mContext);

        // first() takes one emission and then completes, so the completion handler runs once.
        // After an error RxJava does not call onCompleted, so the arrows and the first load are
        // not triggered in that case.
        mExerciseManager.getValidatedTerms().first().subscribe(new Action1<RealmResults<Term>>() {
            @Override
            public void call(RealmResults<Term> terms) {
                mValidatedTerms = terms;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Error retrieving validated terms");
            }
        }, new Action0() {
            @Override
            public void call() { // OnCompleted
                updateWeekTermView();
                // Posting to the main looper runs the first load on the main thread, in a later
                // message rather than inside this completion callback, whichever thread the
                // callback runs on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        reloadData();
                    }
                });
            }
        });

        // Computed once from the globally selected term index; it is not bindable, so later
        // changes to that index are not reflected.
        mColorTerm = UIUtils.getColorRankTerm(mContext, App.selectedTermIdx);
    }

    private void updateWeekTermView() {
        performArrows();
        performWeekTermText();
    }

    /**
     * Index 0 logs the school action; any other index logs the group action.
     */
    private void sendGASchoolGroup(int schoolGroup) {
        String gaAction;
        if (schoolGroup == 0) {
            gaAction = GATracker.ACTION_SCHOOL;
        } else {
            gaAction = GATracker.ACTION_GROUP;
        }
        mGATracker.send(GATracker.CATEGORY_RANKINGS, gaAction);
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {}

        // Page 0 is school and page 1 is group, as in the adapter. The analytics event is sent on
        // every selection.
        @Override
        public void onPageSelected(int i) {
            if (i == 0) {
                onSchool();
            } else if (i == 1) {
                onGroup();
            }
            sendGASchoolGroup(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {}
    };

    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return mPageChangeListener;
    }

    private void onGroup() {
        changeGroupSchoolText(mContext.getString(R.string.rankings_group));
    }


    private void onSchool() {
        changeGroupSchoolText(mContext.getString(R.string.rankings_school));
    }

    /**
     * Notifies only when the text changes; the first call, from the constructor, always notifies
     * because mGroupSchool starts null.
     */
    private void changeGroupSchoolText(String groupSchool) {
        if (!groupSchool.equals(mGroupSchool)) {
            mGroupSchool = groupSchool;
            notifyPropertyChanged(BR.groupSchool);
        }
    }


    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            // Tags are set by onPerformTabs; a tag of 0 means the tab was added without one.
            mCurrentTab = (int)tab.getTag();
            if (mCurrentTab == 0) {
                throw new IllegalArgumentException("You should provide a tag for the tab to idenfity it!");
            }
            sendGATabClicked(mCurrentTab == TAB_TERM? GATracker.ACTION_TERM_TAB:GATracker.ACTION_WEEK_TAB);
            // Arrows and header refresh before the reload, so the UI matches the new tab while the
            // requests are in flight.
            updateWeekTermView();
            reloadData();
        }

        @Override
        public void onTabUnselected(@NonNull TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(@NonNull TabLayout.Tab tab) {

        }
    };

    private void sendGATabClicked(String tab) {
        mGATracker.send(GATracker.CATEGORY_RANKINGS, tab);
    }

    @Bindable
    public String getWeekTerm() {
        return mWeekTerm;
    }


    @Bindable
    public String getGroupSchool() {
        return mGroupSchool;
    }

    public RankingsPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    /**
     * Week tab: left shows only on the current week and right only on an earlier one, so just two
     * weeks are reachable. For example, from week 10 left goes to 9, where only right remains.
     * Term tab: right shows while more validated terms exist than the current index. With 2
     * validated terms, term 1 shows right and term 2 hides it. Until mValidatedTerms is loaded the
     * right arrow stays hidden.
     */
    private void performArrows() {
        if (mCurrentTab == TAB_WEEK) {
            mLeftArrowVisibility = mWeekOfYear == CURRENT_WEEK? View.VISIBLE: View.GONE;
            mRightArrowVisibility = mWeekOfYear == CURRENT_WEEK? View.GONE: View.VISIBLE;
        } else if (mCurrentTab == TAB_TERM) {
            // No default branch: for a term outside 1 to 3 the visibilities from the previous call
            // are kept.
            switch (mTerm) {
                case 1:
                    mLeftArrowVisibility = View.GONE;
                    mRightArrowVisibility = mValidatedTerms != null && mValidatedTerms.size() > 1 ? View.VISIBLE : View.GONE;
                    break;
                case 2:
                    mLeftArrowVisibility = View.VISIBLE;
                    mRightArrowVisibility = mValidatedTerms != null && mValidatedTerms.size() > 2 ? View.VISIBLE : View.GONE;
                    break;
                case 3:
                    mLeftArrowVisibility= View.VISIBLE;
                    mRightArrowVisibility = View.GONE;
                    break;
            }
        }
        notifyPropertyChanged(BR.rightArrowVisibility);
        notifyPropertyChanged(BR.leftArrowVisibility);
    }

    private void performWeekTermText() {
        if (mCurrentTab == TAB_WEEK) {
            mWeekTerm =  mWeekOfYear == CURRENT_WEEK?
                    mContext.getString(R.string.rankings_current_week) :
                    mContext.getString(R.string.rankings_previous_week);
        } else if (mCurrentTab == TAB_TERM) {
            // Yields the term label, a space and the number, for example the label followed by 2
            // for the second term.
            mWeekTerm = String.format("%s %d", mContext.getString(R.string.rankings_term), mTerm);
        }
        notifyPropertyChanged(BR.weekTerm);
    }

    @Bindable
    public int getLeftArrowVisibility() {
        return mLeftArrowVisibility;
    }

    @Bindable
    public int getRightArrowVisibility() {
        return mRightArrowVisibility;
    }

    public TabLayout.OnTabSelectedListener getTabSelectedListener() {
        return mTabSelectedListener;
    }

    /**
     * The week tab is added first, at index 0, and the term tab second. Each tab's tag is its TAB_
     * constant, which onTabSelected reads back.
     */
    public static void onPerformTabs(TabLayout tabLayout, boolean captureSpen) {
        TabLayout.Tab tab = tabLayout.newTab().setText(R.string.rankings_week).setTag(TAB_WEEK);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab().setText(R.string.rankings_term).setTag(TAB_TERM);
        tabLayout.addTab(tab);
    }

    private Subscription mTermGroupSubscription;
    private Subscription mTermSchoolSubscription;
    /**
     * Sends two independent requests, one per page. On error a page receives an empty list, so its
     * rows are cleared. Each completion or error hides the progress indicator.
     */
    public void reloadTerm(Map<String, Integer> groupMap, Map<String, Integer> schoolMap) {
        mTermGroupSubscription = mNetService.getTermGroupScore(groupMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RankingResponse>>() {
                    @Override
                    public void call(List<RankingResponse> gameRankingResponses) {
                        onRankingResponse(gameRankingResponses, true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Week group error!");
                        // RxJava does not call onCompleted after an error, so the progress
                        // indicator is hidden here as well.
                        onRankingResponse(Collections.<RankingResponse>emptyList(), true);
                        onFinishRequest();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onFinishRequest();
                    }
                });

        mTermSchoolSubscription = mNetService.getTermSchoolScore(schoolMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RankingResponse>>() {
                    @Override
                    public void call(List<RankingResponse> gameRankingResponses) {
                        onRankingResponse(gameRankingResponses, false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Week school error!");
                        onRankingResponse(Collections.<RankingResponse>emptyList(), false);
                        onFinishRequest();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onFinishRequest();
                    }
                });
    }

    private Subscription mWeekSchoolSubscription;
    private Subscription mWeekGroupSubscription;
    /**
     * Same structure as reloadTerm, against the weekly endpoints. Whichever of the two requests
     * ends first hides the progress indicator, so it can disappear while the other page is still
     * loading.
     */
    public void reloadWeek(Map<String, Integer> groupMap, Map<String, Integer> schoolMap) {

        mWeekGroupSubscription = mNetService.getWeekGroupScore(groupMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RankingResponse>>() {
                    @Override
                    public void call(List<RankingResponse> gameRankingResponses) {
                        onRankingResponse(gameRankingResponses, true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Week group error!");
                        onRankingResponse(Collections.<RankingResponse>emptyList(), true);
                        onFinishRequest();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onFinishRequest();
                    }
                });

        mWeekSchoolSubscription = mNetService.getWeekSchoolScore(schoolMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RankingResponse>>() {
                    @Override
                    public void call(List<RankingResponse> gameRankingResponses) {
                        onRankingResponse(gameRankingResponses, false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Week school error!");
                        onRankingResponse(Collections.<RankingResponse>emptyList(), false);
                        onFinishRequest();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onFinishRequest();
                    }
                });
    }

    /**
     * isGroup true sends the rows to the group page, false to the school page.
     */
    private void onRankingResponse(List<RankingResponse> gameRankingResponses, boolean isGroup) {

        List<RowRankingVM> rowRankingVMS = transformRankingScore(gameRankingResponses);
        if (isGroup) {
            if (mGroupRankingProvider != null) {
                mGroupRankingProvider.onNewGroupRankings(rowRankingVMS);
            }
        } else {
            if (mSchoolRankingProvider != null) {
                mSchoolRankingProvider.onNewSchoolRankings(rowRankingVMS);
            }
        }
    }

    /**
     * Keeps response order and returns an empty list for empty input. Each response is changed in
     * place: its rating score is set from the parsed score before RowRankingVM.from reads it.
     */
    public List<RowRankingVM> transformRankingScore(List<RankingResponse> rankingResponses) {
        List<RowRankingVM> rowRankingVMS = new ArrayList<>();
        for (RankingResponse rankingResponse: rankingResponses) {
            rankingResponse.setRatingScore(transformScore(rankingResponse.getScore()));
            rowRankingVMS.add(RowRankingVM.from(rankingResponse));
        }
        return rowRankingVMS;
    }

    /**
     * Strips every run of non-digits and parses the rest, so "1,250 pts" becomes 1250.0. A score
     * with no digits leaves an empty string, and parseInt throws NumberFormatException.
     */
    private float transformScore(String score) {
        return Integer.parseInt(score.replaceAll("\\D+", ""));
    }

    private void onFinishRequest() {
        setProgressVisibility(View.GONE);
    }

    /**
     * The left arrow steps back by one, the right arrow forward by one. On the week tab, week 10
     * with left gives 9 and logs the previous-week action. On the term tab, term 2 with right
     * gives 3 and logs the object id of validated term index 2, since the list is 0-based.
     */
    public void onArrowClicked(View view) {
        int sum = 1;
        boolean isLeftArrow = view.getId() == R.id.left_arrow;
        if (isLeftArrow) sum = -sum;
        if (mCurrentTab == TAB_WEEK) {
            mWeekOfYear += sum;
            sendGAWeek(mWeekOfYear == CURRENT_WEEK? GATracker.ACTION_CURRENT_WEEK:GATracker.ACTION_PREVIOUS_WEEK);
        } else if (mCurrentTab == TAB_TERM) {
            mTerm += sum;
            sendGATerm(mValidatedTerms.get(mTerm-1).getObjectId());
        }
        // The reload runs before the arrow and header refresh, and both read the updated week or
        // term.
        reloadData();
        updateWeekTermView();
    }

    private void sendGAWeek(String weekType) {
        mGATracker.send(GATracker.CATEGORY_RANKINGS, weekType);
    }

    private void sendGATerm(String termId) {
        mGATracker.send(GATracker.CATEGORY_RANKINGS, GATracker.ACTION_TERM, termId);
    }


    /**
     * On the week tab at week 10, the group map holds the group id plus weekOfYear 10, and the
     * school map holds the academy id plus the same week. The term tab puts term instead of
     * weekOfYear. For any other tab value, progress stays shown and nothing is sent.
     */
    private void reloadData() {
        setProgressVisibility(View.VISIBLE);
        // Answers still due for the pages shown before must not overwrite these.
        if (mWeekGroupSubscription != null) mWeekGroupSubscription.unsubscribe();
        if (mWeekSchoolSubscription != null) mWeekSchoolSubscription.unsubscribe();
        if (mTermGroupSubscription != null) mTermGroupSubscription.unsubscribe();
        if (mTermSchoolSubscription != null) mTermSchoolSubscription.unsubscribe();
        Map<String, Integer> groupMap = new HashMap<>();
        Map<String, Integer> schoolMap = new HashMap<>();
        schoolMap.put("school", mAcademyId);
        groupMap.put("group", mGroupId);
        if (mCurrentTab == TAB_WEEK) {
            groupMap.put("weekOfYear", mWeekOfYear);
            schoolMap.put("weekOfYear", mWeekOfYear);
            reloadWeek(groupMap, schoolMap);
        } else if (mCurrentTab == TAB_TERM) {
            groupMap.put("term", mTerm);
            schoolMap.put("term", mTerm);
            reloadTerm(groupMap, schoolMap);
        }
    }

    /**
     * Each subscription is cancelled so no late answer reaches the pages, and it is nulled so a
     * later reloadData finds nothing to cancel.
     */
    public void onDestroy() {
        mExerciseManager.release();
        if (mWeekSchoolSubscription != null) {
            mWeekSchoolSubscription.unsubscribe();
            mWeekSchoolSubscription = null;
        }
        if (mWeekGroupSubscription != null) {
            mWeekGroupSubscription.unsubscribe();
            mWeekGroupSubscription = null;
        }
        if (mTermGroupSubscription != null) {
            mTermGroupSubscription.unsubscribe();
            mTermGroupSubscription = null;
        }
        if (mTermSchoolSubscription != null) {
            mTermSchoolSubscription.unsubscribe();
            mTermSchoolSubscription = null;
        }
    }

    /**
     * Notifies only on change, so repeated calls with the same value, such as two finishing
     * requests, send one notification.
     */
    public void setProgressVisibility(int visibility) {
        if (visibility != mProgressVisibility) {
            mProgressVisibility = visibility;
            notifyPropertyChanged(BR.progressVisibility);
        }
    }

    public int getColorTerm() {
        return mColorTerm;
    }

    @Bindable
    public int getProgressVisibility() {
        return mProgressVisibility;
    }
}
