package com.belvotia.teenstweens.data;

import android.content.Context;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.api.MyResults;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * Manager of exercise data.
 */
public final class ExerciseManager {
  private Realm mRealm;

  public ExerciseManager(Context context) {
    mRealm = App.globals(context).getRealm();
  }

  /**
   * Gets an observable that emits a season.
   * @param seasonId the id of the season
   */
  public Observable<Season> queryForSeason(final String seasonId) {
    assertValid();
    return mRealm.where(Season.class).equalTo(Season.ID, seasonId).findAllAsync().asObservable()
        .filter(new Func1<RealmResults<Season>, Boolean>() {
          @Override
          public Boolean call(RealmResults<Season> season) {
            return season.isLoaded();
          }
        })
        .map(new Func1<RealmResults<Season>, Season>() {
          @Override
          public Season call(RealmResults<Season> season) {
            return season.first();
          }
        });
  }

  /**
   * Gets an observable that emits a term.
   * @param termId the id of the term
   */
  public Observable<Term> queryForTerm(final String termId) {
    assertValid();
    return mRealm.where(Term.class).equalTo(Term.ID, termId).findAllAsync().asObservable()
        .filter(new Func1<RealmResults<Term>, Boolean>() {
          @Override
          public Boolean call(RealmResults<Term> terms) {
            return terms.isLoaded();
          }
        })
        .map(new Func1<RealmResults<Term>, Term>() {
          @Override
          public Term call(RealmResults<Term> terms) {
            return terms.first();
          }
        });
  }

  /**
   * Gets an observable that emits an exercise.
   * @param exerciseId the id of the exercise
   */
  public Observable<Exercise> queryForExercise(final String exerciseId) {
    assertValid();
    return mRealm.where(Exercise.class).equalTo(Exercise.ID, exerciseId).findAllAsync().asObservable()
        .filter(new Func1<RealmResults<Exercise>, Boolean>() {
          @Override
          public Boolean call(RealmResults<Exercise> exercises) {
            return exercises.isLoaded();
          }
        })
        .map(new Func1<RealmResults<Exercise>, Exercise>() {
          @Override
          public Exercise call(RealmResults<Exercise> exercises) {
            return exercises.get(0);
          }
        });
  }

  public Lesson getLessonById(final String aId) {
    assertValid();
    return mRealm.where(Lesson.class).equalTo(Lesson.ID, aId).findFirst();
  }

  public Term getTermById(final String aId) {
    assertValid();
    return mRealm.where(Term.class).equalTo(Term.ID, aId).findFirst();
  }

  /**
   * Return an observable map of all scores, indexed by exercise Id.
   * The observable is built from a query which searches for existing 'rating' in exercises.
   */
  public Observable<HashMap<String, MyResults>> getProgress() {
    assertValid();
    return mRealm.where(Exercise.class).isNotNull(Exercise.RATING).findAllAsync().asObservable()
        .filter(new Func1<RealmResults<Exercise>, Boolean>() {
          @Override
          public Boolean call(RealmResults<Exercise> exercises) {
            return exercises.isLoaded();
          }
        })
        .map(new Func1<RealmResults<Exercise>, HashMap<String, MyResults>>() {
          @Override
          public HashMap<String, MyResults> call(RealmResults<Exercise> exercises) {
            HashMap<String, MyResults> map = new HashMap<String, MyResults>();
            for (Exercise exer : exercises) {
              String key = exer.getObjectId();
              Rating rating = exer.getRating();
              MyResults result = new MyResults();
              result.setDate(rating.getLastAttemptDate());
              result.setScore("OK"+rating.getScore());
              result.setGameId(key);
              map.put(key, result);
            }
            return map;
          }
        });
  }

  /**
   * Get an observable that emits all terms.
   */
  public Observable<RealmResults<Term>> getAllTerms() {
    return getTerms(false);
  }

  /**
   * Get an observable that emits terms that have been validated.
   * The observable is built from a query which searches for a 'validated' flag sets to true in terms.
   */
  public Observable<RealmResults<Term>> getValidatedTerms() {
    return getTerms(true);
  }

  private Observable<RealmResults<Term>> getTerms(boolean onlyValidated) {
    assertValid();
    RealmQuery<Term> theQuery = mRealm.where(Term.class);
    if (onlyValidated) {
      theQuery.equalTo(Term.VALIDATED, true);
    }
    return theQuery.findAllAsync().asObservable()
        .filter(new Func1<RealmResults<Term>, Boolean>() {
          @Override
          public Boolean call(RealmResults<Term> terms) {
            return terms.isLoaded();
          }
        })
        .map(new Func1<RealmResults<Term>, RealmResults<Term>>() {
          @Override
          public RealmResults<Term> call(RealmResults<Term> terms) {
            return terms;
          }
        });
  }

  static final Random RANDOM = new Random();

  /**
   * Select a random exercise matching the input lesson, from all lessons of that term up to and including it.
   * The list of candidates is obtained as exercises with 'minLessonId' equal to one of those lesson ids.
   * A random candidate is select from the list.
   */
  public Exercise randomForLesson(Lesson aInputLesson) {
    assertValid();
    List<Lesson> completeTerm = aInputLesson.getTerm().getLessons();
    int idxInput = completeTerm.indexOf(aInputLesson);
    if (idxInput < 0)
      throw new IllegalArgumentException("Unexpeted input lesson: "+aInputLesson);

    List<Lesson> usefulSubList = completeTerm.subList(0, idxInput+1);
    String[] targetLessonIds = new String[usefulSubList.size()];
    for (int i = 0; i < targetLessonIds.length; ++i) {
      targetLessonIds[i] = usefulSubList.get(i).getObjectId();
    }
    RealmResults<Exercise> matchingExercises = mRealm.where(Exercise.class).in(Exercise.MIN_LESSON_ID, targetLessonIds).findAll();
    int numMatchingExercises = matchingExercises.size();
    if (numMatchingExercises > 0)
      return matchingExercises.get(RANDOM.nextInt(numMatchingExercises));
    else
      return null;
  }

  /**
   * Gets an observable that emits a lesson.
   * @param lessonId the id of the lesson
   */
  public Observable<Lesson> queryForLesson(String lessonId) {
    assertValid();
    return mRealm.where(Lesson.class).equalTo(Lesson.ID, lessonId).findAllAsync().asObservable()
        .filter(new Func1<RealmResults<Lesson>, Boolean>() {
          @Override
          public Boolean call(RealmResults<Lesson> lessons) {
            return lessons.isLoaded();
          }
        })
        .map(new Func1<RealmResults<Lesson>, Lesson>() {
          @Override
          public Lesson call(RealmResults<Lesson> lessons) {
            return lessons.first();
          }
        });
  }

  public void release() {
    mRealm.close();
    mRealm = null;
  }

  private final void assertValid() {
    if (mRealm == null) {
      throw new IllegalStateException("This manager has been released, new instance required");
    }
  }

  // Runs the transaction asynchronously and emits true once it has succeeded
  private abstract class AsyncTransactionOnSubscribe implements Realm.Transaction, Observable.OnSubscribe<Boolean>, Realm.Transaction.OnSuccess, Realm.Transaction.OnError {
    private Subscriber<? super Boolean> mSubscriber;
    private RealmAsyncTask mAsyncTask;
    private AtomicBoolean mTaskFinished = new AtomicBoolean(false);

    public AsyncTransactionOnSubscribe() {
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
      mSubscriber = subscriber;
      mAsyncTask = mRealm.executeTransactionAsync(this, this, this);
      mSubscriber.add(Subscriptions.create(new Action0() {
        @Override
        public void call() {
          if (mTaskFinished.compareAndSet(false, true)) {
            mAsyncTask.cancel();
          }
        }
      }));
    }

    @Override
    public void onSuccess() {
      if (mTaskFinished.compareAndSet(false, true) && !mSubscriber.isUnsubscribed()) {
        mSubscriber.onNext(true);
        mSubscriber.onCompleted();
      }
    }

    @Override
    public void onError(Throwable error) {
      if (mTaskFinished.compareAndSet(false, true) && !mSubscriber.isUnsubscribed()) {
        mSubscriber.onError(error);
      }
    }
  }

  /**
   * Applies the retrieved results to the matching exercises, then unlocks lessons where needed.
   *
   * @param aInputResults results indexed by exercise id
   * @return an observable with a single boolean value, true on success.
   */
  public Observable<Boolean> updateExerciseWithResult(final HashMap<String, MyResults> aInputResults) {
    assertValid();
    return Observable.create(new AsyncTransactionOnSubscribe() {
      @Override
      public void execute(Realm realm) {
        String[] exerciseIds = aInputResults.keySet().toArray(new String[0]);
        final RealmResults<Exercise> theExers = realm.where(Exercise.class).in(Exercise.ID, exerciseIds).findAll();
        for (Exercise exer : theExers) {
          exer.onRetrieveMyResults(aInputResults.get(exer.getObjectId()), realm);
        }

        // here we perform global check/unlock of lessons
        RealmResults<Lesson> allLessons = realm.where(Lesson.class).findAll();
        for (Lesson less : allLessons) {
          less.unlockRandomIfNeeded();
        }
      }
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

/** Set rating/score in the exercise, and possibly unlock next games/lessons.
 */
  public Observable<Boolean> rateExercise(final String aInputLessonId, final String aExerciseId, final int aScore) {
    assertValid();

    return Observable.create(new AsyncTransactionOnSubscribe() {
      @Override
      public void execute(Realm realm) {
        Exercise exercise = realm.where(Exercise.class).equalTo(Exercise.ID, aExerciseId).findFirst();

        Lesson foundLesson = null;
        if (exercise.getExtraGame()) {
          foundLesson = realm.where(Lesson.class).equalTo(Lesson.ID, aInputLessonId).findFirst();
          foundLesson.addScore(aScore, realm);
        }
        else {
          foundLesson = exercise.getLesson();
        }

        exercise.addScore(aScore, realm);

        // now to unlock next games
        Lesson.unlockNext(foundLesson, (exercise.getExtraGame() ? Lesson.RANDOM_EXERCISE_ID : aExerciseId));
      }
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  /** Unlocks the next exercise for the selected lesson.
   * In addition set the audio-completed flag for the lesson.
   * @see Lesson#unlockNext(Lesson, String)
   */
  public Observable<Boolean> completePlayAndUnlockNext(final String aInputLessonId) {
    assertValid();
    return Observable.create(new AsyncTransactionOnSubscribe() {
      @Override
      public void execute(Realm realm) {
        Lesson lessonWithAudio = realm.where(Lesson.class).equalTo(Lesson.ID, aInputLessonId).findFirst();
        if (lessonWithAudio != null) {
          boolean alreadyPlayed = lessonWithAudio.isAudioCompleted();
          lessonWithAudio.setAudioCompleted(true);
          Lesson.unlockNext(lessonWithAudio, (alreadyPlayed ? Lesson.REPLAY_ID : null));
        }
      }
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  /** Mark the input Term object as validated, and unlock the first lesson inside. */
  public Observable<Boolean> validateTerm(Term aInputTerm) {
    assertValid();
    final String theTermId = aInputTerm.getObjectId();
    return Observable.create(new AsyncTransactionOnSubscribe() {
      @Override
      public void execute(Realm realm) {
        Term term = realm.where(Term.class).equalTo(Term.ID, theTermId).findFirst();
        term.setValidated(true);
        List<Lesson> lessons = term.getLessons();
        Lesson.unlockNext(lessons.get(0), null);
      }
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> playThirdExercise(final String aInputLessonId, final boolean aPlayed) {
    assertValid();
    return Observable.create(new AsyncTransactionOnSubscribe() {
      @Override
      public void execute(Realm realm) {
        Lesson lessonWithThirdExer = realm.where(Lesson.class).equalTo(Lesson.ID, aInputLessonId).findFirst();
        if (lessonWithThirdExer != null) {
          lessonWithThirdExer.setPlayed(aPlayed);
        }
      }
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  public int getNumValidatedTerms() {
    return mRealm.where(Term.class).equalTo(Term.VALIDATED, true).findAll().size();
  }
}
