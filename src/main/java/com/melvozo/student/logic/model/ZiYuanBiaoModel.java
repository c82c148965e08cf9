/*
 * Holds one record of ints, strings, a list of MyMajorModel items and a list of ScoreBean entries,
 * and lets it move between Android components as a Parcel. writeToParcel flattens the fields in a
 * fixed order, and the protected Parcel constructor reads them back in that same order; the
 * framework reaches that constructor through CREATOR and ZiYuanBiaoModelCreator. MyMajorModel
 * items are written as typed list entries through their own CREATOR. ScoreBean is not Parcelable,
 * so each bean is written inline as five ints after a count. The remaining methods are getters and
 * setters with no checks.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanBiaoModel implements Parcelable {

    /**
     * Android finds this public static field by name when rebuilding the object from a Parcel. It
     * delegates to ZiYuanBiaoModelCreator, which calls the protected Parcel constructor.
     */
    public static final Creator<ZiYuanBiaoModel> CREATOR = new ZiYuanBiaoModelCreator();

    public ZiYuanBiaoModel(){

    }


    /**
     * Stores both lists by reference, so later changes the caller makes to majors or score show
     * through the getters and are what writeToParcel writes.
     */
    public ZiYuanBiaoModel(int is_swap, int no, String province_name, int school_id, String demandText, String school_name, List<MyMajorModel> majors, List<ScoreBean> score) {
        this.is_swap = is_swap;
        this.no = no;
        this.province_name = province_name;
        this.school_id = school_id;
        this.demandText = demandText;
        this.school_name = school_name;
        this.majors = majors;
        this.score = score;
    }

    private String demandText;

    public String getDemandText() {
        return demandText;
    }

    public void setDemandText(String demandText) {
        this.demandText = demandText;
    }

    private int is_swap;
    private int no;
    private String province_name;
    private int school_id;
    private String school_name;
    private List<MyMajorModel> majors;

    /**
     * Reads must follow the exact order and types of writeToParcel: is_swap, no, province_name,
     * school_id, demandText, school_name, majors, score. Swapping two ints or two strings would not
     * throw; it would silently exchange their values.
     */
    protected ZiYuanBiaoModel(Parcel in) {
        is_swap = in.readInt();
        no = in.readInt();
        province_name = in.readString();
        school_id = in.readInt();
        demandText = in.readString();
        school_name = in.readString();
        // Pairs with writeTypedList below. A list written as null comes back as null; otherwise
        // each element is rebuilt with MyMajorModel.CREATOR.
        majors = in.createTypedArrayList(MyMajorModel.CREATOR);
        // The count written by writeToParcel doubles as a null marker. A value of -1 means score
        // was null, so score is left null here, while 0 gives an empty list rather than null.
        int scoreCount = in.readInt();
        if (scoreCount >= 0) {
            score = new ArrayList<ScoreBean>(scoreCount);
            // Each bean consumes exactly five ints in the order controlline, score_avg, score_top,
            // scove_min, year, matching the write loop. For example, a count of 2 consumes 10 more
            // ints.
            for (int i = 0; i < scoreCount; i++) {
                ScoreBean bean = new ScoreBean();
                bean.setControlline(in.readInt());
                bean.setScore_avg(in.readInt());
                bean.setScore_top(in.readInt());
                bean.setScove_min(in.readInt());
                bean.setYear(in.readInt());
                score.add(bean);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_swap);
        dest.writeInt(no);
        dest.writeString(province_name);
        dest.writeInt(school_id);
        dest.writeString(demandText);
        dest.writeString(school_name);
        // Writes the list length first, then lets each MyMajorModel write itself, so that class's
        // own read and write order must also agree.
        dest.writeTypedList(majors);
        // Writes the score list by hand: -1 for a null list, otherwise the size followed by five
        // ints per bean.
        if (score == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(score.size());
            // Adding a field to ScoreBean means adding it here and in the read loop at the same
            // position; otherwise every later value shifts.
            for (ScoreBean bean : score) {
                dest.writeInt(bean.getControlline());
                dest.writeInt(bean.getScore_avg());
                dest.writeInt(bean.getScore_top());
                dest.writeInt(bean.getScove_min());
                dest.writeInt(bean.getYear());
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public int getIs_swap() {
        return is_swap;
    }

    public void setIs_swap(int is_swap) {
        this.is_swap = is_swap;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public List<MyMajorModel> getMajors() {
        return majors;
    }

    public void setMajors(List<MyMajorModel> majors) {
        this.majors = majors;
    }

    private List<ScoreBean> score;

    public List<ScoreBean> getScore() {
        return score;
    }

    public void setScore(List<ScoreBean> score) {
        this.score = score;
    }

    /**
     * Holder for the five int values of one score entry. It has no Parcel support of its own and
     * travels as inline ints inside ZiYuanBiaoModel.
     */
    public static class ScoreBean {

        private int controlline;
        private int score_avg;
        private int score_top;
        private int scove_min;
        private int year;

        public int getControlline() {
            return controlline;
        }

        public void setControlline(int controlline) {
            this.controlline = controlline;
        }

        public int getScore_avg() {
            return score_avg;
        }

        public void setScore_avg(int score_avg) {
            this.score_avg = score_avg;
        }

        public int getScore_top() {
            return score_top;
        }

        public void setScore_top(int score_top) {
            this.score_top = score_top;
        }

        public int getScove_min() {
            return scove_min;
        }

        public void setScove_min(int scove_min) {
            this.scove_min = scove_min;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
