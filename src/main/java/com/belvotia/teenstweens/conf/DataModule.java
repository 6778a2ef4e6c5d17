/*
 * Builds the data layer for the graph: a field-based Jackson mapper, a Realm configuration whose
 * seeding transaction loads JSON from assets, Realm instances, and preferences and analytics
 * helpers. When the Realm file is created, InitialDataSetup reads seasons, terms, lessons,
 * exercises and data entries, repoints each child to the parent object loaded from the parent's
 * own file by object id, logs validation problems, and copies the graph into Realm. The mapper
 * wraps Exercise deserialization so each question is linked back to its exercise as soon as it is
 * parsed. An IO failure while reading seed data ends the transaction with a RuntimeException.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;
import android.content.res.AssetManager;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.deser.std.DelegatingDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Season;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.exception.MediaValidationException;
import com.belvotia.teenstweens.exception.ValidationException;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.GATracker;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@Module
public class DataModule {

    /**
     * Realm schema version; because the config deletes the Realm when a migration is needed,
     * raising this wipes stored data and the seed transaction runs again on next open.
     */
    private static final long SCHEMA_VERSION = 16L;

    /**
     * File name of the Realm database.
     */
    private static final String SCHEMA_NAME = "kau.realm";


    @Provides
    @Singleton
    ObjectMapper provideDefaultMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // JSON properties come only from fields of any visibility; getter, is-getter and setter
        // detection are off, so accessor methods neither add nor hide properties. Empty values are
        // left out on write, and unknown properties or invalid subtypes in input are ignored
        // instead of failing.
        mapper.disable(
                MapperFeature.AUTO_DETECT_IS_GETTERS,
                MapperFeature.AUTO_DETECT_SETTERS,
                MapperFeature.AUTO_DETECT_GETTERS)
                .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .disable(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE)
                ;

        final SimpleModule module = new SimpleModule("base-config");
        // The modifier wraps only the Exercise deserializer; every other type keeps Jackson's
        // default.
        module.setDeserializerModifier(new DeserializationModifier());
        mapper.registerModule(module);
        return mapper;
    }

    /**
     * Jackson calls this once per bean type while building that type's deserializer.
     */
    static class DeserializationModifier extends BeanDeserializerModifier {

        @Override
        public JsonDeserializer<?> modifyDeserializer(DeserializationConfig config, BeanDescription beanDesc, JsonDeserializer<?> deserializer) {

            // Exact class match, so a subclass of Exercise does not get the wrapper.
            if (Exercise.class.equals(beanDesc.getBeanClass())) {
                return new LinkExercisesAndQueriesDeserializer(deserializer);
            }

            return super.modifyDeserializer(config, beanDesc, deserializer);
        }
    }

    /**
     * Runs the normal Exercise deserialization first, then hands the finished exercise to each of
     * its questions.
     */
    static class LinkExercisesAndQueriesDeserializer extends DelegatingDeserializer {

        public LinkExercisesAndQueriesDeserializer(JsonDeserializer<?> delegatee) {
            super(delegatee);
        }

        @Override
        public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {

            // The wrapped deserializer reads the whole exercise object, including its questions,
            // so linking can only happen after this returns.
            Object exerciseObj = super.deserialize(p, ctxt);

            Exercise exercise = (Exercise) exerciseObj;

            // getQuestions() must give a list here; an exercise with no questions needs an empty
            // list, or size() throws.
            final List<ExerciseQuery> queries = exercise.getQuestions();

            final int size = queries.size();
            for (int i = 0; i < size; i++) {
                final ExerciseQuery query = queries.get(i);
                query.onDeserializeFinished(exercise);
            }

            return exerciseObj;
        }

        @Override
        protected JsonDeserializer<?> newDelegatingInstance(JsonDeserializer<?> newDelegatee) {
            // Jackson may rebuild the delegate while resolving or contextualizing it; returning
            // the same wrapper type keeps the linking step on the rebuilt deserializer.
            return new LinkExercisesAndQueriesDeserializer(newDelegatee);
        }
    }

    @Provides
    InitialDataSetup provideInitialDataSetup(Context context, ObjectMapper mapper) {
        // Unscoped; the instance is consumed when the singleton Realm configuration below is
        // built.
        return new InitialDataSetup(context, mapper);
    }

    @Provides
    @Singleton
    public RealmConfiguration provideRealmConfig(InitialDataSetup initialDataSetup) {
        // initialData runs the setup inside a transaction only when the Realm file is created,
        // which includes recreation after a schema-change deletion.
        return new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .initialData(initialDataSetup)
                .name(SCHEMA_NAME)
                .build();
    }


    @Provides
    Realm provideRealm(RealmConfiguration config) {
        // Each call opens a Realm reference for the current thread; the receiver owns it and must
        // close it.
        return Realm.getInstance(config);
    }


    /**
     * Closes a stream and discards any IOException, so a close failure in a finally block cannot
     * replace the parsed result or the original exception.
     */
    public static void silentCloseStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            // No-op
        }
    }


    /**
     * Seed transaction: builds the full object graph in memory from asset JSON, then copies it
     * into the Realm it is given.
     */
    public static class InitialDataSetup implements Realm.Transaction {

        private Context appContext;
        private ObjectMapper mapper;

        InitialDataSetup(Context appContext, ObjectMapper mapper) {
            this.appContext = appContext;
            this.mapper = mapper;
        }

        @Override
        public void execute(Realm realm) {
            // Order matters: each linking loop below looks up parents in the map filled by the
            // loop before it, so seasons come before terms, terms before lessons, lessons before
            // exercises.
            AssetManager am = appContext.getAssets();
            final List<Season> seasonList = loadFromAsset(am, "initial_set/seasons.json", Season.class);
            final List<Term> termList = loadFromAsset(am, "initial_set/terms.json", Term.class);
            final List<Lesson> lessonList = loadFromAsset(am, "initial_set/lessons.json", Lesson.class);
            final List<Exercise> exercisesFull = loadFromAsset(am, "initial_set/exercises.json", Exercise.class);
            final List<DataEntry> dataEntryList = loadFromAsset(am, "initial_set/dataEntry.json", DataEntry.class);

            Map<String, Season> seasonMap = new HashMap<>();
            for (Season season : seasonList) {
                // If two seasons share an object id, the later one overwrites the earlier entry.
                seasonMap.put(season.getObjectId(), season);
            }

            Map<String, Term> termMap = new HashMap<>();
            // Season <-> term connection
            for (Term term : termList) {
                termMap.put(term.getObjectId(), term);

                // The season parsed with a term is used only for its id; the term is repointed to
                // the Season from seasons.json so both sides share one instance. An id missing
                // from the map leaves season null and addTerm throws NullPointerException.
                final String seasonId = term.getSeason().getObjectId();
                final Season season = seasonMap.get(seasonId);

                term.setSeason(season);
                season.addTerm(term);
            }


            Map<String, Lesson> lessonMap = new HashMap<>();
            // Term <-> lesson connection
            for (Lesson lesson : lessonList) {
                lessonMap.put(lesson.getObjectId(), lesson);

                // Same relinking for lessons to terms; an unknown term id makes addLesson throw
                // NullPointerException.
                final String termId = lesson.getTerm().getObjectId();
                final Term term = termMap.get(termId);

                lesson.setTerm(term);
                term.addLesson(lesson);

                // Lesson locking
                lesson.setLocked(true);
                // Both lock flags start set for every seeded lesson.
                lesson.setRandomLocked(true);
            }

            final List<Exercise> randomGameExercises = new ArrayList<>();
            // Lesson <-> exercise connection
            final Iterator<Exercise> exerciseIt = exercisesFull.iterator();
            // Extra-game exercises are moved out of exercisesFull into their own list; they get no
            // lesson link, are not locked here, and are copied to Realm separately.
            while (exerciseIt.hasNext()) {
                final Exercise exercise = exerciseIt.next();

                if (exercise.getExtraGame()) {
                    // Removal goes through the iterator so the list can shrink during the loop
                    // without ConcurrentModificationException.
                    exerciseIt.remove();
                    randomGameExercises.add(exercise);
                    continue;
                }

                // Each lesson exercise starts locked.
                exercise.setLocked(true);

                final String lessonId = exercise.getLesson().getObjectId();
                final Lesson lesson = lessonMap.get(lessonId);
                // Unlike the season and term lookups, an unknown lesson id raises a descriptive
                // error.
                if (lesson == null) {
                    throw new IllegalArgumentException("JSON of lessons and exercises don't match!");
                }
                exercise.setLesson(lesson);
                lesson.addExercise(exercise);
            }

            // Checks add to this queue instead of throwing, so every problem in the set is
            // reported in one pass.
            Deque<Throwable> errors = new LinkedList<>();
            validateDataSet(seasonList, errors, am, randomGameExercises);
            if (!errors.isEmpty()) {
                // Drains the queue in the order errors were added, logging each message.
                while (true) {
                    final Throwable error = errors.pollFirst();
                    if (error == null) {
                        break;
                    } else {
                        Timber.e("Validation error: %s", error.getMessage());
                        if (error instanceof MediaValidationException) {
                            // Media errors are only logged
                        }
                    }
                }
            }


            // Saving data to realm
            realm.copyToRealmOrUpdate(seasonList);
            // copyToRealmOrUpdate updates rows that share a primary key; copying seasons also
            // reaches their linked terms, lessons and exercises, so only the detached extra-game
            // exercises and the data entries need their own copy.
            realm.copyToRealmOrUpdate(randomGameExercises);
            realm.copyToRealmOrUpdate(dataEntryList);
        }

        /**
         * Walks every season; each level below appends to the shared deque rather than stopping at
         * the first problem.
         */
        private void validateDataSet(List<Season> seasons, Deque<Throwable> errors, AssetManager am, List<Exercise> randomGameExercises) {
            for (Season s : seasons) {
                validateSeason(s, errors, am, randomGameExercises);
            }
        }

        private void validateSeason(Season s, Deque<Throwable> errors, AssetManager am, List<Exercise> randomGameExercises) {
            final List<Term> terms = s.getTerms();

            int size = terms.size();
            // Each season must have exactly three terms; for example 2 terms adds one error, and
            // those 2 terms are still validated.
            if (size != 3) {
                errors.offer(new ValidationException("Season " + s.getObjectId() + " has invalid term count: " + size));
            }

            for (int i = 0; i < size; i++) {
                final Term t = terms.get(i);
                validateTerm(t, errors, am);
            }
        }

        /**
         * Collects non-null question image paths from every lesson in the season plus the
         * extra-game exercises. toList emits exactly one list, empty if nothing matched, so
         * toBlocking().single() returns it without error.
         */
        private List<String> gatherImageFiles(Season s, final List<Exercise> randomGameExercises) {
            return seasonAsLessonObservable(s)
                    .flatMap(new Func1<Lesson, Observable<Exercise>>() {
                        @Override
                        public Observable<Exercise> call(Lesson lesson) {
                            return Observable.from(lesson.getExercises());
                        }
                    })
                    .mergeWith(Observable.from(randomGameExercises))
                    .flatMap(new Func1<Exercise, Observable<ExerciseQuery>>() {
                        @Override
                        public Observable<ExerciseQuery> call(Exercise exercise) {
                            return Observable.from(exercise.getQuestions());
                        }
                    })
                    .map(new Func1<ExerciseQuery, String>() {
                        @Override
                        public String call(ExerciseQuery exerciseQuery) {
                            return exerciseQuery.getQuestionImagePath();
                        }
                    })
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return s != null;
                        }
                    })
                    .toList()
                    .toBlocking()
                    .single();
        }

        /**
         * Same flattening for lesson audio file names, dropping lessons whose name is null.
         */
        private List<String> gatherAudioFiles(Season s) {
            return seasonAsLessonObservable(s)
                    .map(new Func1<Lesson, String>() {
                        @Override
                        public String call(Lesson lesson) {
                            return lesson.getAudioFile();
                        }
                    })
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return s != null;
                        }
                    })
                    .toList()
                    .toBlocking()
                    .single();
        }

        /**
         * Emits each lesson of each term in term order; the sources are in-memory lists emitted
         * synchronously, so flatMap keeps that order.
         */
        private Observable<Lesson> seasonAsLessonObservable(Season s) {
            return Observable.from(s.getTerms())
                    .flatMap(new Func1<Term, Observable<Lesson>>() {
                        @Override
                        public Observable<Lesson> call(Term term) {
                            return Observable.from(term.getLessons());
                        }
                    });
        }

        private void validateTerm(Term t, Deque<Throwable> errors, AssetManager am) {
            final List<Lesson> lessons = t.getLessons();

            // An empty term adds an error, and the loop below then has nothing to check.
            if (lessons.size() == 0) {
                errors.offer(new ValidationException("Term " + t.getObjectId() + " is empty (no lessons defined)"));
            }

            final int size = lessons.size();
            for (int ii = 0; ii < size; ii++) {
                validateLesson(lessons.get(ii), errors, am);
            }
        }

        private void validateLesson(Lesson l, Deque<Throwable> errors, AssetManager am) {
            final List<Exercise> exercises = l.getExercises();
            int size = exercises.size();
            // Each lesson must have exactly three exercises; for example 2 or 4 each add one
            // error.
            if (size != 3) {
                errors.offer(new ValidationException("Lesson " + l.getObjectId() + " has only " + size + " exercises"));
            }

            // A lesson without audio adds its own error, independent of the exercise count check.
            if (!l.hasAudio()) {
                errors.offer(new ValidationException("Lesson " + l.getObjectId() + " is missing audio file descriptor"));
            }
        }

        /**
         * Reads one asset holding a JSON array into a List of the given element type; TypeFactory
         * builds List<T> because a plain Class cannot carry the element type.
         */
        private <T> List<T> loadFromAsset(AssetManager am, String name, Class<T> elementClass) {
            final TypeFactory typeFactory = mapper.getTypeFactory();
            final CollectionType type = typeFactory.constructCollectionType(List.class, elementClass);

            InputStream stream = null;
            try {
                stream = am.open(name);
                return mapper.readValue(stream, type);
            } catch (IOException e) {
                Timber.e(e, "Error loading default data set");
                // Rethrown unchecked because execute cannot declare IOException; the failure
                // propagates out of the seeding transaction.
                throw new RuntimeException(e);
            } finally {
                // stream is still null if open itself failed, so there is nothing to close.
                if (stream != null) {
                    silentCloseStream(stream);
                }
            }
        }

    }


    //region Utility (Tracker, Delayer, PreferencesManager)

    @Provides
    public Delayer provideDelayer() {
        // Unscoped, so each injection gets a new instance.
        return new Delayer();
    }

    @Provides
    @Singleton
    public UserPreferences getPreferencesManager(Context context) {
        // Singleton: one preferences object for the component's lifetime, built from whatever
        // Context the graph binds.
        return new UserPreferences(context);
    }

    @Provides
    @Singleton
    public Tracker getTracker(Context context) {
        final GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // Dry run off, so hits are sent rather than dropped.
        googleAnalytics.setDryRun(false);
        return googleAnalytics.newTracker("UA-00000000-0");
    }

    @Provides
    @Singleton
    public GATracker getGATracker(Tracker tracker) {
        // Singleton wrapper around the singleton Tracker, so all callers share one instance.
        return new GATracker(tracker);
    }

    //endregion

}
