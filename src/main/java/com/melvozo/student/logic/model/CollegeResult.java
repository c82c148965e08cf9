/*
 * Carries a result split into three lists (guaranteed, sprint and suit), each of a nested
 * Parcelable bean with nine fields, plus one int count per list and four share strings. The
 * Android Parcel round trip starts in writeToParcel, which emits the three counts and then each
 * list through writeTypedList. It ends in CREATOR, a CollegeResultCreator that calls the protected
 * Parcel constructor. That constructor reads the same values back in the same order and rebuilds
 * each list with the CREATOR of its own bean type. The three beans share one field layout and one
 * parcel order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CollegeResult implements Parcelable {

    /**
     * Resolves to "CollegeResult" when the class loads; it follows a rename of the class but not a
     * change of package.
     */
    public static final String TAG = CollegeResult.class.getSimpleName();

    /**
     * The four share strings are stored exactly as passed to the constructor or setters, with no
     * checks, so null is accepted and handed back unchanged by the getters.
     */
    private String shareImg;
    private String shareSecondTitle;
    private String shareTitle;
    private String shareUrl;
    /**
     * Each count is stored independently of its list, and nothing here derives it from size(). A
     * guaranteedSize of 5 next to a three-element guaranteed list stays 5 until setGuaranteedSize
     * changes it.
     */
    private int guaranteedSize;
    private int sprintSize;
    private int suitSize;

    /**
     * The list references are kept as given, not copied, so later edits by the caller to the same
     * list object show through the getters. A null list is allowed and is kept as null.
     */
    private List<GuaranteedBean> guaranteed;
    private List<SprintBean> sprint;
    private List<SuitBean> suit;

    /**
     * Leaves every String and list null and every count 0; callers fill the object through the
     * setters.
     */
    public CollegeResult() {
    }

    /**
     * The parameter order differs from the field order: the three int counts come first, then the
     * four share strings, then the lists in guaranteed, sprint, suit order. Positional callers
     * must follow this signature, not the field list.
     */
    public CollegeResult(int guaranteedSize, int sprintSize, int suitSize, String shareImg, String shareSecondTitle,
                         String shareTitle, String shareUrl, List<GuaranteedBean> guaranteed,
                         List<SprintBean> sprint, List<SuitBean> suit) {
        this.guaranteedSize = guaranteedSize;
        this.sprintSize = sprintSize;
        this.suitSize = suitSize;
        this.shareImg = shareImg;
        this.shareSecondTitle = shareSecondTitle;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.guaranteed = guaranteed;
        this.sprint = sprint;
        this.suit = suit;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareSecondTitle() {
        return shareSecondTitle;
    }

    public void setShareSecondTitle(String shareSecondTitle) {
        this.shareSecondTitle = shareSecondTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getGuaranteedSize() {
        return guaranteedSize;
    }

    public void setGuaranteedSize(int guaranteedSize) {
        this.guaranteedSize = guaranteedSize;
    }

    public int getSprintSize() {
        return sprintSize;
    }

    public void setSprintSize(int sprintSize) {
        this.sprintSize = sprintSize;
    }

    public int getSuitSize() {
        return suitSize;
    }

    public void setSuitSize(int suitSize) {
        this.suitSize = suitSize;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's state.
     */
    public List<GuaranteedBean> getGuaranteed() {
        return guaranteed;
    }

    public void setGuaranteed(List<GuaranteedBean> guaranteed) {
        this.guaranteed = guaranteed;
    }

    public List<SprintBean> getSprint() {
        return sprint;
    }

    public void setSprint(List<SprintBean> sprint) {
        this.sprint = sprint;
    }

    public List<SuitBean> getSuit() {
        return suit;
    }

    public void setSuit(List<SuitBean> suit) {
        this.suit = suit;
    }

    /**
     * Returning 0 declares that the parcelled form holds no file descriptors, which is true here
     * because only ints and nested beans are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes guaranteedSize, sprintSize and suitSize as ints, then the guaranteed, sprint and suit
     * lists. The protected Parcel constructor reads in exactly this order, so any field added,
     * removed or moved here must be changed there as well. Otherwise later values are read from
     * the wrong position. The flags argument i is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.guaranteedSize);
        parcel.writeInt(this.sprintSize);
        parcel.writeInt(this.suitSize);
        // writeTypedList writes the element count, or -1 for a null list, and then each bean
        // through its own writeToParcel. No class name is written, so the reader must supply the
        // matching CREATOR.
        parcel.writeTypedList(this.guaranteed);
        parcel.writeTypedList(this.sprint);
        parcel.writeTypedList(this.suit);
    }

    /**
     * Reads the values for CREATOR in the order writeToParcel produced them. It is protected, so
     * CollegeResultCreator can reach it only because both classes share this package.
     */
    protected CollegeResult(Parcel in) {
        this.guaranteedSize = in.readInt();
        this.sprintSize = in.readInt();
        this.suitSize = in.readInt();
        // createTypedArrayList returns a new ArrayList built with the given CREATOR, or null when
        // the writer stored -1 for a null list. Each list must use its own bean's CREATOR so the
        // rebuilt elements have the declared type.
        this.guaranteed = in.createTypedArrayList(GuaranteedBean.CREATOR);
        this.sprint = in.createTypedArrayList(SprintBean.CREATOR);
        this.suit = in.createTypedArrayList(SuitBean.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when it reads a CollegeResult
     * from a Parcel or Bundle, so it must keep this exact name and stay public and static.
     */
    public static final Parcelable.Creator<CollegeResult> CREATOR = new CollegeResultCreator();

    /**
     * 稳妥
     */
    public static class GuaranteedBean implements Parcelable {

        /**
         * Resolves to "GuaranteedBean", because getSimpleName drops the outer class name for a
         * nested class.
         */
        public static final String TAG = GuaranteedBean.class.getSimpleName();

        /**
         * Nine fields, five Strings and four ints. SprintBean, SuitBean and CollegeStyle declare
         * the same names, types and parcel order, but they are separate types, so a typed list of
         * one cannot hold another.
         */
        private String art_category_code;
        private String art_tags;
        private int id;
        private String logo;
        private int province;
        private String school_name;
        private int school_nature;
        private String school_nature_name;
        private int school_province;

        public GuaranteedBean() {
        }

        /**
         * The arguments follow field declaration order, which is also the order used in the
         * Parcel.
         */
        public GuaranteedBean(String art_category_code, String art_tags, int id, String logo, int province,
                              String school_name, int school_nature, String school_nature_name, int school_province) {
            this.art_category_code = art_category_code;
            this.art_tags = art_tags;
            this.id = id;
            this.logo = logo;
            this.province = province;
            this.school_name = school_name;
            this.school_nature = school_nature;
            this.school_nature_name = school_nature_name;
            this.school_province = school_province;
        }

        /**
         * Writes the nine fields in declaration order, calling writeString or writeInt as each
         * type needs. The Parcel constructor below must use the matching read call at each
         * position, because a readInt where a string was written misreads every value after it.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.art_category_code);
            parcel.writeString(this.art_tags);
            parcel.writeInt(this.id);
            parcel.writeString(this.logo);
            parcel.writeInt(this.province);
            parcel.writeString(this.school_name);
            parcel.writeInt(this.school_nature);
            parcel.writeString(this.school_nature_name);
            parcel.writeInt(this.school_province);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel call for call. readString returns null where a null string was
         * written, so null fields survive the round trip.
         */
        protected GuaranteedBean(Parcel in) {
            this.art_category_code = in.readString();
            this.art_tags = in.readString();
            this.id = in.readInt();
            this.logo = in.readString();
            this.province = in.readInt();
            this.school_name = in.readString();
            this.school_nature = in.readInt();
            this.school_nature_name = in.readString();
            this.school_province = in.readInt();
        }

        /**
         * CollegeResult's Parcel constructor passes this to createTypedArrayList to rebuild the
         * guaranteed list, and Android also looks it up by name when it unparcels a single bean.
         */
        public static final Parcelable.Creator<GuaranteedBean> CREATOR = new CollegeResultGuaranteedBeanCreator();

        /**
         * None of the accessors below validate or transform anything: setters take null strings
         * and any int, and getters return the stored value.
         */
        public String getArt_category_code() {
            return art_category_code;
        }

        public void setArt_category_code(String art_category_code) {
            this.art_category_code = art_category_code;
        }

        public String getArt_tags() {
            return art_tags;
        }

        public void setArt_tags(String art_tags) {
            this.art_tags = art_tags;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getSchool_nature() {
            return school_nature;
        }

        public void setSchool_nature(int school_nature) {
            this.school_nature = school_nature;
        }

        public String getSchool_nature_name() {
            return school_nature_name;
        }

        public void setSchool_nature_name(String school_nature_name) {
            this.school_nature_name = school_nature_name;
        }

        public int getSchool_province() {
            return school_province;
        }

        public void setSchool_province(int school_province) {
            this.school_province = school_province;
        }
    }

    /**
     * 冲刺
     */
    public static class SprintBean implements Parcelable {

        /**
         * Resolves to "SprintBean", with no outer class prefix.
         */
        public static final String TAG = SprintBean.class.getSimpleName();

        /**
         * Same nine-field layout as GuaranteedBean. A change to these fields has to be made in the
         * full constructor, in writeToParcel and in the Parcel constructor together.
         */
        private String art_category_code;
        private String art_tags;
        private int id;
        private String logo;
        private int province;
        private String school_name;
        private int school_nature;
        private String school_nature_name;
        private int school_province;

        public SprintBean() {
        }

        public SprintBean(String art_category_code, String art_tags, int id, String logo, int province,
                          String school_name, int school_nature, String school_nature_name, int school_province) {
            this.art_category_code = art_category_code;
            this.art_tags = art_tags;
            this.id = id;
            this.logo = logo;
            this.province = province;
            this.school_name = school_name;
            this.school_nature = school_nature;
            this.school_nature_name = school_nature_name;
            this.school_province = school_province;
        }

        /**
         * Writes the fields in declaration order. This order is the wire contract that the Parcel
         * constructor below reads back.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.art_category_code);
            parcel.writeString(this.art_tags);
            parcel.writeInt(this.id);
            parcel.writeString(this.logo);
            parcel.writeInt(this.province);
            parcel.writeString(this.school_name);
            parcel.writeInt(this.school_nature);
            parcel.writeString(this.school_nature_name);
            parcel.writeInt(this.school_province);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them; a null string written
         * there comes back as null.
         */
        protected SprintBean(Parcel in) {
            this.art_category_code = in.readString();
            this.art_tags = in.readString();
            this.id = in.readInt();
            this.logo = in.readString();
            this.province = in.readInt();
            this.school_name = in.readString();
            this.school_nature = in.readInt();
            this.school_nature_name = in.readString();
            this.school_province = in.readInt();
        }

        /**
         * Passed by CollegeResult's Parcel constructor to createTypedArrayList when it rebuilds
         * the sprint list.
         */
        public static final Parcelable.Creator<SprintBean> CREATOR = new CollegeResultSprintBeanCreator();

        public String getArt_category_code() {
            return art_category_code;
        }

        public void setArt_category_code(String art_category_code) {
            this.art_category_code = art_category_code;
        }

        public String getArt_tags() {
            return art_tags;
        }

        public void setArt_tags(String art_tags) {
            this.art_tags = art_tags;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getSchool_nature() {
            return school_nature;
        }

        public void setSchool_nature(int school_nature) {
            this.school_nature = school_nature;
        }

        public String getSchool_nature_name() {
            return school_nature_name;
        }

        public void setSchool_nature_name(String school_nature_name) {
            this.school_nature_name = school_nature_name;
        }

        public int getSchool_province() {
            return school_province;
        }

        public void setSchool_province(int school_province) {
            this.school_province = school_province;
        }
    }

    /**
     * 适合
     */
    public static class SuitBean implements Parcelable {

        /**
         * Resolves to "SuitBean", with no outer class prefix.
         */
        public static final String TAG = SuitBean.class.getSimpleName();

        /**
         * Same nine-field layout as the other two beans. Fields, constructor, writer and reader
         * must be kept in step when any of them changes.
         */
        private String art_category_code;
        private String art_tags;
        private int id;
        private String logo;
        private int province;
        private String school_name;
        private int school_nature;
        private String school_nature_name;
        private int school_province;

        public SuitBean() {
        }

        public SuitBean(String art_category_code, String art_tags, int id, String logo, int province,
                        String school_name, int school_nature, String school_nature_name, int school_province) {
            this.art_category_code = art_category_code;
            this.art_tags = art_tags;
            this.id = id;
            this.logo = logo;
            this.province = province;
            this.school_name = school_name;
            this.school_nature = school_nature;
            this.school_nature_name = school_nature_name;
            this.school_province = school_province;
        }

        /**
         * Writes the fields in declaration order, matching the reads in the Parcel constructor
         * below one for one.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.art_category_code);
            parcel.writeString(this.art_tags);
            parcel.writeInt(this.id);
            parcel.writeString(this.logo);
            parcel.writeInt(this.province);
            parcel.writeString(this.school_name);
            parcel.writeInt(this.school_nature);
            parcel.writeString(this.school_nature_name);
            parcel.writeInt(this.school_province);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads back in writeToParcel order. Reordering either method alone shifts every later
         * value into the wrong field.
         */
        protected SuitBean(Parcel in) {
            this.art_category_code = in.readString();
            this.art_tags = in.readString();
            this.id = in.readInt();
            this.logo = in.readString();
            this.province = in.readInt();
            this.school_name = in.readString();
            this.school_nature = in.readInt();
            this.school_nature_name = in.readString();
            this.school_province = in.readInt();
        }

        /**
         * Passed by CollegeResult's Parcel constructor to createTypedArrayList when it rebuilds
         * the suit list.
         */
        public static final Parcelable.Creator<SuitBean> CREATOR = new CollegeResultSuitBeanCreator();

        public String getArt_category_code() {
            return art_category_code;
        }

        public void setArt_category_code(String art_category_code) {
            this.art_category_code = art_category_code;
        }

        public String getArt_tags() {
            return art_tags;
        }

        public void setArt_tags(String art_tags) {
            this.art_tags = art_tags;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getSchool_nature() {
            return school_nature;
        }

        public void setSchool_nature(int school_nature) {
            this.school_nature = school_nature;
        }

        public String getSchool_nature_name() {
            return school_nature_name;
        }

        public void setSchool_nature_name(String school_nature_name) {
            this.school_nature_name = school_nature_name;
        }

        public int getSchool_province() {
            return school_province;
        }

        public void setSchool_province(int school_province) {
            this.school_province = school_province;
        }
    }

}
