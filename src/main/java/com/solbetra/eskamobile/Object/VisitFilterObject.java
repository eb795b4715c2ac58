/*
 * Holds a visit-list filter as one free-text keyword plus five separate boolean flags, starting as
 * an empty keyword with every flag off. Callers set values through the setters and read them back
 * through the getters, and nothing here keeps the flags from being combined.
 */
package com.solbetra.eskamobile.Object;

public class VisitFilterObject {
    /**
     * Starts as an empty string, not null, but setKeyword stores whatever it is given, null
     * included.
     */
    private String keyword = "";
    /**
     * Each flag is independent, so any mix can be true at once, including all five or none.
     */
    private boolean readyToVisit = false;
    private boolean onVisit = false;
    private boolean onPause = false;
    private boolean onComplete = false;
    private boolean onBirthday = false;

    public String getKeyword() {
        return keyword;
    }

    public boolean isOnBirthday() {
        return onBirthday;
    }

    public boolean isOnComplete() {
        return onComplete;
    }

    public boolean isOnPause() {
        return onPause;
    }

    public boolean isOnVisit() {
        return onVisit;
    }

    public boolean isReadyToVisit() {
        return readyToVisit;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnBirthday(boolean onBirthday) {
        this.onBirthday = onBirthday;
    }

    public void setOnComplete(boolean onComplete) {
        this.onComplete = onComplete;
    }

    public void setOnPause(boolean onPause) {
        this.onPause = onPause;
    }

    public void setOnVisit(boolean onVisit) {
        this.onVisit = onVisit;
    }

    public void setReadyToVisit(boolean readyToVisit) {
        this.readyToVisit = readyToVisit;
    }
}
