/*
 * Records one result as the best score, an attempt count, the last attempt time and whether the
 * current state was sent to the server. `addScore` records a local attempt and marks the record
 * unsent. `updateScoreFromRemote` merges a server result without lowering anything.
 */
package com.belvotia.teenstweens.data;

import com.belvotia.teenstweens.api.MyResults;

import io.realm.RealmObject;

public class Rating extends RealmObject {

    private int score;
    private int numAttempts;
    private long lastAttemptDate;

    private boolean reportedToServer;


    public int getScore() {
        return score;
    }

    public int getNumAttempts() {
        return numAttempts;
    }

    public long getLastAttemptDate() {
        return lastAttemptDate;
    }

    public boolean isReportedToServer() {
        return reportedToServer;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setNumAttempts(int numAttempts) {
        this.numAttempts = numAttempts;
    }

    public void setLastAttemptDate(long lastAttemptDate) {
        this.lastAttemptDate = lastAttemptDate;
    }

    public void setReportedToServer(boolean reportedToServer) {
        this.reportedToServer = reportedToServer;
    }

    public void addScore(int score) {
        // Keeps the best score, never the latest one.
        this.score = score > this.score ? score : this.score;
        // Attempts are counted only while the best score is below 3. For scores 1, 2, 3, 1 the
        // count goes to 1, then 2, and then stays at 2.
        if (this.score < 3) numAttempts += 1;
        reportedToServer = false;
        lastAttemptDate = System.currentTimeMillis();
    }

    /**
     * Merges by taking the maximum, so an older or lower remote result never lowers local values.
     * numAttempts is left unchanged. A higher local score stays unreported.
     */
    public void updateScoreFromRemote(MyResults result) {
        int remoteScore = result.getScoreInt();
        long remoteDate = result.getDate();
        // Compares against the local score before it is raised. With local 2 and remote 2 the
        // record becomes reported; with local 3 and remote 2 the flag is left as it was.
        boolean remoteHasBest = remoteScore >= score;
        score = remoteScore > score ? remoteScore : score;
        lastAttemptDate = remoteDate > lastAttemptDate ? remoteDate : lastAttemptDate;
        reportedToServer = reportedToServer || remoteHasBest;
    }
}
