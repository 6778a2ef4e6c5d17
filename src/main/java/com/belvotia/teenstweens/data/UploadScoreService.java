package com.belvotia.teenstweens.data;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.activities.SplashActivity;
import com.belvotia.teenstweens.api.BaseErrorResponse;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.api.NetService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Sends to the server every rating it has not seen yet and marks those ratings as reported once
 * the server accepts them. Requests are handled one after the other on a worker thread; the
 * service stops itself when the last one is done.
 * With the logout action, the app is then restarted from the splash screen with the local data
 * deleted, once the ratings of the leaving user have been sent with his credentials (ratings that
 * could not be sent are dropped with the data).
 */
public class UploadScoreService extends Service {

    public static final String ACTION_UPDATE_SCORE = "force-update-score-action";
    public static final String ACTION_UPDATE_SCORE_LOGOUT = "force-update-score-action-logout";

    private HandlerThread mWorkerThread;
    private Handler mWorkerHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mWorkerThread = new HandlerThread("UploadScoreService");
        mWorkerThread.start();
        mWorkerHandler = new Handler(mWorkerThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String action = intent.getAction();
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Every caller names one of the two actions.
                uploadPendingScores();
                if (ACTION_UPDATE_SCORE_LOGOUT.equals(action)) {
                    startActivity(SplashActivity.getCallingIntent(UploadScoreService.this, true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                // Stops only if no later request has been started meanwhile.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mWorkerThread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the worker thread: the call is awaited there, then the ratings sent are marked as
     * reported unless they changed while the call was running.
     */
    private void uploadPendingScores() {
        App.GlobalComponent globals = App.globals(this);
        NetService netService = globals.getNetService();
        Realm realm = globals.getRealm();
        try {
            RealmResults<Exercise> pending = realm.where(Exercise.class)
                    .equalTo(Exercise.RATING_PENDING, false).findAll();
            // results.get(i) is made from ratings.get(i).
            final List<Rating> ratings = new ArrayList<>();
            final List<MyResults> results = new ArrayList<>();
            for (Exercise exercise : pending) {
                Rating rating = exercise.getRating();
                ratings.add(rating);
                MyResults result = new MyResults();
                result.setGameId(exercise.getObjectId());
                result.setScore("OK" + rating.getScore());
                result.setDate(rating.getLastAttemptDate());
                results.add(result);
            }
            if (results.isEmpty()) {
                Timber.d("No scores to upload");
                return;
            }

            BaseErrorResponse response = netService.saveResults(results).toBlocking().first();
            if (response.getErrorCode() != null) {
                Timber.e("Error uploading scores: %s, %s", response.getErrorCode(), response.getErrorMessage());
                return;
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < results.size(); i++) {
                        Rating rating = ratings.get(i);
                        if (rating.getLastAttemptDate() == results.get(i).getDate()) {
                            rating.setReportedToServer(true);
                        }
                    }
                }
            });
            Timber.d("%d scores uploaded", results.size());
        } catch (RuntimeException e) {
            Timber.e(e, "Error uploading scores");
        } finally {
            realm.close();
        }
    }
}
