/*
 * Groups two lists of people records, a staff list and a teacher list, and each element is its own
 * Parcelable nested class. The outer object is filled through its constructor or setters. When it
 * is parceled, only the teacher list is written, with writeTypedList, and rebuilt with
 * createTypedArrayList through TeacherListBean.CREATOR. The staff list is therefore null on the
 * receiving side. Each nested bean pairs a Parcel constructor with a writeToParcel that visit its
 * fields in one shared order, which differs from declaration order, and any change must keep both
 * sequences identical.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LxZsDbModel implements Parcelable {

    /**
     * Never written to the parcel, so it does not survive a round trip. An instance rebuilt
     * through CREATOR has null here, even when the sender's list was non-empty.
     */
    private List<StafflistBean> stafflist;
    private List<TeacherListBean> teacherList;

    /**
     * Both lists stay null until set, so callers must null-check before iterating.
     */
    public LxZsDbModel() {
    }

    /**
     * Keeps the caller's list references rather than copying them. Later additions to those lists
     * by the caller show up in this object.
     */
    public LxZsDbModel(List<StafflistBean> stafflist, List<TeacherListBean> teacherList) {
        this.stafflist = stafflist;
        this.teacherList = teacherList;
    }


    // Only the teacher list is carried through the parcel.
    protected LxZsDbModel(Parcel in) {
        // createTypedArrayList first reads the count that writeTypedList stored, then builds each
        // element through TeacherListBean.CREATOR. A null list, written as a count of -1, comes
        // back as null, and an empty list comes back as an empty ArrayList.
        teacherList = in.createTypedArrayList(TeacherListBean.CREATOR);
    }


    /**
     * writeTypedList writes the list size and then calls writeToParcel on each element. It must
     * stay paired with the createTypedArrayList call in the Parcel constructor. The flags value is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(teacherList);
    }

    /**
     * Zero means no file descriptors are carried by this object or its teacher list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name by the framework when this object is read back from an Intent or Bundle.
     */
    public static final Creator<LxZsDbModel> CREATOR = new Creator<LxZsDbModel>() {
        @Override
        public LxZsDbModel createFromParcel(Parcel in) {
            return new LxZsDbModel(in);
        }

        @Override
        public LxZsDbModel[] newArray(int size) {
            return new LxZsDbModel[size];
        }
    };


    /**
     * Returns the stored reference itself, so edits through it change this object. It is null on
     * an instance that came from a parcel.
     */
    public List<StafflistBean> getStafflist() {
        return stafflist;
    }

    public void setStafflist(List<StafflistBean> stafflist) {
        this.stafflist = stafflist;
    }

    /**
     * Returns the stored reference itself. After unparceling, it is a new ArrayList built from the
     * parcel, or null if null was sent.
     */
    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * One staff record. Its fields are interleaved with their accessors, so declaration order
     * carries no meaning. The constructor, the Parcel constructor and writeToParcel all handle the
     * 22 fields in alphabetical order of their names, from account_id through user_id.
     */
    public static class StafflistBean implements Parcelable {

        private int user_id;
        private String pic;
        private String name;
        private int id;
        private int level;
        private int is_platform;
        private int account_id;
        private int status;
        private int show_order;
        private int order_num;
        private int type;
        private int good_num;

        /**
         * Kept and parceled separately from pic. Its setter is declared further down, after the
         * serve-type accessors.
         */
        private String picRealPath;

        public String getPicRealPath() {
            return picRealPath;
        }

        /**
         * group_name, province_name and city_name are strings, each written and read with
         * writeString and readString at its alphabetical slot.
         */
        private String group_name;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        /**
         * Declared after the accessors that use it, which Java allows for fields.
         */
        private String province_name;

        private String city_name;

        private String serve_type_name;

        private String good_at_service_name;

        public String getServe_area_name() {
            return serve_area_name;
        }

        public void setServe_area_name(String serve_area_name) {
            this.serve_area_name = serve_area_name;
        }

        public String getServe_type_name() {
            return serve_type_name;
        }

        public void setServe_type_name(String serve_type_name) {
            this.serve_type_name = serve_type_name;
        }

        public String getGood_at_service_name() {
            return good_at_service_name;
        }

        public void setGood_at_service_name(String good_at_service_name) {
            this.good_at_service_name = good_at_service_name;
        }

        public void setPicRealPath(String picRealPath) {
            this.picRealPath = picRealPath;
        }

        /**
         * Parceled between province_name and serve_area_name's neighbour serve_type, following the
         * alphabetical sequence rather than this declaration spot.
         */
        private String serve_area_name;

        public int getAverage() {
            return average;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        /**
         * An int, so it travels with writeInt and readInt. Changing it to a double would require
         * changing both calls.
         */
        private int average;

        public int getServe_type() {
            return serve_type;
        }

        public void setServe_type(int serve_type) {
            this.serve_type = serve_type;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        /**
         * serve_type (int) and serve_type_name (String) are separate fields. Both are parceled
         * independently, so one can change without the other.
         */
        private int serve_type;

        private int is_attention;

        /**
         * Leaves ints at zero and strings null.
         */
        public StafflistBean() {
        }

        /**
         * Parameters follow the same alphabetical order as the parcel methods, not declaration
         * order. Many ints sit side by side, for example id, is_attention, is_platform and level,
         * so a caller can swap them unnoticed.
         */
        public StafflistBean(int account_id, int average, String city_name, String good_at_service_name, int good_num, String group_name, int id, int is_attention, int is_platform, int level, String name, int order_num, String pic, String picRealPath, String province_name, String serve_area_name, int serve_type, String serve_type_name, int show_order, int status, int type, int user_id) {
            this.account_id = account_id;
            this.average = average;
            this.city_name = city_name;
            this.good_at_service_name = good_at_service_name;
            this.good_num = good_num;
            this.group_name = group_name;
            this.id = id;
            this.is_attention = is_attention;
            this.is_platform = is_platform;
            this.level = level;
            this.name = name;
            this.order_num = order_num;
            this.pic = pic;
            this.picRealPath = picRealPath;
            this.province_name = province_name;
            this.serve_area_name = serve_area_name;
            this.serve_type = serve_type;
            this.serve_type_name = serve_type_name;
            this.show_order = show_order;
            this.status = status;
            this.type = type;
            this.user_id = user_id;
        }


        /**
         * Reads 22 values in the sequence writeToParcel writes them. Exchanging two int reads,
         * such as id and is_attention, would silently swap their values. Exchanging an int read
         * with a string read would misinterpret every byte that follows.
         */
        protected StafflistBean(Parcel in) {
            account_id = in.readInt();
            average = in.readInt();
            city_name = in.readString();
            good_at_service_name = in.readString();
            good_num = in.readInt();
            group_name = in.readString();
            id = in.readInt();
            is_attention = in.readInt();
            is_platform = in.readInt();
            level = in.readInt();
            name = in.readString();
            order_num = in.readInt();
            pic = in.readString();
            picRealPath = in.readString();
            province_name = in.readString();
            serve_area_name = in.readString();
            serve_type = in.readInt();
            serve_type_name = in.readString();
            show_order = in.readInt();
            status = in.readInt();
            type = in.readInt();
            user_id = in.readInt();
        }

        /**
         * The outer class never calls it, because its staff list is not parceled. It serves code
         * that parcels a StafflistBean directly or in a typed list.
         */
        public static final Creator<StafflistBean> CREATOR = new Creator<StafflistBean>() {
            @Override
            public StafflistBean createFromParcel(Parcel in) {
                return new StafflistBean(in);
            }

            @Override
            public StafflistBean[] newArray(int size) {
                return new StafflistBean[size];
            }
        };

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIs_platform() {
            return is_platform;
        }

        public void setIs_platform(int is_platform) {
            this.is_platform = is_platform;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getShow_order() {
            return show_order;
        }

        public void setShow_order(int show_order) {
            this.show_order = show_order;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGood_num() {
            return good_num;
        }

        public void setGood_num(int good_num) {
            this.good_num = good_num;
        }

        /**
         * Zero: no file descriptors among the contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 22 fields alphabetically, from account_id to user_id. This must match the
         * read order in the Parcel constructor one for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(account_id);
            dest.writeInt(average);
            dest.writeString(city_name);
            dest.writeString(good_at_service_name);
            dest.writeInt(good_num);
            dest.writeString(group_name);
            dest.writeInt(id);
            dest.writeInt(is_attention);
            dest.writeInt(is_platform);
            dest.writeInt(level);
            dest.writeString(name);
            dest.writeInt(order_num);
            dest.writeString(pic);
            dest.writeString(picRealPath);
            dest.writeString(province_name);
            dest.writeString(serve_area_name);
            dest.writeInt(serve_type);
            dest.writeString(serve_type_name);
            dest.writeInt(show_order);
            dest.writeInt(status);
            dest.writeInt(type);
            dest.writeInt(user_id);
        }
    }

    /**
     * One teacher record, and the only element type that survives parceling of the outer class.
     * Its 18 fields are handled in alphabetical order from account_id to user_type, with
     * department appended after user_type instead of in its alphabetical place.
     */
    public static class TeacherListBean implements Parcelable {

        private String pic;
        private int id;
        private int level;
        private int school_id;
        private String name;
        private int have_question;
        private int is_abroad;
        private int account_id;
        private int chat_times;
        private int total;
        private int status;
        private int create_user;
        private int online_time;
        private int login_number;
        private String school_name;
        private int user_type;
        private String department;

        /**
         * Kept and parceled separately from pic, directly after it in the parcel order.
         */
        private String picRealPath;

        /**
         * Leaves ints at zero and strings null until setters run.
         */
        public TeacherListBean() {
        }

        /**
         * Parameter order equals the parcel order, so department is the last argument.
         */
        public TeacherListBean(int account_id, int chat_times, int create_user, int have_question, int id, int is_abroad, int level, int login_number, String name, int online_time, String pic, String picRealPath, int school_id, String school_name, int status, int total, int user_type, String department) {
            this.account_id = account_id;
            this.chat_times = chat_times;
            this.create_user = create_user;
            this.have_question = have_question;
            this.id = id;
            this.is_abroad = is_abroad;
            this.level = level;
            this.login_number = login_number;
            this.name = name;
            this.online_time = online_time;
            this.pic = pic;
            this.picRealPath = picRealPath;
            this.school_id = school_id;
            this.school_name = school_name;
            this.status = status;
            this.total = total;
            this.user_type = user_type;
            this.department = department;
        }


        /**
         * Reads 18 values in the same sequence writeToParcel writes them, ending with department.
         * It is called for each element by the outer class's createTypedArrayList, so a mismatch
         * here corrupts every later teacher in the list as well.
         */
        protected TeacherListBean(Parcel in) {
            account_id = in.readInt();
            chat_times = in.readInt();
            create_user = in.readInt();
            have_question = in.readInt();
            id = in.readInt();
            is_abroad = in.readInt();
            level = in.readInt();
            login_number = in.readInt();
            name = in.readString();
            online_time = in.readInt();
            pic = in.readString();
            picRealPath = in.readString();
            school_id = in.readInt();
            school_name = in.readString();
            status = in.readInt();
            total = in.readInt();
            user_type = in.readInt();
            department = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer Parcel constructor, which calls
         * createFromParcel once per list element.
         */
        public static final Creator<TeacherListBean> CREATOR = new Creator<TeacherListBean>() {
            @Override
            public TeacherListBean createFromParcel(Parcel in) {
                return new TeacherListBean(in);
            }

            @Override
            public TeacherListBean[] newArray(int size) {
                return new TeacherListBean[size];
            }
        };

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHave_question() {
            return have_question;
        }

        public void setHave_question(int have_question) {
            this.have_question = have_question;
        }

        public int getIs_abroad() {
            return is_abroad;
        }

        public void setIs_abroad(int is_abroad) {
            this.is_abroad = is_abroad;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public int getChat_times() {
            return chat_times;
        }

        public void setChat_times(int chat_times) {
            this.chat_times = chat_times;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreate_user() {
            return create_user;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public int getOnline_time() {
            return online_time;
        }

        public void setOnline_time(int online_time) {
            this.online_time = online_time;
        }

        public int getLogin_number() {
            return login_number;
        }

        public void setLogin_number(int login_number) {
            this.login_number = login_number;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        /**
         * Separate from getPic; both values are parceled.
         */
        public String getPicRealPath() {
            return picRealPath;
        }

        public void setPicRealPath(String picRealPath) {
            this.picRealPath = picRealPath;
        }

        /**
         * Zero: no file descriptors among the contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 18 fields in the read order of the Parcel constructor, with department last.
         * writeTypedList in the outer class calls this once per teacher.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(account_id);
            dest.writeInt(chat_times);
            dest.writeInt(create_user);
            dest.writeInt(have_question);
            dest.writeInt(id);
            dest.writeInt(is_abroad);
            dest.writeInt(level);
            dest.writeInt(login_number);
            dest.writeString(name);
            dest.writeInt(online_time);
            dest.writeString(pic);
            dest.writeString(picRealPath);
            dest.writeInt(school_id);
            dest.writeString(school_name);
            dest.writeInt(status);
            dest.writeInt(total);
            dest.writeInt(user_type);
            dest.writeString(department);
        }
    }
}
