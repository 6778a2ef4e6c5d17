/*
 * Drives the home screen: it loads the season's progress, tracks which of three terms is selected,
 * feeds the selected term to the lessons adapter and exposes bindable progress, background and
 * avatar values. On a fresh start the constructor first fetches results from the network service
 * and writes them through ExerciseManager, and only then queries the season; on a restored start
 * it queries the season directly. setSeason picks a term and hands it to selectTerm, which either
 * asks the handler to unlock a term that is not validated or shows the term and may schedule the
 * new-term dialog. The dialog's buttons come back through onLeftButton and onRightButton, and
 * onDestroy undoes the preference registration and ends any live subscriptions.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.adapters.LessonsAdapter;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.audioplayer.ActivityLifeCycle;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Season;
import com.belvotia.teenstweens.data.Stats;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.util.UIUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

import timber.log.Timber;

public class HomeVM extends BaseObservable implements RecyclerAdapterProvider, ActivityLifeCycle, KusDialogFragment.KusDialogListener {

    /**
     * Only this season id is ever queried, both after syncing server results and on restore.
     */
    private static final String DEFAULT_SEASON_ID = "S1";

    /**
     * Marks no selected term or no pending term; when passed to selectTerm it asks for an unlock
     * with a null term.
     */
    private static final int NO_VALUE = -1;

    private final Context mContext;
    private HomeHandler mHomeHandler;
    private LessonsAdapter mLessonsAdapter;
    private ExerciseManager mExerciseManager;
    private Season mSeason;
    /**
     * One flag per term, with at most one set to true. Its length of three caps the number of
     * terms this screen can select, and the index of the true slot is the selection read by
     * getSelectedTermIdx.
     */
    private boolean[] mSelectedTerm;
    private int mNumTerms;
    private int mOverallProgress;
    /**
     * Selection carried across setSeason calls: NO_VALUE means the next season picks the last
     * validated term; after that it is refreshed from mSelectedTerm.
     */
    private int mSelectedTermIdx = NO_VALUE;
    private FragmentManager mFragmentManager;

    private Subscription mSeasonSubscription;
    private Subscription mExerciseSubscription;
    private Subscription mMyResultsSubscription;
    /**
     * Set when the new-term dialog could not be shown after its delay, so that onStart shows it
     * instead.
     */
    private boolean mShowDialogNewTerm;

    private String mAvatarPath;
    private final GATracker mGATracker;
    private final UserPreferences mUserPreferences;

    /**
     * Together with mPendingTermIdx, this remembers a term whose unlock was requested. While it is
     * set, selectTerm targets that index instead of the one passed in, until a validated term is
     * shown or onStart clears it when no dialog is deferred.
     */
    private boolean mTermRedirectPending = false;
    private int mPendingTermIdx = NO_VALUE;


    public HomeVM(ActivityComponent activityComponent, HomeHandler homeHandler,
                  Bundle savedInstanceState, FragmentManager fragmentManager) {
        mContext = activityComponent.getContext();
        mGATracker = App.globals(mContext).getGATracker();
        mFragmentManager = fragmentManager;
        mExerciseManager = new ExerciseManager(mContext);
        mLessonsAdapter = new LessonsAdapter(mContext, homeHandler, mExerciseManager,
                fragmentManager, savedInstanceState);
        mHomeHandler = homeHandler;
        mSelectedTerm = new boolean[3];
        mUserPreferences = App.globals(mContext).getUserPreferences();
        // Registered here and removed in onDestroy, so avatar changes stored in preferences reach
        // the bound view while this model lives.
        mUserPreferences.registerListener(mPreferenceChange);
        mAvatarPath = mUserPreferences.getUserAvatarPath();

        // Clears selection and progress before any season arrives, so bindings start from zero
        // terms and 0 progress.
        restoreDefaults();

        // Only a fresh start makes the network round trip; a restored instance reads the locally
        // stored progress.
        if (savedInstanceState==null) {
            performMyResults();
        } else queryForSeason();

    }

    private void performMyResults() {

        // The network result is delivered on the main thread, where the exercise update is
        // started.
        mMyResultsSubscription = App.globals(mContext).getNetService()
                .getMyResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MyResults>>() {
                               @Override
                               public void call(List<MyResults> results) {

                                   // Keyed by game id, so a later result with the same id replaces
                                   // an earlier one.
                                   HashMap<String, MyResults> resultMap = new HashMap<String, MyResults>();
                                   for (MyResults oneResult : results) {
                                       resultMap.put(oneResult.getGameId(), oneResult);
                                   }
                                   // An empty list skips the write. Every branch, including both
                                   // error handlers, ends in queryForSeason, so the season still
                                   // loads when the sync fails.
                                   if (resultMap.size() > 0) {
                                       mExerciseSubscription =
                                               mExerciseManager.updateExerciseWithResult(resultMap)
                                                       .doOnCompleted(new Action0() {
                                                           @Override
                                                           public void call() {
                                                               Timber.d("Progress from server has been saved properly");
                                                               // The season is read only after the write completes,
                                                               // so it reflects the server progress.
                                                               queryForSeason();
                                                           }
                                                       })
                                                       .subscribe(Actions.empty(), new Action1<Throwable>() {
                                                           @Override
                                                           public void call(Throwable throwable) {
                                                               queryForSeason();
                                                               Timber.e(throwable, "Error saving progress from server");
                                                           }
                                                       });
                                   } else {
                                       Timber.d("No progress on server");
                                       queryForSeason();
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                queryForSeason();
                                Timber.e(throwable, "Error updating exercise");
                            }
                        });
    }

    private void queryForSeason() {
        // Each emitted season goes through setSeason, and completion of this stream ends every
        // subscription, including this one.
        mSeasonSubscription = mExerciseManager.queryForSeason(DEFAULT_SEASON_ID)
                .subscribe(new Action1<Season>() {
                               @Override
                               public void call(Season season) {
                                   setSeason(season);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e(throwable, "Error loading season with id: %s", DEFAULT_SEASON_ID);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                endSubscription();
                            }
                        });
    }

    /**
     * Each subscription is unsubscribed and set to null, so a second call, as from onDestroy,
     * skips the ones already ended.
     */
    private void endSubscription() {
        if (mMyResultsSubscription != null) {
            mMyResultsSubscription.unsubscribe();
            mMyResultsSubscription = null;
        }
        if (mExerciseSubscription != null) {
            mExerciseSubscription.unsubscribe();
            mExerciseSubscription = null;
        }
        if (mSeasonSubscription != null) {
            mSeasonSubscription.unsubscribe();
            mSeasonSubscription = null;
        }
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mLessonsAdapter;
    }

    private void askForUnlockNewTerm() {

        // Acts at most once per raised App.askForNewTerm flag, because the flag is cleared before
        // the dialog is scheduled. The offer is made when the last lesson of the selected term is
        // completed, the selected term is not the third one (index 2), and a following term exists
        // that is not yet validated.
        if (App.askForNewTerm) {
            List<Term> listTerms = mSeason.getTerms();
            int indexTerm = getSelectedTermIdx();
            // Expects the term to have at least one lesson; completion of its last lesson decides
            // the offer.
            List<Lesson> listLessons = listTerms.get(indexTerm).getLessons();
            if (listLessons.get(listLessons.size() - 1).isCompleted()) {
                if (indexTerm != 2) {
                    indexTerm++;
                    if (indexTerm < listTerms.size() && !listTerms.get(indexTerm).getValidated()) {
                        App.askForNewTerm = false;
                        App.globals(mContext).getDelayer().defaultDelay(new Delayer.DelayCallback() {
                            @Override
                            public void afterDelay() {
                                // Showing the dialog throws IllegalStateException once the
                                // fragment manager has saved its state; the flag then defers the
                                // dialog to onStart.
                                try {
                                    showDialogNewTerm();
                                } catch (IllegalStateException e) {
                                    mShowDialogNewTerm = true;
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        // A deferred new-term dialog is shown now; otherwise any pending unlock redirect is
        // dropped, so the next term tap selects the term that was tapped.
        if (mShowDialogNewTerm) {
            showDialogNewTerm();
            mShowDialogNewTerm = false;
        } else {
            mTermRedirectPending = false;
            mPendingTermIdx = NO_VALUE;
        }
    }

    private void showDialogNewTerm() {
        KusDialogFragment dialog = KusDialogFragment.newInstance(KusDialogFragment.Type.NEW_TERM);
        dialog.setListener(this);
        // The dialog's buttons come back to this model through onLeftButton and onRightButton.
        dialog.show(mFragmentManager, "dialogNewTerm");
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Undoes the constructor's listener registration and stops any load that is still running.
        mUserPreferences.unregisterListener(mPreferenceChange);
        mExerciseManager.release();
        endSubscription();
    }

    @Bindable
    public boolean[] getSelectedTerm() {
        return mSelectedTerm;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void onTermClicked(int termIdx) {
        // Taps are ignored until a season is loaded and for indexes past the season's term list.
        // The press is reported even when the term is already selected.
        if (mSeason != null) {
            List<Term> listTerms = mSeason.getTerms();
            if (termIdx >= listTerms.size()) return;

            Term term = listTerms.get(termIdx);
            sendGATermClicked(term.getObjectId(), false);

            selectTerm(termIdx, false);
        }
    }

    private void selectTerm(int termIdx, boolean firstTime) {
        // A repeat tap on the current term does nothing, unless firstTime forces a refresh after a
        // new season.
        int selectedTermIdx = getSelectedTermIdx();
        if (termIdx != selectedTermIdx || firstTime) {
            // NO_VALUE comes from setSeason when no term is validated; the handler then receives a
            // null term.
            if (termIdx == NO_VALUE) {
                mHomeHandler.onTermUnlockRequested(null);
            } else {
                // While a redirect is pending, the requested index is replaced by the pending one.
                // Example: tapping locked term 2 stores 2; a later tap on term 0 becomes term 2
                // again, and if that term is still not validated the unlock is requested again.
                if (mTermRedirectPending) {
                    termIdx = mPendingTermIdx;
                }

                Term term = mSeason.getTerms().get(termIdx);
                // A term that is not validated is never shown: the selection stays unchanged and
                // the handler is asked to unlock it.
                if (!term.getValidated()) {
                    mTermRedirectPending = true;
                    mPendingTermIdx = termIdx;
                    mHomeHandler.onTermUnlockRequested(term);
                    return;
                }
                // A validated term is shown, so the redirect has been served.
                mTermRedirectPending = false;

                mLessonsAdapter.setTerm(term);

                // The change event is sent only for a user switch from an existing selection, not
                // for the first selection or a season refresh.
                if (selectedTermIdx != NO_VALUE && !firstTime) {
                    sendGATermClicked(term.getObjectId(), true);
                }

                // The selection is updated before askForUnlockNewTerm, which reads it through
                // getSelectedTermIdx.
                updateSelectedTerm(termIdx);
                askForUnlockNewTerm();
            }
        }
    }

    private void updateSelectedTerm(int termIdx) {
        Arrays.fill(mSelectedTerm, false);
        // termIdx must be 0 to 2 to fit mSelectedTerm. App.selectedTermIdx is the value
        // getBackground reads, so both bindables are notified.
        mSelectedTerm[termIdx] = true;
        App.selectedTermIdx = termIdx;
        notifyPropertyChanged(BR.selectedTerm);
        notifyPropertyChanged(BR.background);
    }

    private void sendGATermClicked(String label, boolean isStatusChanged) {
        // Pressed is sent for every tap and changed only for an actual switch, so a tap that
        // switches terms sends both events.
        mGATracker.send(GATracker.CATEGORY_HOME, isStatusChanged ? GATracker.ACTION_TERM_CHANGED : GATracker.ACTION_TERM_PRESSED, label);
    }

    private int getSelectedTermIdx() {
        // Returns the first set slot, or NO_VALUE when nothing is selected, as before the first
        // season or after restoreDefaults.
        for (int idx = 0; idx < mSelectedTerm.length; idx++) {
            if (mSelectedTerm[idx]) {
                return idx;
            }
        }
        return NO_VALUE;
    }

    public void setSeason(Season season) {
        mSeason = season;
        if (season != null) {
            List<Term> listTerms = season.getTerms();
            // Progress is a fraction scaled to percent and truncated: 0.456 becomes 45.
            Stats stats = season.computeStats();
            mNumTerms = stats.getNumTerms();
            setOverallProgress((int) (stats.getOverallProgress() * 100));
            // The first season picks the last validated term. Later seasons keep the current
            // selection, which is NO_VALUE if no term has been shown yet.
            if (NO_VALUE == mSelectedTermIdx) {
                mSelectedTermIdx = getLastTermUnlockedIndex(listTerms);
            } else {
                mSelectedTermIdx = getSelectedTermIdx();
            }
            // firstTime is true so that the adapter gets the new season's term object even when
            // the index is unchanged.
            selectTerm(mSelectedTermIdx, true);
        } else {
            // mSelectedTermIdx is left as it is. If it was already set, the next season reads the
            // now empty selection and selectTerm receives NO_VALUE.
            restoreDefaults();
        }
    }

    @Bindable
    public Drawable getBackground() {
        // Reads the global App.selectedTermIdx rather than mSelectedTerm, and updateSelectedTerm
        // keeps the two in step.
        return UIUtils.getBackgroundTerm(mContext, App.selectedTermIdx);
    }


    /**
     * Returns the last validated index, not the first. For [true, false, true] it returns 2; it
     * returns NO_VALUE when none are validated.
     */
    private int getLastTermUnlockedIndex(List<Term> listTerms) {
        int index = NO_VALUE;
        for (int i = 0; i < listTerms.size(); i++) {
            if (listTerms.get(i).getValidated()) index = i;
        }
        return index;
    }

    private void restoreDefaults() {
        Arrays.fill(mSelectedTerm, false);
        setOverallProgress(0);
        mNumTerms = 0;
    }

    @Bindable
    public int getOverallProgress() {
        return mOverallProgress;
    }

    public void setOverallProgress(int overallProgress) {
        // Notifies only on a real change, so repeated seasons with the same percentage cause no
        // rebind.
        if (mOverallProgress != overallProgress) {
            mOverallProgress = overallProgress;
            notifyPropertyChanged(BR.overallProgress);
        }
    }

    public void audioPlayCompletedFor(String lessonId) {
        // Subscribing starts the manager's work; its result and errors are not handled here.
        mExerciseManager.completePlayAndUnlockNext(lessonId).subscribe();
    }

    @Bindable
    public String getAvatarPath() {
        return mAvatarPath;
    }

    public void setAvatarPath(String url) {
        // Compares against the current path, so an unchanged value causes no rebind.
        if (!mAvatarPath.equals(url)) {
            mAvatarPath = url;
            notifyPropertyChanged(BR.avatarPath);
        }
    }

    @Override
    public void onLeftButton() {
        // The left button declines the offer to move to the next term; only the analytics event is
        // sent.
        sendGAUnlockNextTerm(false);
    }

    private void sendGAUnlockNextTerm(boolean isSwitched) {
        // Sent without a label; the value records whether the user switched.
        mGATracker.send(GATracker.CATEGORY_HOME, GATracker.ACTION_UNLOCK_NEXT_TERM, null, isSwitched ? GATracker.POSITIVE_VALUE : GATracker.NEGATIVE_VALUE);
    }

    @Override
    public void onRightButton() {
        sendGAUnlockNextTerm(true);
        // Accepts the offer by selecting the term after the current one. When the offer was made,
        // that term existed and was not validated, so selectTerm takes the unlock path unless the
        // term has been validated since.
        selectTerm(getSelectedTermIdx() + 1, false);
    }

    private SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChange = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the avatar key is handled, and an empty stored path is ignored so the current
            // avatar stays.
            if (key.equals("AvatarPath")) {
                String path = sharedPreferences.getString("AvatarPath", "");
                if (!path.equals("")) setAvatarPath(path);
            }
        }

    };

}
