/*
 * Groups a score list, one basic-file object and five int fields into a plain holder with one
 * getter and one setter per field. It is not Parcelable, and no method touches more than one
 * field, so any relation between the int values is left to callers.
 */
package com.melvozo.student.logic.model;

import java.util.ArrayList;

public class PersonalFiles {

    /**
     * Starts at 0, like the other int fields, until a setter runs; no range is enforced.
     */
    private int MBTIComplete;
    /**
     * Declared as ArrayList rather than List, so the setter needs that concrete class. The getter
     * hands back the stored list itself.
     */
    private ArrayList<StudScore> stuScore;
    private StudBasic stuFile;
    private int stuFileComplete;
    private int stuFileBodyComplete;
    private int stuFileScoreComplete;
    private int stuFileHonorComplete;

    public int getMBTIComplete() {
        return MBTIComplete;
    }

    public void setMBTIComplete(int MBTIComplete) {
        this.MBTIComplete = MBTIComplete;
    }

    public ArrayList<StudScore> getStuScore() {
        return stuScore;
    }

    public void setStuScore(ArrayList<StudScore> stuScore) {
        this.stuScore = stuScore;
    }

    public StudBasic getStuFile() {
        return stuFile;
    }

    public void setStuFile(StudBasic stuFile) {
        this.stuFile = stuFile;
    }

    public int getStuFileComplete() {
        return stuFileComplete;
    }

    public void setStuFileComplete(int stuFileComplete) {
        this.stuFileComplete = stuFileComplete;
    }

    public int getStuFileBodyComplete() {
        return stuFileBodyComplete;
    }

    public void setStuFileBodyComplete(int stuFileBodyComplete) {
        this.stuFileBodyComplete = stuFileBodyComplete;
    }

    public int getStuFileScoreComplete() {
        return stuFileScoreComplete;
    }

    public void setStuFileScoreComplete(int stuFileScoreComplete) {
        this.stuFileScoreComplete = stuFileScoreComplete;
    }

    public int getStuFileHonorComplete() {
        return stuFileHonorComplete;
    }

    public void setStuFileHonorComplete(int stuFileHonorComplete) {
        this.stuFileHonorComplete = stuFileHonorComplete;
    }
}
