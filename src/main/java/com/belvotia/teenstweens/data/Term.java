/*
 * Represents one term of a season, with its lessons, a QR code and a validated flag. `getLessons`
 * never returns null. `getOrdinal` maps the known term ids to a 0 to 2 sort position.
 */
package com.belvotia.teenstweens.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Collections;
import java.util.List;

public class Term extends RealmObject {

    /**
     * These strings match the names of the persisted fields.
     */
    public static final String ID = "objectId";
    public static final String VALIDATED = "validated";

    @PrimaryKey
    @Index
    private String objectId;

    private String name;
    private String qrCode;
    private boolean validated;

    private RealmList<Lesson> lessons;

    private Season season;

    public Term() {}

    public Term(String objectId, String seasonId) {
        this.objectId = objectId;
        // The season is a new object that carries only its id.
        this.season = new Season(seasonId);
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

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public boolean getValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * The empty fallback is an immutable list, so lessons must be added through `addLesson`.
     * `Lesson.unlockNext` looks lessons up in this list with `indexOf`.
     */
    public List<Lesson> getLessons() {
        List<Lesson> ls = lessons;
        if (lessons == null) {
            // do not want to return null
            ls = Collections.emptyList();
        }

        return ls;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public void addLesson(Lesson lesson) {
        if (lessons == null) {
            lessons = new RealmList<Lesson>();
        }

        // A repeated lesson is appended again, because the list does not check for duplicates.
        lessons.add(lesson);
    }

    @Override
    public String toString() {
        // Shows only the name, not the id or the lessons.
        return "Term{" +
                "name='" + name + '\'' +
                '}';
    }


    /**
     * returns an index to order them in the list
     * @return 0..2
     */
    public Integer getOrdinal() {
        // A switch on a null `objectId` throws a `NullPointerException`.
        switch (objectId) {
            case "T1":
                return 0;
            case "T2":
                return 1;
            case "T3":
                return 2;
            default:
                // Unknown ids share position 0 with "T1", so they sort together with it.
                return 0;
        }
    }
}
