/*
 * Drives a two-step sign-in form through data binding, where the same first text field holds the
 * username on the login screen and the nickname on the nickname screen. If the user is already
 * logged in, the constructor goes straight to the user-data request. Otherwise it shows the login
 * screen, and the action button or the Enter key calls doLogin. A good login saves the credentials
 * and then requests user data. The user-data step checks the app id and either finishes through
 * onAllStepsOk or switches to the nickname screen, whose save also ends in onAllStepsOk. Each
 * request's subscription is kept in one field so that onDestroy can cancel it.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.BuildConfig;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.api.BaseErrorResponse;
import com.belvotia.teenstweens.api.LoginResponse;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.api.UserDataResponse;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.OnLoginOk;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.util.Maps;

import io.realm.Realm;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

public class LoginVM extends BaseObservable {


    private final Context mContext;
    private final UserPreferences mUserPreferences;
    /**
     * Chooses what the action button does and which rule setText1 uses to enable it; it holds only
     * SCREEN_LOGIN (1) or SCREEN_NICKNAME (2).
     */
    private int mCurrentScreen = SCREEN_LOGIN;

    private static final int SCREEN_LOGIN = 1;
    private static final int SCREEN_NICKNAME = 2;

    private String mText1Hint;
    private String mActionBtnText;
    private boolean mActionBtnEnabled;
    private int mPasswordVisibility;
    private int mText1ImeOptions;
    /**
     * Each new request overwrites this field, so onDestroy cancels only the most recent request.
     */
    private Subscription mRequestSubscription;
    private ExerciseManager mExerciseManager;
    private FragmentManager mFragmentManager;
    private OnLoginOk mOnLoginOkListener;
    /**
     * Starts as "" (set in the constructor) so the equals checks in setText1 and setPassword never
     * run on null.
     */
    private String mText1;
    private String mPassword;
    private final GATracker mGATracker;
    private final NetService mNetService;

    /**
     * The constructor reads its services from the app globals before it picks the starting step,
     * because stepGetUserData and onScreenChanged both use them.
     */
    public LoginVM(ActivityComponent component, FragmentManager fragmentManager) {
        mContext = component.getContext();
        mGATracker = App.globals(mContext).getGATracker();
        this.mFragmentManager = fragmentManager;
        mExerciseManager = new ExerciseManager(mContext);
        mNetService = App.globals(mContext).getNetService();
        mUserPreferences = App.globals(mContext).getUserPreferences();
        mPasswordVisibility = View.VISIBLE;
        mText1ImeOptions = EditorInfo.IME_ACTION_NEXT;
        mText1 = "";
        mPassword = "";

        // A stored logged-in flag skips the form and refreshes the user data. The fields then keep
        // their initial values unless the nickname screen is needed.
        if (mUserPreferences.isLoggedIn()) {
            stepGetUserData();
        } else {
            onScreenChanged(mCurrentScreen);
        }
    }


    /**
     * This is the single entry point for both the bound action button and the editor Enter/Done
     * handling.
     */
    private void performActionButtonClick() {
        if (mCurrentScreen == SCREEN_LOGIN) {
            doLogin();
        } else if (mCurrentScreen == SCREEN_NICKNAME) {
            saveNickname();
        }
    }

    /**
     * Sends the typed nickname under the key "name". Any successful response, whose content is not
     * inspected, saves the nickname locally and completes the login.
     */
    private void saveNickname() {
        mRequestSubscription = mNetService.saveNickname(Maps.of("name", mText1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseErrorResponse>() {
                    @Override
                    public void call(BaseErrorResponse result) {
                        Timber.d("Nickname saved");
                        mUserPreferences.saveUserNickname(mText1);
                        onAllStepsOk();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onNetworkError(throwable, throwable.getMessage());
                    }
                });
    }

    /**
     * Always shows the same alert titled with the generic error string, whatever the message. The
     * throwable is logged only when it is non-null, and user-data failures pass null.
     */
    private void onNetworkError(Throwable error, String errorString) {
        try {
            KusDialogFragment.newAlertInstance(mContext.getString(R.string._Error),
                    null).show(mFragmentManager, "errorLogin");
            if (error != null) {
                Timber.e(error, "Error on network");
            }
        } catch (IllegalStateException e) {
            // no-op,Fragment might not have been shown
        }
    }

    /**
     * This is the final step of every successful path. It marks the user logged in and then
     * notifies the listener, if one is set.
     */
    private void onAllStepsOk() {
        mUserPreferences.setLoggedIn(true);
        if (mOnLoginOkListener != null) {
            mOnLoginOkListener.onLoginOk();
        }
    }

    /**
     * Sends the username and password. A response whose result is false only records a negative
     * analytics event and shows no dialog. A transport error shows the error dialog and also
     * records the negative event.
     */
    private void doLogin() {
        mRequestSubscription = mNetService.doLogin(Maps.of("user", mText1, "password", mPassword))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        // Only a true result continues to onLoginOk.
                        if (loginResponse.getResult()) {
                            onLoginOk(loginResponse);
                        } else {
                            sendGALoginEvent(GATracker.NEGATIVE_VALUE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onNetworkError(throwable, throwable.getMessage());
                        sendGALoginEvent(GATracker.NEGATIVE_VALUE);
                    }
                });
    }

    private void sendGALoginEvent(long value) {
        mGATracker.send(GATracker.CATEGORY_ONBOARDING, GATracker.ACTION_LOGIN, null, value);
    }

    /**
     * Loads the user's profile. A null error code means success, and any other code shows the
     * error dialog and logs the code and message.
     */
    private void stepGetUserData() {
        mRequestSubscription = mNetService.getUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserDataResponse>() {
                    @Override
                    public void call(UserDataResponse userDataResponse) {
                        String errorCode = userDataResponse.getErrorCode();
                        if (errorCode == null) {
                            // The profile's lev name must equal BuildConfig.APP_NAME_ID. Otherwise
                            // the error dialog appears and the screen is left as it was, with no
                            // login completed.
                            if (!userDataResponse.getLevName().equals(BuildConfig.APP_NAME_ID)) {
                                onNetworkError(null, "User not allowed on Tweens 4");
                            } else {
                                // User info is saved before the nickname check, so it is stored
                                // even when the nickname screen follows.
                                mUserPreferences.saveUserInfo(userDataResponse);

                                String nickname = userDataResponse.getNickname();
                                // A null or empty nickname sends the user to the nickname screen
                                // instead of finishing. For example, a nickname of "" leads to
                                // onScreenChanged(SCREEN_NICKNAME).
                                if (nickname != null && !nickname.equals("")) {
                                    mUserPreferences.saveUserNickname(nickname);
                                    onAllStepsOk();
                                } else {
                                    onScreenChanged(SCREEN_NICKNAME);
                                }
                            }
                        } else {
                            onNetworkError(null, userDataResponse.getErrorMessage());
                            Timber.e("Error requesting user data: %s, %s",
                                    errorCode, userDataResponse.getErrorMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onNetworkError(throwable, throwable.getMessage());
                    }
                });
    }

    /**
     * The success event is sent, and the username plus session token are saved, before the
     * user-data request starts. The username also becomes the Crashlytics user id.
     */
    private void onLoginOk(LoginResponse loginResponse) {
        sendGALoginEvent(GATracker.POSITIVE_VALUE);
        mUserPreferences.saveUserCredentials(mText1, loginResponse.getSessionToken());
        FirebaseCrashlytics.getInstance().setUserId(mText1);
        stepGetUserData();
    }


    private void stepDBMigration() {

        if (!mUserPreferences.isMigrationDone()) {

            mExerciseManager.getProgress()
                    .first()
                    .subscribe(new Action1<HashMap<String, MyResults>>() {
                        @Override
                        public void call(final HashMap<String, MyResults> updateResults) {
                            final Realm realm = App.globals(mContext).getRealm();

                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.deleteAll();
                                }
                            });

                            realm.executeTransactionAsync(App.globals(mContext).getInitialDataSetup(),
                                    new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            realm.close();
                                            mUserPreferences.setMigrationDone(true);

                                            if (updateResults.size() > 0) {
                                                mExerciseManager.updateExerciseWithResult(updateResults)
                                                        .subscribe(new Action1<Boolean>() {
                                                            @Override
                                                            public void call(Boolean saved) {

                                                                Timber.d("Progress saved: %s", saved);

                                                                stepGetUserData();
                                                                mContext.startService(
                                                                        new Intent(mContext, UploadScoreService.class)
                                                                                .setAction(UploadScoreService.ACTION_UPDATE_SCORE));

                                                            }
                                                        }, new Action1<Throwable>() {
                                                            @Override
                                                            public void call(Throwable throwable) {
                                                                Timber.e(throwable, "Error saving progress in local");
                                                                onAllStepsOk();
                                                            }
                                                        });
                                            } else {
                                                Timber.d("There is no progress in local");
                                                onAllStepsOk();
                                            }

                                        }
                                    }, new Realm.Transaction.OnError() {
                                        @Override
                                        public void onError(Throwable error) {
                                            realm.close();
                                            Timber.e(error, "Error executing transaction");
                                            onAllStepsOk();
                                        }
                                    });
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.e(throwable, "Error getting current progress in local");
                            onAllStepsOk();
                        }
                    });
        } else {
            onAllStepsOk();
            Timber.d("no need for migration");
        }
    }

    /**
     * mCurrentScreen is updated before setText1(""), so the clear uses the new screen's enable
     * rule. For example, switching to the nickname screen with text1 "ana" clears it and disables
     * the button because the nickname rule needs non-empty text. When the constructor calls this
     * with text1 already "", setText1 does nothing.
     */
    private void onScreenChanged(int newScreen) {
        mCurrentScreen = newScreen;
        setText1("");
        // The login branch is reached only from the constructor, before any binding can observe
        // this object, so it writes the fields directly without notifications.
        if (SCREEN_LOGIN == newScreen) {
            mText1Hint = mContext.getString(R.string.loginVC_username_placeholder);
            mActionBtnText = mContext.getString(R.string.loginVC_login_button);
        } else if (newScreen == SCREEN_NICKNAME) {
            setText1Hint(mContext.getString(R.string.nicknameVC_nickname_placeholder));
            setActionBtnText(mContext.getString(R.string.common_save));
            // The nickname screen hides the password field and makes the keyboard show Done, which
            // the editor listener treats as the action button.
            setPasswordVisibility(View.GONE);
            setText1ImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    public ActionButtonHandler getActionHandler() {
        return mActionBtnHandler;
    }

    private ActionButtonHandler mActionBtnHandler = new ActionButtonHandler() {
        @Override
        public void onActionButtonClicked() {
            performActionButtonClick();
        }
    };

    /**
     * Every given field shares one listener, so Enter or Done in any of them triggers the current
     * screen's action.
     */
    public void setEditorActionListener(EditText... views) {
        for (EditText textView : views) {
            textView.setOnEditorActionListener(mEditorListener);
        }
    }

    private TextView.OnEditorActionListener mEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // A key-down Enter or an IME Done action is consumed even when the button is disabled;
            // it is then simply ignored. Other actions, such as Next on the login screen, return
            // false so the system's default focus handling still runs.
            if ((event != null && (event.getAction() == KeyEvent.ACTION_DOWN)
                    && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    || (actionId == EditorInfo.IME_ACTION_DONE)) {
                // If the event is a key-down event on the "enter" button
                if (mActionBtnEnabled) {
                    performActionButtonClick();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Unchanged text is ignored. On the login screen the button needs both fields non-empty. For
     * example, "ana" with an empty password leaves it disabled. On the nickname screen it needs
     * only this field.
     */
    public void setText1(String text) {
        if (!mText1.equals(text)) {
            mText1 = text;
            notifyPropertyChanged(BR.text1);
            if (mCurrentScreen == SCREEN_LOGIN) {
                setActionBtnEnabled(!(mText1.isEmpty() || mPassword.isEmpty()));
            } else if (mCurrentScreen == SCREEN_NICKNAME) {
                setActionBtnEnabled(!mText1.isEmpty());
            }
        }
    }

    @Bindable
    public String getText1() {
        return mText1;
    }


    /**
     * This always applies the login rule (both fields non-empty), because the password field
     * exists only on the login screen.
     */
    public void setPassword(String text) {
        if (!mPassword.equals(text)) {
            mPassword = text;
            notifyPropertyChanged(BR.password);
            setActionBtnEnabled(!mText1.isEmpty() && !mPassword.isEmpty());
        }
    }

    @Bindable
    public String getPassword() {
        return mPassword;
    }

    @Bindable
    public String getText1Hint() {
        return mText1Hint;
    }

    public void setText1Hint(String text1Hint) {
        mText1Hint = text1Hint;
        notifyPropertyChanged(BR.text1Hint);
    }

    @Bindable
    public String getActionBtnText() {
        return mActionBtnText;
    }

    public void setActionBtnText(String actionBtnText) {
        mActionBtnText = actionBtnText;
        notifyPropertyChanged(BR.actionBtnText);
    }

    @Bindable
    public boolean isActionBtnEnabled() {
        return mActionBtnEnabled;
    }

    /**
     * These setters notify the bindings on every call, even when the value is unchanged.
     */
    public void setActionBtnEnabled(boolean actionBtnEnabled) {
        mActionBtnEnabled = actionBtnEnabled;
        notifyPropertyChanged(BR.actionBtnEnabled);
    }

    @Bindable
    public int getPasswordVisibility() {
        return mPasswordVisibility;
    }

    public void setPasswordVisibility(int passwordVisibility) {
        mPasswordVisibility = passwordVisibility;
        notifyPropertyChanged(BR.passwordVisibility);
    }

    @Bindable
    public int getText1ImeOptions() {
        return mText1ImeOptions;
    }

    public void setText1ImeOptions(int text1ImeOptions) {
        mText1ImeOptions = text1ImeOptions;
        notifyPropertyChanged(BR.text1ImeOptions);
    }

    public void setOnLoginOkListener(OnLoginOk onLoginOkListener) {
        mOnLoginOkListener = onLoginOkListener;
    }

    /**
     * Releases the exercise manager and cancels the last request so that no callback touches the
     * dialog or the preferences after teardown.
     */
    public void onDestroy() {
        mExerciseManager.release();
        if (mRequestSubscription != null) {
            mRequestSubscription.unsubscribe();
            mRequestSubscription = null;
        }
    }

}
