/*
 * Runs a timed whack-a-mole exercise over six WhackVM cells shown through a binding adapter, using
 * words built from the exercise's first question. onNewExercise loads and shuffles the words, then
 * after a delay calls start() and enables the action button. A 50 ms timer task, run on the UI
 * thread, plays the countdown, counts down the game clock, scores touches, hides cells shown too
 * long and randomly shows hidden ones. Pausing through the button or onStop disables the shown
 * cells, and when time runs out the timer is cancelled and a score from 1 to 3 is reported through
 * onExerciseFinished.
 */
package com.belvotia.teenstweens.viewmodel;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.TitleProvider;
import com.belvotia.teenstweens.data.WhackWord;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.EasySoundPlayer;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ExeWhackAMoleVM extends BaseExeVM implements RecyclerAdapterProvider {

    /**
     * Milliseconds a whack may stay shown before the tick hides it, checked by shouldHideWhack.
     */
    private static final int MAX_SHOWN_TIME = 4000;
    public static final int WHACK_SCREEN_NUM = 6;
    /**
     * Seconds shown before play; the overlay reads 3, 2, 1, then the go text.
     */
    private static final int COUNT_DOWN = 3;
    /**
     * Game length in seconds, shown in the title as, for example, "30s".
     */
    private static final int TIME_LEFT = 30;

    private final BindingArrayListAdapter<WhackVM> mWhackAdapter;
    private final List<WhackVM> mWhackList;

    /**
     * The Timer fires this on its own thread, so each tick is posted to the UI thread and all game
     * state changes happen on the main thread.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCurrentTime = System.currentTimeMillis();

                    if(isCountDown()){
                        // Seconds are measured by wall clock rather than by counting ticks; with
                        // 50 ms ticks a step comes after about 20 ticks.
                        if(mCurrentTime >= mLastCountDownSecondElapsed + 1000){
                            mLastCountDownSecondElapsed = mCurrentTime;
                            mCountDownTime--;
                            // Trace from 3: ticks lower it to 2 and 1 (shown as numbers), then 0
                            // shows the go text, and one second later -1 ends the overlay and
                            // enables the button.
                            if(mCountDownTime == 0L)
                                setCountDownText(mActivity.getString(R.string.whack_go));
                            else if(mCountDownTime == -1L){
                                setActionBtnEnabled(true);
                                setCountDown(false);
                            }
                            else
                                setCountDownText(String.valueOf(mCountDownTime));
                        }
                        // No game logic runs during the countdown, so the game clock has not
                        // started yet.
                        return;
                    }

                    if(!mPaused) {
                        // The game clock is set on the first unpaused tick after the countdown,
                        // not when the button is pressed.
                        if(mFirstTime){
                            mTimeLeft = TIME_LEFT;
                            mTitleProvider.onNewTitle(getTitleFromTime(mTimeLeft));
                            mLastSecondElapsed = mCurrentTime;
                            mFirstTime = false;
                        }
                        // The game ends one tick after "0s" is shown, not at the moment the count
                        // reaches zero.
                        if(mTimeLeft == 0){
                            onGameFinished();
                        }
                        else if(mCurrentTime >= mLastSecondElapsed + 1000){
                            mLastSecondElapsed = mCurrentTime;
                            mTimeLeft--;
                            mTitleProvider.onNewTitle(getTitleFromTime(mTimeLeft));
                        }

                        // Clearing the touched flag and hiding the cell makes each touch count
                        // exactly once, as either a hit or an error.
                        for (WhackVM whack : mWhackList) {
                            if (whack.isTouched()) {
                                if (!whack.isWordCorrect()){
                                    mEasySoundPlayer.playSound(SOUND_WRONG);
                                    mErrorCount++;
                                }
                                else{
                                    mEasySoundPlayer.playSound(SOUND_CORRECT);
                                    mHitCount++;
                                }
                                whack.setTouched(false);
                                whack.startHiding();
                            }

                            switch(whack.getState()){
                                case SHOWN:
                                    // Cells disabled by a pause are re-enabled here, on the first
                                    // running tick that finds a shown cell.
                                    if(mAllDisabled){
                                        for(WhackVM w : mWhackList){
                                            if(w.getState() == WhackVM.State.SHOWN) w.setEnabled(true);
                                        }

                                        mAllDisabled = false;
                                    }

                                    if(shouldHideWhack(whack.getLastShownInMillis())){
                                        whack.startHiding();
                                    }
                                    break;
                                case HIDDEN:
                                    // Each hidden cell has a 1 in 50 chance per tick, about 0.4
                                    // appearances a second at 20 ticks a second; other states are
                                    // left alone.
                                    boolean duckAppear = mRandom.nextInt(50) == 0;
                                    if(duckAppear){
                                        whack.setNewWord(getNextWord());
                                        whack.startShowing();
                                    }
                            }
                        }

                    }
                    else{
                        // Only shown cells are disabled, once per pause; hidden cells stay hidden
                        // because the appear branch is skipped while paused.
                        if(!mAllDisabled){
                            for(WhackVM w : mWhackList){
                                if(w.getState() == WhackVM.State.SHOWN) w.setEnabled(false);
                            }
                            mAllDisabled = true;
                        }
                    }
                }
            });
        }
    };
    private Timer mTimer;
    private List<WhackWord> mWords;

    private int mErrorCount = 0;
    private int mHitCount = 0;
    private int mNextWordPos = 0;
    /**
     * Starts paused, so ticks do nothing until the first button press toggles it.
     */
    private boolean mPaused = true;
    private boolean mActionBtnEnabled = false;
    private boolean mFirstTime = true;
    private String mActionBtnText;
    private final Activity mActivity;

    private EasySoundPlayer mEasySoundPlayer;
    private static final int SOUND_WRONG = 1;
    private static final int SOUND_CORRECT = 2;

    private long mCountDownTime = COUNT_DOWN;
    /**
     * True until the first button press, which arms the countdown.
     */
    private boolean mGameStart = true;
    private String mCountDownText;
    private boolean mCountDown;
    private TitleProvider mTitleProvider;

    private long mLastCountDownSecondElapsed;
    private long mLastSecondElapsed;
    private long mCurrentTime;

    private int mTimeLeft;
    private final Random mRandom;

    /**
     * This field is set to true when all the shown whacks have been disabled because the game is paused.
     * They are enabled again once the game is resumed.
     */
    private boolean mAllDisabled;

    /**
     * Registers both sounds under the ids the tick plays, and binds each cell to the layout's
     * model variable through the adapter.
     */
    public ExeWhackAMoleVM(Activity context, TitleProvider titleProvider) {
        super(context);

        mEasySoundPlayer = new EasySoundPlayer(context);
        mEasySoundPlayer.addSound(R.raw.whack_correct ,SOUND_CORRECT);
        mEasySoundPlayer.addSound(R.raw.whack_wrong ,SOUND_WRONG);
        mActionBtnText = context.getString(R.string.whack_go);
        mTitleProvider = titleProvider;

        mWhackAdapter = new BindingArrayListAdapter<>();
        mWords = new ArrayList<>();
        mWhackList = new ArrayList<>();

        initWhacks(mWhackList);
        mWhackAdapter.setItems(mWhackList);
        mWhackAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindVariables(VariableBinding binding, int position, TypeMarker item) {
                binding.bindValue(BR.model, item);
            }
        });
        mActivity = context;
        mRandom = new Random();
    }

    private void initWhacks(List<WhackVM> whacks) {
        for(int i=0;i<WHACK_SCREEN_NUM;i++){
            WhackVM whack = new WhackVM();
            whacks.add(whack);
        }
    }

    /**
     * Shows every cell for 1.5 s, then hides them all 1.5 s later, and calls itself again so the
     * cycle repeats.
     */
    private void simulateWhackamole() {
        Delayer delayer = App.globals(mActivity).getDelayer();
        delayer.delay(1500, new Delayer.DelayCallback() {
            @Override
            public void afterDelay() {
                for(WhackVM whack : mWhackAdapter.getItems()){
                    whack.startShowing();
                }
                delayer.delay(1500, new Delayer.DelayCallback() {
                    @Override
                    public void afterDelay() {
                        for(WhackVM whack : mWhackAdapter.getItems()){
                            whack.startHiding();
                        }

                        simulateWhackamole();
                    }
                });

            }
        });
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mWhackAdapter;
    }

    /**
     * Hands out words in order and reshuffles once the list is used up; mWords must not be empty,
     * since get(0) on an empty list throws.
     */
    private WhackWord getNextWord(){
        if(mNextWordPos == mWords.size()){
            mNextWordPos = 0;
            Collections.shuffle(mWords);
        }
        return mWords.get(mNextWordPos++);
    }

    /**
     * Adds 50 placeholder words, where even indices are correct: "Word 0" is correct and "Word 1"
     * is not.
     */
    private void fillWithRandomWords(List<WhackWord> words) {
        for(int i=0; i<50; i++){
            words.add(new WhackWord("Word " + i, (i%2 == 0)));
        }
    }

    /**
     * Cancels the task and the timer before reporting, so no further ticks are scheduled after the
     * score is sent.
     */
    private void onGameFinished(){
        setActionBtnEnabled(false);
        // Ticks already posted still run after cancel; paused, they cannot finish the game again.
        mPaused = true;
        mTimerTask.cancel();
        mTimer.cancel();
        onExerciseFinished(getFinalScore());
    }

    /**
     * Get the final score of the current exercise based on the number of hit and the errors.
     * @return A score between 1 and 3
     */
    private int getFinalScore() {
        // Fewer than 4 hits always scores 1. With 6 hits and 2 errors the rate is 75%, which
        // scores 3; with 4 hits and 4 errors it is 50%, which scores 2. The denominator is at
        // least 4 here.
        int score = 1;
        if (mHitCount >= 4){
            float hitPercent = ((float)mHitCount / (mErrorCount + mHitCount)) * 100;
            if (hitPercent >= 75)
                score = 3;
            else if (hitPercent < 75 && hitPercent >= 50)
                score = 2;
        }

        return score;
    }

    /**
     * Must be called only once, since a TimerTask instance cannot be scheduled twice. The first
     * tick comes after 1 ms, then ticks follow with a 50 ms fixed delay.
     */
    public void start(){
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 1, 50);
    }

    private boolean shouldHideWhack(long lastTimeShown) {
        // Compares the time elapsed since the cell was last shown against MAX_SHOWN_TIME.
        return System.currentTimeMillis() - lastTimeShown >= MAX_SHOWN_TIME;
    }

    @Bindable
    public String getActionBtnText() {
        return mActionBtnText;
    }

    @Bindable
    public boolean isActionBtnEnabled() {
        return mActionBtnEnabled;
    }

    public void setActionBtnText(String actionBtnText) {
        mActionBtnText = actionBtnText;
        notifyPropertyChanged(BR.actionBtnText);
    }

    public void setActionBtnEnabled(boolean actionBtnEnabled) {
        mActionBtnEnabled = actionBtnEnabled;
        notifyPropertyChanged(BR.actionBtnEnabled);
    }

    /**
     * The first press starts the countdown with the button disabled and unpauses; later presses
     * only toggle the pause.
     */
    public void onActionBtnClicked() {
        if(mGameStart){
            mLastCountDownSecondElapsed = System.currentTimeMillis();
            setCountDownText(String.valueOf(mCountDownTime));
            setCountDown(true);
            setActionBtnEnabled(false);
            mGameStart = false;
        }
        toggleActionBtnState();
    }

    private void toggleActionBtnState(){
        mPaused = !mPaused;
        // The label names the next action: the play text while paused, the pause text while
        // running.
        setActionBtnText(mPaused ? mActivity.getString(R.string.whack_play) : mActivity.getString(R.string.whack_pause));
    }

    private String getTitleFromTime(int timeLeft){
        return String.valueOf(timeLeft) + "s";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Making sure the timer is cancel
        if(mTimerTask != null) mTimerTask.cancel();
        // mTimer is null if start() was never reached, for example when no exercise was loaded.
        if(mTimer != null) mTimer.cancel();
    }

    @Bindable
    public String getCountDownText() {
        return mCountDownText;
    }

    public void setCountDownText(String countDownText) {
        mCountDownText = countDownText;
        notifyPropertyChanged(BR.countDownText);
    }

    @Bindable
    public boolean isCountDown() {
        return mCountDown;
    }

    public void setCountDown(boolean countDown) {
        mCountDown = countDown;
        notifyPropertyChanged(BR.countDown);
    }

    @Override
    public void onNewExercise(Exercise newExercise) {
        super.onNewExercise(newExercise);
        if(newExercise != null){
            // Only the first question is used; its answers' object ids mark which choices count as
            // correct words.
            ExerciseQuery query = newExercise.getQuestions().get(0);
            List<String> answersId = new ArrayList<>();

            for(DataEntry answer : query.getAnswers()){
                answersId.add(answer.getObjectId());
            }

            dataEntriesToWhackWords(query.getChoices(), answersId);
            Collections.shuffle(mWords);
            // The timer and the button wait for the delay, so the game can't start before the
            // cells are ready.
            App.globals(mActivity).getDelayer().delay(Delayer.WHACK_A_MOLE_DELAY, new Delayer.DelayCallback() {
                @Override
                public void afterDelay() {
                    start();
                    setActionBtnEnabled(true);
                }
            });
        }
    }

    private void dataEntriesToWhackWords(RealmList<DataEntry> choices, List<String> answersId) {
        for(DataEntry choice : choices){
            // Each choice becomes a word that is marked correct when its object id appears among
            // the answers.
            mWords.add(WhackWord.from(choice, answersId.contains(choice.getObjectId())));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Toggles only when the game is running, so a game that is already paused is not resumed
        // by stopping.
        if(!mPaused){
            toggleActionBtnState();
            // pause the game in case it was played
        }
    }
}
