/*
 * Lets the user unlock a term by typing or scanning a QR code, checks the code against stored
 * terms and closes the screen when it is accepted. The activity inflates a data-bound layout into
 * its fragment_content frame and gives it an UnlockTermVM. The view model owns an ExerciseManager
 * and calls back through UnlockCallbacks to start a ZXing scan or to finish. A scan result comes
 * back in onActivityResult, which flags the input as scanned and writes the text into the view
 * model. The view model must receive onDestroy so its term subscription and manager are released.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.databinding.FragmentQrRequestBinding;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.util.UIUtils;
import com.belvotia.teenstweens.util.Utils;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

public class UnlockTermActivity extends BaseToolbarActivity {
    private static final String EXTRA_ORDINAL = "com.belvotia.teenstweens.activities.UnlockTermActivity.EXTRA_TERM_ORDINAL";
    /**
     * Extra key under which getCallingIntent stores the term's object id; onCreate reads it back
     * as termId.
     */
    private static final String EXTRA_TERM_ID = "com.belvotia.teenstweens.activities.UnlockTermActivity.EXTRA_FRAGMENT_ARGS";

    private UnlockTermVM mModel;
    private int mScanQr;

    /**
     * Links the view model to the activity: a scan request launches the ZXing scanner, whose
     * answer returns through onActivityResult, and a validated code closes this screen.
     */
    private UnlockTermVM.UnlockCallbacks mCallbacks = new UnlockTermVM.UnlockCallbacks() {
        @Override
        public void onScanRequest() { new IntentIntegrator(UnlockTermActivity.this).initiateScan(); }
        @Override
        public void onQrCodeValidated() { finish(); }
    };

    /**
     * With a null term no extras are added, so onCreate falls back to index 0 and a null term id.
     */
    public static Intent getCallingIntent(Context context, Term term) {
        Intent intent = new Intent(context, UnlockTermActivity.class);
        if (term != null) {
            intent.putExtra(EXTRA_ORDINAL, term.getOrdinal());
            intent.putExtra(EXTRA_TERM_ID, term.getObjectId());
        }
        return intent;
    }

    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, null);
    }

    @Override
    protected void launchSpecificFragment() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored ordinal is treated as one-based: an ordinal of 3 becomes index 2, while a
        // missing extra (default 0) or any non-positive value becomes index 0.
        int termOrdinal = getIntent().getIntExtra(EXTRA_ORDINAL, 0);
        if (termOrdinal > 0) {
            termOrdinal--;
        } else {
            termOrdinal = 0;
        }
        String termId = getIntent().getStringExtra(EXTRA_TERM_ID);
        // The view model must exist before setModel below, because the binding reads its image and
        // input from it.
        mModel = new UnlockTermVM(termId, termOrdinal, mCallbacks, this, getSupportFragmentManager());
        FrameLayout frameLayout = findViewById(R.id.fragment_content);
        // Inflated with no parent and attachToParent false, then added to the frame by hand after
        // setup.
        FragmentQrRequestBinding qrRequestBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.fragment_qr_request, null, false);
        qrRequestBinding.setModel(mModel);
        // Taps go through the view model, which calls onScanRequest on mCallbacks to open the
        // scanner.
        qrRequestBinding.qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.requestScanQr();
            }
        });
        frameLayout.addView(qrRequestBinding.getRoot());

        // With an id, the background index is the number Utils.getTermNumber returns for it, minus
        // one; with a null or empty id the first background is used.
        if (termId == null || termId.isEmpty()) {
            setBackground(0);
        } else {
            setBackground(Utils.getTermNumber(termId) - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the view model's term query and releases its ExerciseManager once the activity
        // itself is torn down.
        mModel.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for results that are not scanner results; those, and
        // scans with no contents, go to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null && scanResult.getContents() != null) {
            // Marks the input as scanned before setting it, so a later success event reports 1;
            // setting the text refreshes the bound field.
            mModel.setScanQr(1);
            mModel.setInputQr(scanResult.getContents());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A short-lived ExerciseManager is opened only to count validated terms and is released at
        // once. With no term validated, back finishes this activity and every activity below it in
        // the task; otherwise normal back handling applies.
        ExerciseManager manager = new ExerciseManager(this);
        int numValidatedTerms = manager.getNumValidatedTerms();
        manager.release();
        if (numValidatedTerms == 0) {
            ActivityCompat.finishAffinity(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Observable state behind the unlock layout: the typed or scanned code, the term image, an
     * optional target term and the validation steps.
     */
    public static class UnlockTermVM extends BaseObservable {

        private final Context mContext;
        private Subscription mTermSubscription;
        private final ExerciseManager mExerciseManager;
        /**
         * Never null, because setInputQr ignores null, so equals and isEmpty need no null check.
         */
        private String mInputQr = "";
        /**
         * 1 when the current code came from a scan, reset to 0 after a failed attempt; sent as the
         * value of the success event.
         */
        private long mScanQr;
        private int image;
        private final UnlockCallbacks mUnlockCallbacks;
        /**
         * Filled asynchronously by the term query; stays null when no term id was given, which
         * makes validate search all terms instead.
         */
        private Term mTerm;
        private FragmentManager mFragmentManager;

        /**
         * Runs validation when the keyboard's Done action fires; returning false leaves the
         * default handling of the action in place.
         */
        private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validate();
                }
                return false;
            }
        };

        public UnlockTermVM(String termId, int termOrdinal, UnlockCallbacks unlockCallbacks, Context context, FragmentManager fragmentManager) {
            // termOrdinal is already zero-based here, as adjusted in onCreate.
            image = UIUtils.getUnlockTermImage(context, termOrdinal);
            mUnlockCallbacks = unlockCallbacks;
            mContext = context;
            mFragmentManager = fragmentManager;
            mExerciseManager = new ExerciseManager(context);

            // Only a non-null id starts a query; each emission replaces mTerm, and the handle is
            // kept so onDestroy can cancel it.
            if (termId != null) {
                mTermSubscription = mExerciseManager.queryForTerm(termId).subscribe(new Action1<Term>() {
                    @Override
                    public void call(Term term) {
                        setTerm(term);
                    }
                });
            }
        }


        public int getImage(){
            return image;
        }

        void setTerm(Term term) { mTerm = term; }

        /**
         * Case-insensitive match against the code of every term in the loaded term's season, so
         * mTerm must be set before it is called.
         */
        public boolean isValidCode(String qrCode){
            boolean isValid = false;
            for (Term term : mTerm.getSeason().getTerms()) {
                if (term != null) {
                    if (term.getQrCode().equalsIgnoreCase(qrCode)) {
                        isValid = true;
                    }
                }
            }
            return isValid;
        }

        @Bindable
        public String getInputQr() { return mInputQr; }

        /**
         * Null and unchanged values are ignored; otherwise both inputQr and the empty flag are
         * announced, since getEmpty reads the same field.
         */
        public void setInputQr(String qr) {
            if (qr != null && !mInputQr.equals(qr)) {
                mInputQr = qr;
                notifyPropertyChanged(BR.inputQr);
                notifyPropertyChanged(BR.empty);
            }
        }

        public TextView.OnEditorActionListener getActionListener() { return mOnEditorActionListener; }

        public void requestScanQr() { mUnlockCallbacks.onScanRequest(); }

        /**
         * With a loaded term the input must equal that term's code exactly, case included; without
         * one, all terms are searched for a term with the same code. Both paths end in
         * validateTerm or the error dialog.
         */
        public void validate() {
            if (mTerm == null) {
                // first() takes a single emission, so later database changes do not run the check
                // again.
                mExerciseManager.getAllTerms()
                        .first()
                        .subscribe(new Action1<RealmResults<Term>>() {
                            @Override
                            public void call(RealmResults<Term> terms) {
                                Timber.tag("BORRAME").d("Terms arrived: %s", terms);
                                Term term = getTermForQr(mInputQr, terms);
                                if (term != null) {
                                    validateTerm(term);
                                } else {
                                    onValidationFailed();
                                }
                            }
                        });
            } else {
                if (mInputQr.equals(mTerm.getQrCode())) {
                    validateTerm(mTerm);
                } else {
                    onValidationFailed();
                }
            }
        }

        /**
         * ExerciseManager decides whether the term gets validated; true sends the event and lets
         * the activity finish, false shows the same error as a wrong code.
         */
        private void validateTerm(Term term) {
            mExerciseManager.validateTerm(term).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean validated) {
                    if (validated) {
                        sendGAEvent();
                        mUnlockCallbacks.onQrCodeValidated();
                    } else {
                        onValidationFailed();
                    }
                }
            });
        }

        /**
         * Returns the first term whose code equals qr exactly, or null when none match or terms is
         * empty.
         */
        private Term getTermForQr(String qr, RealmResults<Term> terms) {
            for (Term term : terms) {
                if (term.getQrCode().equals(qr)) {
                    return term;
                }
            }
            return null;
        }

        /**
         * The event value is mScanQr: 1 after a scan, 0 for a typed code or after a failed
         * attempt.
         */
        private void sendGAEvent() {
            App.globals(mContext).getGATracker().send(GATracker.CATEGORY_ONBOARDING, GATracker.ACTION_QR, null, mScanQr);
        }

        /**
         * Shows an alert tagged errorQr and clears the scan flag, so a typed retry after a failed
         * scan is reported as not scanned.
         */
        private void onValidationFailed() {
            KusDialogFragment errorDialog = KusDialogFragment.newAlertInstance(
                    mContext.getString(R.string.term_unlock_error_title),
                    mContext.getString(R.string.term_unlock_error_message)
            );
            errorDialog.show(mFragmentManager, "errorQr");
            mScanQr = 0;
        }

        public void setScanQr(long scanQr) { mScanQr = scanQr; }

        @Bindable
        public boolean getEmpty() { return mInputQr.isEmpty(); }

        public void onDestroy() {
            unsubscribe();
            mExerciseManager.release();
        }

        private void unsubscribe() {
            if (mTermSubscription != null) {
                mTermSubscription.unsubscribe();
                mTermSubscription = null;
            }
        }

        public interface UnlockCallbacks {
            void onScanRequest();
            void onQrCodeValidated();
        }
    }
}
