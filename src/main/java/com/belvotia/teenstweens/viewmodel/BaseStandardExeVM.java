/*
 * Runs multi-question choice exercises. onNewExercise loads the exercise's queries and a
 * validator, and updateExeQuery shows each query's first statement with its choices shuffled into
 * a data-binding adapter. Clicking a choice fills the statement's ___ gap with the chosen word and
 * passes the choice to the subclass. The action button hands validation to the subclass, which
 * reports the outcome through showDialogFromValidationResult. That method shows a toast and, after
 * a delay on a correct answer, advances to the next query or finishes with a rating based on the
 * errors counted through addError.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Validator;
import com.belvotia.teenstweens.data.ValidatorFactory;
import com.belvotia.teenstweens.databinding.ActionButtonBinding;
import com.belvotia.teenstweens.databinding.ToastViewBinding;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.handlers.ChoiceHandler;
import com.belvotia.teenstweens.util.Delayer;

import io.realm.RealmList;

import java.util.Collections;
import java.util.List;

public abstract class BaseStandardExeVM extends BaseExeVM implements RecyclerAdapterProvider{
    /**
     * Matches indexOf's not-found result, so it marks that no gap has been located. It hides the
     * parent's string constant of the same name.
     */
    public static final int NO_VALUE = -1;
    private BindingArrayListAdapter mAdapter;
    protected Validator mValidator;
    private Toast mToast;
    private final ToastViewBinding mToastBinding;
    private boolean mValidatorEnabled;
    private String mActionButtonText;
    private ChoiceVM.ChoiceViewType mChoiceViewType;
    private List<ExerciseQuery> mExerciseQueries;
    private ExerciseQuery mCurrentQuery;
    private int mExeSize;
    private int mCurrentExeQueryPos;
    private Delayer mDelayer;
    /**
     * Reset for each exercise, raised only by addError, and fed into the final rating.
     */
    private int mErrorCount;
    /**
     * Counts wrong results across the view model's whole life and is never reset.
     */
    private int mWrongAnswers = 0;
    protected Context mContext;
    private String mCurrentWord;
    private String mCurrentStatement = "";
    /**
     * Position of the gap in the plain statement text, or NO_VALUE when no gap has been searched
     * for or none exists.
     */
    private int mGapIdx;
    private OnWrongAnswersListener mOnWrongAnswersListener;

    /**
     * The gap is filled first, then the subclass sees the choice, and only then is the validator
     * re-evaluated, so shouldEnableValidator can see the subclass's updated state.
     */
    private ChoiceHandler mChoiceHandler = new ChoiceHandler() {
        @Override
        public void onChoiceClicked(ChoiceVM choice) {
            //If the statement has a gap, fill it with the chosen word.
            replaceGapWithWordIfNeeded(choice.getText());
            onChoiceClickedArrived(choice);
            enableValidator(shouldEnableValidator());
        }
    };

    private void enableValidator(boolean enable){
        // Notifies only when the state actually changes.
        if(mValidatorEnabled != enable){
            mValidatorEnabled = enable;
            notifyPropertyChanged(BR.validatorEnabled);
        }
    }

    /**
     * The statement is read back through Html.fromHtml, so earlier underline tags are gone and
     * mGapIdx refers to plain text. For "I ___ tea", clicking "drink" finds the gap at 2, strips
     * the gap and yields "I <u>drink</u> tea". Clicking "like" next removes "drink" at index 2 and
     * yields "I <u>like</u> tea".
     */
    private void replaceGapWithWordIfNeeded(String word){
        String statement = getCurrentStatement().toString();
        //try to find the gap here
        if(mGapIdx == NO_VALUE){
            // Every ___ occurrence is removed, and the word goes at the first one.
            mGapIdx = statement.indexOf("___");
            if(mGapIdx != NO_VALUE)
                //delete the complete gap, it will be replace with the word of the user chose it.
                statement = statement.replace("___","");
        }
        //the gap has been found
        if(mGapIdx != NO_VALUE){
            //delete the previously chosen word, the user can choose only one word
            if(mCurrentWord != null){
                if(statement.startsWith(mCurrentWord, mGapIdx)){
                    statement = statement.substring(0, mGapIdx) + statement.substring(mGapIdx + mCurrentWord.length());
                } else {
                    // If the previous word is not at the gap, every occurrence of it in the
                    // statement is removed.
                    statement = statement.replace(mCurrentWord,"");
                }
            }

            //update the current word.
            mCurrentWord = word;

            //underline it
            String underlinedWord = "<u>" + word + "</u>";

            StringBuilder builder = new StringBuilder();
            builder.append(statement);
            builder.insert(mGapIdx,underlinedWord);
            setCurrentStatement(builder.toString());
        }
    }

    @Bindable
    public boolean isValidatorEnabled(){
        return mValidatorEnabled;
    }

    /**
     * The adapter and its binder are set up before onNewExercise, because updateExeQuery fills the
     * adapter right away. The toast view is inflated once and reused for every result.
     */
    public BaseStandardExeVM(Exercise exercise, ActivityComponent component){
        super(component.getContext());
        mContext = component.getContext();
        mActionButtonText = mContext.getString(R.string.common_check);
        mCurrentExeQueryPos = 0;
        mErrorCount = 0;
        mAdapter = newAdapterInstance();
        mChoiceViewType = ChoiceVM.ChoiceViewType.COLS_2;
        mToastBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.toast_view, null, false);
        mToastBinding.setImageResource(R.drawable.basketball_happy_big);
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.setView(mToastBinding.getRoot());

        mAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindVariables(VariableBinding variableBinding, int pos, TypeMarker dataAtPos) {
                variableBinding.bindValue(BR.model, dataAtPos);
                variableBinding.bindValue(BR.handler, mChoiceHandler);
            }
        });

        onNewExercise(exercise);
        askForCompleteInDebug();
    }

    private void askForCompleteInDebug(){
    }

    @Override
    public void onNewExercise(Exercise exercise){
        super.onNewExercise(exercise);
        if(exercise == null) return;
        mExerciseQueries = exercise.getQuestions();
        mExeSize = mExerciseQueries.size();
        mCurrentExeQueryPos = 0;
        mErrorCount = 0;
        mValidator = ValidatorFactory.newValidator(exercise);
        updateExeQuery();
    }


    /**
     * Gap state is reset so the next click searches the new statement. Only the query's first
     * statement is shown.
     */
    private void updateExeQuery(){
        mCurrentWord = null;
        mGapIdx = NO_VALUE;
        mCurrentQuery = mExerciseQueries.get(mCurrentExeQueryPos);
        //tell the callback we have a new query; none is set yet while the constructor runs
        if(mOnExerciseFinished != null)
            mOnExerciseFinished.onNewExerciseQuery(mCurrentQuery);
        setCurrentStatement(mCurrentQuery.getStatements()[0]);
        RealmList<DataEntry> choices = mCurrentQuery.getChoices();
        mAdapter.setItems(performItems(choices));
    }

    /**
     * Choices are shuffled each time a query is shown. Subclasses can override this to build the
     * list differently.
     */
    protected List<ChoiceVM> performItems(List<DataEntry> choices){
        List<ChoiceVM> choiceVMList = ChoiceVM.from(choices, mChoiceViewType);
        Collections.shuffle(choiceVMList);
        return choiceVMList;
    }

    public void setActionButtonHandler(ActionButtonBinding binding){
        binding.setHandler(mHandler);
    }

    private ActionButtonHandler mHandler = new ActionButtonHandler() {
        @Override
        public void onActionButtonClicked() {
            onValidateClickedArrived();
        }
    };

    @Bindable
    public Spanned getCurrentStatement(){
        // The statement may hold HTML, such as the underline around the chosen word.
        return Html.fromHtml(mCurrentStatement);
    }

    public ChoiceVM.ChoiceViewType getChoiceViewType(){
        return mChoiceViewType;
    }

    public String getActionButtonText(){
        return mActionButtonText;
    }

    public void setChoiceViewType(ChoiceVM.ChoiceViewType choiceViewType){
        mChoiceViewType = choiceViewType;
    }

    protected abstract void onChoiceClickedArrived(ChoiceVM model);

    protected abstract void onValidateClickedArrived();

    protected abstract void onNewExerciseQuery();

    protected boolean shouldEnableValidator(){
        return true;
    }

    /**
     * With 3 queries, index 3 returns false, which ends the exercise.
     */
    private boolean hasMoreExeQueries(int index){
        return mExeSize > index;
    }

    public BindingArrayListAdapter<ChoiceVM> newAdapterInstance(){
        return new BindingArrayListAdapter<>();
    }

    public BindingArrayListAdapter<ChoiceVM> getAdapter(){
        return mAdapter;
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mAdapter;
    }

    protected void showDialogFromValidationResult(final boolean isCorrect){
        int resource;
        if (isCorrect){
            // While a delayed advance is pending, further correct results schedule nothing, so the
            // exercise advances only once.
            if(mDelayer == null){
                mDelayer = App.globals(mContext).getDelayer();
                mDelayer.delay(Delayer.EXE_COMPLETED_DELAY, new Delayer.DelayCallback() {
                    @Override
                    public void afterDelay() {
                        // Pre-increment: at position 2 of 3 queries the position becomes 3, so the
                        // exercise finishes with a rating. Otherwise the validator is disabled
                        // until a new choice is made.
                        if(hasMoreExeQueries(++mCurrentExeQueryPos)){
                            enableValidator(false);
                            updateExeQuery();
                            onNewExerciseQuery();
                        }else{
                            onExerciseFinished(ValidatorFactory.calculateRating(mErrorCount, mExeSize));
                        }
                        // Clearing the delayer lets the next correct answer schedule its own
                        // advance.
                        finishDelayer();
                        mToast.cancel();
                    }
                });
            }
            resource = R.drawable.toast_correct;
        } else {
            resource = R.drawable.toast_wrong;
            mWrongAnswers++;

            // Fires only on the second wrong answer.
            if(mWrongAnswers == 2){
                if(mOnWrongAnswersListener != null)
                    mOnWrongAnswersListener.onWrongAnswers();
            }
        }

        // Called right away with the result, before the toast is shown.
        onResultDialogDismissed(isCorrect);

        mToastBinding.setImageResource(resource);
        mToastBinding.notifyChange();
        mToast.show();
    }

    /**
     * Override for custom action when dialog finishes
     */
    protected void onResultDialogDismissed(boolean exerciseResult) {
        // Override in subclass
    }

    protected void addError(){
        mErrorCount++;
    }

    private void finishDelayer(){
        mDelayer.clearCallback();
        mDelayer = null;
    }

    @Override
    public void onDestroy() {
        // Sends the parent's analytics, then clears any pending delayed advance.
        super.onDestroy();
        if(mDelayer != null)
            finishDelayer();
    }

    public ExerciseQuery getCurrentQuery(){
        return mCurrentQuery;
    }

    /**
     * The string may contain HTML; getCurrentStatement parses it for display.
     */
    public void setCurrentStatement(String currentStatement) {
        mCurrentStatement = currentStatement;
        notifyPropertyChanged(BR.currentStatement);
    }

    public interface OnWrongAnswersListener{
        void onWrongAnswers();
    }

    public void setListener(OnWrongAnswersListener onWrongAnswersListener){
        mOnWrongAnswersListener = onWrongAnswersListener;
    }
}
