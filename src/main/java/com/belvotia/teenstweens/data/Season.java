/*
 * Groups a season's terms and derives progress `Stats` from them. `computeStats` walks terms, then
 * lessons, then exercises through an RxJava chain. It tells `Stats` when each term begins so that
 * the following exercises are counted under that term.
 */
package com.belvotia.teenstweens.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@SuppressWarnings("unused")
public class Season extends RealmObject {

    public static final String ID = "objectId";

    @PrimaryKey
    @Index
    private String objectId;

    private String name;

    private RealmList<Term> terms;

    public Season() {}

    public Season(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Without a scheduler, `Observable.from` over lists emits synchronously, so `stats` is fully
     * filled before the return. Because `flatMap` drains each term's exercises before the next
     * term arrives, every exercise is counted under the term announced just before it. A null term
     * list gives empty `Stats`, whose overall progress is 0.
     */
    public Stats computeStats() {
        final Stats stats = new Stats();

        if (terms != null) {
            Observable.from(terms)
                .doOnNext(new Action1<Term>() {
                    @Override
                    public void call(Term term) {
                        // Opens a fresh per-term counter in `Stats`, which must happen before that
                        // term's exercises arrive.
                        stats.addTerms(1);
                    }
                })
                .flatMap(new Func1<Term, Observable<Lesson>>() {
                    @Override
                    public Observable<Lesson> call(Term term) {
                        return Observable.from(term.getLessons());
                    }
                })
                .flatMap(new Func1<Lesson, Observable<Exercise>>() {
                    @Override
                    public Observable<Exercise> call(Lesson lesson) {
                        return Observable.from(lesson.getExercises());
                    }
                })
                .subscribe(new Action1<Exercise>() {
                    @Override
                    public void call(Exercise exercise) {
                        // Each exercise adds 1 to the total, plus 1 to solved when it is
                        // completed.
                        stats.addExercises(1, exercise.isCompleted() ? 1 : 0);
                    }
                });
        }

        return stats;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Creates the list on first add, because it can be null on a new object.
     */
    public void addTerm(Term term) {
        if (terms == null) {
            terms = new RealmList<Term>();
        }

        terms.add(term);
    }

    /**
     * Can return null, unlike `Term.getLessons`.
     */
    public List<Term> getTerms() {
        return terms;
    }
}
