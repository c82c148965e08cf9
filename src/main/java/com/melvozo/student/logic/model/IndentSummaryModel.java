/*
 * Holds one flat record whose dozens of fields are named for an order (order number, prices,
 * payment, refund, question and answer, expert, student and staff details) and exposes each
 * through plain getters and setters that neither check nor derive values. It implements
 * Parcelable: writeToParcel writes 53 int, long, double and String fields in one fixed sequence,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same sequence.
 * Object-typed fields and the four fields after payee_account are never written, so a copy rebuilt
 * from a Parcel holds null or 0 for them.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are mutable and carry no locking; a setter call changes what a later writeToParcel
 * writes, but only for the fields that method includes.
 */
public class IndentSummaryModel implements Parcelable{
    /**
     * Computed once, when the class is initialized, from the class's simple name; being static, it
     * is neither parcelled nor assigned by any constructor.
     */
    public static final String TAG =  IndentSummaryModel.class.getSimpleName();
    /**
     * Parcelled as an int after staffName and before promote_price; 0 on an instance made with the
     * no-arg constructor.
     */
    private int part_activity;  // 活动ID

    /**
     * Returns the stored value without rounding; 0.0 until set by the setter, the full constructor
     * or a Parcel.
     */
    public double getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(double promote_price) {
        this.promote_price = promote_price;
    }

    /**
     * Parcelled with writeDouble right after part_activity, so it survives a Parcel round trip,
     * unlike the Object-typed fields below.
     */
    private double promote_price;  // 活动价格
    private int account_id;
    /**
     * First of the Object-typed fields; none of them is written to a Parcel, so whatever object is
     * stored stays with this instance only, and a copy rebuilt through CREATOR holds null.
     */
    private Object answer_content;
    private int answer_id;
    private Object answer_time;
    private int bonus;
    private Object chan;
    /**
     * Amounts use mixed types: clearing_amount and refund_amount are int, pay_price, price_sell
     * and promote_price are double, and pay_amount is a String; no method here converts between
     * them or keeps them consistent.
     */
    private int clearing_amount;
    private int clearing_status;
    private String client_ip;
    private int correlate_id;
    private int correlate_status;
    private int create_month;
    /**
     * create_time, create_month and create_year are stored independently; nothing derives the
     * month or year from the long, so setting one leaves the others unchanged.
     */
    private long create_time;
    private String create_user;
    private int create_year;
    private String descr;
    private String end_time;
    private Object evaluate_time;
    private int expert_id;
    private Object expert_name;
    private Object expert_phone;
    private Object finish_time;
    private Object goods_code;
    private String goods_id;
    private String goods_name;
    private String goods_obj_code;
    private String goods_obj_relate;
    private Object goods_product_code;
    private int goods_status;
    private int id;
    private int integral;
    private int look_answer_id;
    private int looknumber;
    private Object msg_time;
    private Object order_cancel_time;
    private String order_no;
    private int os_type;
    private String pay_channel;
    private double pay_price;
    private int pay_status;
    /**
     * pay_time and pay_timeString are separate fields, both parcelled; neither is computed from
     * the other here.
     */
    private long pay_time;
    private String pay_timeString;
    private String pay_way;
    private String phone;
    private int praise;
    private int praisenumber;
    private double price_sell;
    private Object question_content;
    private int question_id;
    private Object question_look_time;
    private Object question_time;
    private int refund_amount;
    private Object refund_describe;
    private int refund_status;
    private Object refund_time;
    private int refund_type;
    private String remark;
    private Object serviced_time;
    private int show_status;
    private int star;
    private String start_time;
    /**
     * Unlike the int status fields around it (pay_status, refund_status, goods_status and others),
     * status is a String, so comparing it needs equals rather than ==.
     */
    private String status;
    private Object student_name;
    private Object student_nick_name;
    private Object student_phone;

    /**
     * Declared apart from the other fields but parcelled as a pair right after user_id, and set by
     * the full constructor.
     */
    private String staffPic;
    private String staffName;

    private Object student_province;
    private int subject_id;
    private Object transaction_no;
    private long update_time;
    private int user_id;
    /**
     * 收款账户
     */
    private int payee_account;
    /** Not parcelled: the order list's remaining pay time, media files, amount and total rows. */
    private String shengyu;
    /**
     * No constructor or setter here assigns this list, so on any instance created through this
     * class's constructors it starts null and stays null until the field is written.
     */
    private java.util.List<FilesMedia> files_media_list;
    /**
     * Kept as a String, unlike the double pay_price, and like shengyu it has a getter but no
     * setter.
     */
    private String pay_amount;
    /**
     * Defaults to 0; nothing in this class assigns it.
     */
    private int count;

    /**
     * Entry type for files_media_list with a single url field; it has no setter and no constructor
     * taking the url, is not Parcelable, and a fresh instance returns null from getUrl.
     */
    public static class FilesMedia {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Returns null on instances built by this class's constructors, since none of them assigns
     * shengyu.
     */
    public String getShengyu() {
        return shengyu;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller's changes to the list are
     * seen by this instance; callers need a null check.
     */
    public java.util.List<FilesMedia> getFiles_media_list() {
        return files_media_list;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    /**
     * Returns 0 on any instance from this class's constructors, as none of them assigns count.
     */
    public int getCount() {
        return count;
    }

    /**
     * A Parcel keeps no field names, so each read takes the next value of the requested type; the
     * reads must match writeToParcel one for one in order and type. If a field is added, dropped
     * or moved on only one side, every later field receives a neighbour's value, e.g. an extra int
     * written after id would be read here as integral and shift everything after it. Being
     * protected, it is reached from other packages through CREATOR.
     */
    protected IndentSummaryModel(Parcel in) {
        account_id = in.readInt();
        answer_id = in.readInt();
        bonus = in.readInt();
        clearing_amount = in.readInt();
        clearing_status = in.readInt();
        client_ip = in.readString();
        correlate_id = in.readInt();
        correlate_status = in.readInt();
        create_month = in.readInt();
        // create_time is a long on both sides; reading it with readInt would consume only part of
        // the value and misalign every later read.
        create_time = in.readLong();
        create_user = in.readString();
        create_year = in.readInt();
        descr = in.readString();
        end_time = in.readString();
        expert_id = in.readInt();
        goods_id = in.readString();
        goods_name = in.readString();
        goods_obj_code = in.readString();
        goods_obj_relate = in.readString();
        goods_status = in.readInt();
        id = in.readInt();
        integral = in.readInt();
        look_answer_id = in.readInt();
        looknumber = in.readInt();
        order_no = in.readString();
        os_type = in.readInt();
        pay_channel = in.readString();
        // Doubles are read back exactly as written, so prices keep their full value through the
        // round trip.
        pay_price = in.readDouble();

        pay_status = in.readInt();
        pay_time = in.readLong();
        pay_timeString = in.readString();

        pay_way = in.readString();
        phone = in.readString();
        praise = in.readInt();
        praisenumber = in.readInt();
        price_sell = in.readDouble();
        question_id = in.readInt();
        refund_amount = in.readInt();
        refund_status = in.readInt();
        refund_type = in.readInt();
        remark = in.readString();
        show_status = in.readInt();
        star = in.readInt();
        start_time = in.readString();
        status = in.readString();
        subject_id = in.readInt();
        update_time = in.readLong();
        user_id = in.readInt();
        // These five come last in both methods; adding new parcelled fields after payee_account in
        // both places keeps every earlier position unchanged.
        staffPic = in.readString();
        staffName = in.readString();
        part_activity = in.readInt();
        promote_price = in.readDouble();
        payee_account = in.readInt();
    }

    /**
     * The flags argument is ignored, so the output is the same for every flag value. Null Strings
     * are written as null and come back null from readString; Object-typed fields, shengyu,
     * files_media_list, pay_amount and count are skipped entirely.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(account_id);
        dest.writeInt(answer_id);
        dest.writeInt(bonus);
        dest.writeInt(clearing_amount);
        dest.writeInt(clearing_status);
        dest.writeString(client_ip);
        dest.writeInt(correlate_id);
        dest.writeInt(correlate_status);
        dest.writeInt(create_month);
        dest.writeLong(create_time);
        dest.writeString(create_user);
        dest.writeInt(create_year);
        dest.writeString(descr);
        dest.writeString(end_time);
        dest.writeInt(expert_id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_obj_code);
        dest.writeString(goods_obj_relate);
        dest.writeInt(goods_status);
        dest.writeInt(id);
        dest.writeInt(integral);
        dest.writeInt(look_answer_id);
        dest.writeInt(looknumber);
        dest.writeString(order_no);
        dest.writeInt(os_type);
        dest.writeString(pay_channel);
        dest.writeDouble(pay_price);
        dest.writeInt(pay_status);
        dest.writeLong(pay_time);
        dest.writeString(pay_timeString);
        dest.writeString(pay_way);
        dest.writeString(phone);
        dest.writeInt(praise);
        dest.writeInt(praisenumber);
        dest.writeDouble(price_sell);
        dest.writeInt(question_id);
        dest.writeInt(refund_amount);
        dest.writeInt(refund_status);
        dest.writeInt(refund_type);
        dest.writeString(remark);
        dest.writeInt(show_status);
        dest.writeInt(star);
        dest.writeString(start_time);
        dest.writeString(status);
        dest.writeInt(subject_id);
        dest.writeLong(update_time);
        dest.writeInt(user_id);
        dest.writeString(staffPic);
        dest.writeString(staffName);
        dest.writeInt(part_activity);
        dest.writeDouble(promote_price);
        dest.writeInt(payee_account);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * The platform finds this public static final field by its name CREATOR when rebuilding an
     * instance from a Parcel; renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<IndentSummaryModel> CREATOR = new Creator<IndentSummaryModel>() {
        @Override
        public IndentSummaryModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced.
            return new IndentSummaryModel(in);
        }

        @Override
        public IndentSummaryModel[] newArray(int size) {
            // Returns an array of the given size with every slot null; no instances are created.
            return new IndentSummaryModel[size];
        }
    };

    public int getPayee_account() {
        return payee_account;
    }

    public void setPayee_account(int payee_account) {
        this.payee_account = payee_account;
    }

    /**
     * Leaves every field at its Java default: 0 for ints and longs, 0.0 for doubles, null for
     * Strings, Objects and the list.
     */
    public IndentSummaryModel() {
    }

    /**
     * Assigns every field except TAG, shengyu, files_media_list, pay_amount and count, in an order
     * that differs from the Parcel order. Long runs of parameters share a type (ints, Objects,
     * Strings), so swapping two neighbouring arguments compiles and silently stores values in the
     * wrong fields; 0 or null is accepted for any of them.
     */
    public IndentSummaryModel(int account_id, Object answer_content, int answer_id, Object answer_time, int bonus, Object chan, int clearing_amount, int clearing_status, String client_ip, int correlate_id, int correlate_status, int create_month, long create_time, String create_user, int create_year, String descr, String end_time, Object evaluate_time, int expert_id, Object expert_name, Object expert_phone, Object finish_time, Object goods_code, String goods_id, String goods_name, String goods_obj_code, String goods_obj_relate, Object goods_product_code, int goods_status, int id, int integral, int look_answer_id, int looknumber, Object msg_time, Object order_cancel_time, String order_no, int os_type, String pay_channel, double pay_price, int pay_status, long pay_time, String pay_timeString, String pay_way, String phone, int praise, int praisenumber, double price_sell, Object question_content, int question_id, Object question_look_time, Object question_time, int refund_amount, Object refund_describe, int refund_status, Object refund_time, int refund_type, String remark, Object serviced_time, int show_status, int star, String start_time, String status, Object student_name, Object student_nick_name, Object student_phone, Object student_province, int subject_id, Object transaction_no, long update_time, int user_id, String staffPic, String staffName, int part_activity, double promote_price, int payee_account) {
        this.account_id = account_id;
        // Object arguments such as this one are kept by reference on this instance only and are
        // dropped when the instance is parcelled.
        this.answer_content = answer_content;
        this.answer_id = answer_id;
        this.answer_time = answer_time;
        this.bonus = bonus;
        this.chan = chan;
        this.clearing_amount = clearing_amount;
        this.clearing_status = clearing_status;
        this.client_ip = client_ip;
        this.correlate_id = correlate_id;
        this.correlate_status = correlate_status;
        this.create_month = create_month;
        this.create_time = create_time;
        this.create_user = create_user;
        this.create_year = create_year;
        this.descr = descr;
        this.end_time = end_time;
        this.evaluate_time = evaluate_time;
        this.expert_id = expert_id;
        this.expert_name = expert_name;
        this.expert_phone = expert_phone;
        this.finish_time = finish_time;
        this.goods_code = goods_code;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_obj_code = goods_obj_code;
        this.goods_obj_relate = goods_obj_relate;
        this.goods_product_code = goods_product_code;
        this.goods_status = goods_status;
        this.id = id;
        this.integral = integral;
        this.look_answer_id = look_answer_id;
        this.looknumber = looknumber;
        this.msg_time = msg_time;
        this.order_cancel_time = order_cancel_time;
        this.order_no = order_no;
        this.os_type = os_type;
        this.pay_channel = pay_channel;
        this.pay_price = pay_price;
        this.pay_status = pay_status;
        this.pay_time = pay_time;
        this.pay_timeString = pay_timeString;
        this.pay_way = pay_way;
        this.phone = phone;
        this.praise = praise;
        this.praisenumber = praisenumber;
        this.price_sell = price_sell;
        this.question_content = question_content;
        this.question_id = question_id;
        this.question_look_time = question_look_time;
        this.question_time = question_time;
        this.refund_amount = refund_amount;
        this.refund_describe = refund_describe;
        this.refund_status = refund_status;
        this.refund_time = refund_time;
        this.refund_type = refund_type;
        this.remark = remark;
        this.serviced_time = serviced_time;
        this.show_status = show_status;
        this.star = star;
        this.start_time = start_time;
        this.status = status;
        this.student_name = student_name;
        this.student_nick_name = student_nick_name;
        this.student_phone = student_phone;
        this.student_province = student_province;
        this.subject_id = subject_id;
        this.transaction_no = transaction_no;
        this.update_time = update_time;
        this.user_id = user_id;
        // The last five assignments, staffPic through payee_account, follow the same order as the
        // tail of the Parcel sequence.
        this.staffPic = staffPic;
        this.staffName= staffName;
        this.part_activity = part_activity;
        this.promote_price = promote_price;
        this.payee_account = payee_account;
    }

    /**
     * Returns null when no picture value was set; a Parcel round trip keeps null as null.
     */
    public String getStaffPic() {
        return staffPic;
    }

    public void setStaffPic(String staffPic) {
        this.staffPic = staffPic;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    /**
     * Returns the stored object without any cast; callers must check its runtime type, and the
     * value is null on a copy rebuilt from a Parcel.
     */
    public Object getAnswer_content() {
        return answer_content;
    }

    /**
     * Accepts any object, including null; no type check is made.
     */
    public void setAnswer_content(Object answer_content) {
        this.answer_content = answer_content;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public Object getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(Object answer_time) {
        this.answer_time = answer_time;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    /**
     * Like the other Object getters, returns null after a Parcel round trip whatever was set
     * before.
     */
    public Object getChan() {
        return chan;
    }

    public void setChan(Object chan) {
        this.chan = chan;
    }

    public int getClearing_amount() {
        return clearing_amount;
    }

    public void setClearing_amount(int clearing_amount) {
        this.clearing_amount = clearing_amount;
    }

    public int getClearing_status() {
        return clearing_status;
    }

    public void setClearing_status(int clearing_status) {
        this.clearing_status = clearing_status;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public int getCorrelate_id() {
        return correlate_id;
    }

    public void setCorrelate_id(int correlate_id) {
        this.correlate_id = correlate_id;
    }

    public int getCorrelate_status() {
        return correlate_status;
    }

    public void setCorrelate_status(int correlate_status) {
        this.correlate_status = correlate_status;
    }

    public int getCreate_month() {
        return create_month;
    }

    public void setCreate_month(int create_month) {
        this.create_month = create_month;
    }

    /**
     * Returns the raw long as stored; no unit or time zone conversion happens here.
     */
    public long getCreate_time() {
        return create_time;
    }

    /**
     * Does not update create_month or create_year.
     */
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public int getCreate_year() {
        return create_year;
    }

    public void setCreate_year(int create_year) {
        this.create_year = create_year;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Object getEvaluate_time() {
        return evaluate_time;
    }

    public void setEvaluate_time(Object evaluate_time) {
        this.evaluate_time = evaluate_time;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    /**
     * Returns an Object, not a String; nothing here converts it, so callers cast it or call
     * toString themselves.
     */
    public Object getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(Object expert_name) {
        this.expert_name = expert_name;
    }

    public Object getExpert_phone() {
        return expert_phone;
    }

    public void setExpert_phone(Object expert_phone) {
        this.expert_phone = expert_phone;
    }

    public Object getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(Object finish_time) {
        this.finish_time = finish_time;
    }

    public Object getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(Object goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_obj_code() {
        return goods_obj_code;
    }

    public void setGoods_obj_code(String goods_obj_code) {
        this.goods_obj_code = goods_obj_code;
    }

    public String getGoods_obj_relate() {
        return goods_obj_relate;
    }

    public void setGoods_obj_relate(String goods_obj_relate) {
        this.goods_obj_relate = goods_obj_relate;
    }

    public Object getGoods_product_code() {
        return goods_product_code;
    }

    public void setGoods_product_code(Object goods_product_code) {
        this.goods_product_code = goods_product_code;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    /**
     * Parcelled as an int right after goods_status, so it survives a round trip.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getLook_answer_id() {
        return look_answer_id;
    }

    public void setLook_answer_id(int look_answer_id) {
        this.look_answer_id = look_answer_id;
    }

    public int getLooknumber() {
        return looknumber;
    }

    public void setLooknumber(int looknumber) {
        this.looknumber = looknumber;
    }

    public Object getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(Object msg_time) {
        this.msg_time = msg_time;
    }

    public Object getOrder_cancel_time() {
        return order_cancel_time;
    }

    public void setOrder_cancel_time(Object order_cancel_time) {
        this.order_cancel_time = order_cancel_time;
    }

    /**
     * Returns the String as stored, possibly null; it is parcelled and kept through a round trip.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOs_type() {
        return os_type;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public double getPay_price() {
        return pay_price;
    }

    /**
     * Changes only pay_price; price_sell, promote_price, clearing_amount and pay_amount are set
     * separately and are not recalculated.
     */
    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public long getPay_time() {
        return pay_time;
    }

    /**
     * Does not update pay_timeString; the two must be set separately to stay in step.
     */
    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_timeString() {
        return pay_timeString;
    }

    public void setPay_timeString(String pay_timeString) {
        this.pay_timeString = pay_timeString;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPraisenumber() {
        return praisenumber;
    }

    public void setPraisenumber(int praisenumber) {
        this.praisenumber = praisenumber;
    }

    public double getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(double price_sell) {
        this.price_sell = price_sell;
    }

    public Object getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(Object question_content) {
        this.question_content = question_content;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public Object getQuestion_look_time() {
        return question_look_time;
    }

    public void setQuestion_look_time(Object question_look_time) {
        this.question_look_time = question_look_time;
    }

    public Object getQuestion_time() {
        return question_time;
    }

    public void setQuestion_time(Object question_time) {
        this.question_time = question_time;
    }

    /**
     * Returns an int, while pay_price is a double; no conversion between them is made here.
     */
    public int getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(int refund_amount) {
        this.refund_amount = refund_amount;
    }

    public Object getRefund_describe() {
        return refund_describe;
    }

    public void setRefund_describe(Object refund_describe) {
        this.refund_describe = refund_describe;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public Object getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(Object refund_time) {
        this.refund_time = refund_time;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getServiced_time() {
        return serviced_time;
    }

    public void setServiced_time(Object serviced_time) {
        this.serviced_time = serviced_time;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Takes any String, including null; no allowed set of values is checked.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Object getStudent_name() {
        return student_name;
    }

    public void setStudent_name(Object student_name) {
        this.student_name = student_name;
    }

    public Object getStudent_nick_name() {
        return student_nick_name;
    }

    public void setStudent_nick_name(Object student_nick_name) {
        this.student_nick_name = student_nick_name;
    }

    public Object getStudent_phone() {
        return student_phone;
    }

    public void setStudent_phone(Object student_phone) {
        this.student_phone = student_phone;
    }

    public Object getStudent_province() {
        return student_province;
    }

    public void setStudent_province(Object student_province) {
        this.student_province = student_province;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    /**
     * Not parcelled; a copy rebuilt through CREATOR returns null here.
     */
    public Object getTransaction_no() {
        return transaction_no;
    }

    public void setTransaction_no(Object transaction_no) {
        this.transaction_no = transaction_no;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * Parcelled as an int right before staffPic.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getPart_activity() {
        return part_activity;
    }

    /**
     * Sets only part_activity; promote_price is neither cleared nor checked when this changes.
     */
    public void setPart_activity(int part_activity) {
        this.part_activity = part_activity;
    }

}
