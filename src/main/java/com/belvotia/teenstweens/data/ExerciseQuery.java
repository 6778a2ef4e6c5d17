/*
 * Holds one question of an exercise as a Realm object: its answer and choice lists, an image path,
 * an audio range in whole seconds, and its statement lines. The statements live in two forms:
 * `statements` is an in-memory cache that is not persisted, and `binaryStatements` is the stored
 * copy. `onDeserializeFinished` links the exercise and encodes the cache into bytes.
 * `getStatements` decodes the bytes back into the cache on first use. Statements set through
 * `setStatements` reach storage only once `onDeserializeFinished` runs.
 */
package com.belvotia.teenstweens.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExerciseQuery  extends RealmObject {

    @PrimaryKey
    @Index
    private String objectId;

    private Exercise exercise; // link to the exercise

    private RealmList<DataEntry> answers;
    private RealmList<DataEntry> choices;
    private String questionImagePath;

    private int audioStart, audioEnd;

    /**
     * Each statement followed by a line separator, encoded by `PrintStream` with the platform
     * default charset.
     */
    private byte[] binaryStatements;

    /**
     * Null means not decoded yet, or no statements could be read.
     */
    @Ignore
    private String[] statements;

    public ExerciseQuery() {}

    /**
     * Sets up the link by building a new `Exercise` from `exerciseId` alone.
     */
    public ExerciseQuery(String queryId, String exerciseId) {
        objectId = queryId;
        exercise = new Exercise(exerciseId);
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public RealmList<DataEntry> getAnswers() {
        return answers;
    }

    public RealmList<DataEntry> getChoices() {
        return choices;
    }

    public String getQuestionImagePath() {
        return questionImagePath;
    }

    /**
     * Decodes lazily on first call. It still returns null when there are no stored bytes or
     * reading them failed.
     */
    public String[] getStatements() {
        if (statements == null) {
            updateStatements();
        }
        return statements;
    }

    /**
     * Changes only the cache; the stored bytes stay stale until `updateBinaryStatements` runs.
     */
    void setStatements(String[] statements) {
        this.statements = statements;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public String getObjectId() {
        return objectId;
    }

    // stores the statements as one line each in the binary field
    private void updateBinaryStatements() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(stream);
        // Null statements store an empty byte array, which decodes to an empty array.
        if (statements != null) {
            for (String st : statements) {
                // A statement that contains a line break comes back as several statements. For
                // example, "a\nb" is read back as ["a", "b"].
                printStream.println(st);
            }
        }

        printStream.flush();
        printStream.close();
        binaryStatements = stream.toByteArray();
    }

    void setBinaryStatements(byte[] binaryStatements) {
        this.binaryStatements = binaryStatements;
        // Drops the cache so the next `getStatements` decodes these bytes.
        statements = null;
    }

    public void onDeserializeFinished(Exercise exercise) {
        setExercise(exercise);
        // Must follow any `setStatements` call, or the stored bytes miss those statements.
        updateBinaryStatements();
    }

    private void updateStatements() {
        if (binaryStatements == null) {
            return;
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(binaryStatements)));
        List<String> l = new ArrayList<>();
        try {
            String s = reader.readLine();
            while (s != null) {
                l.add(s);
                s = reader.readLine();
            }
            reader.close();
            statements = new String[l.size()];
            statements = l.toArray(statements);
        } catch (IOException e) {
            // On failure the cache stays null, so the next `getStatements` tries again.
            Timber.e(e, "Error getting statemens from DB");
        }
    }

    public int getAudioStart() {
        return audioStart;
    }

    /**
     * Seconds to milliseconds, for example 12 becomes 12000.
     */
    public int getAudioStartMillis() {
        return audioStart * 1000;
    }

    public int getAudioEnd() {
        return audioEnd;
    }

    public int getAudioEndMillis() {
        return audioEnd * 1000;
    }
}
