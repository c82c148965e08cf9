/*
 * Holds one specialist's profile, payout details and three attached lists, and carries them
 * between Android components by flattening them into a Parcel. writeToParcel writes every field in
 * a fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two must always change together. The three nested bean types are flattened the
 * same way; the outer class writes them as typed lists and rebuilds them with each bean's own
 * CREATOR. Constructors, getters and setters only copy values, with no checks.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Built with the no-argument constructor, every String and List field starts as null and every
 * number as 0. Nothing here validates ranges, so a 0 in an int field looks the same as a value
 * that was never set.
 */
public class SpecialistSummaryModel implements Parcelable {
    private String a_word_intro;
    private int answer_count;
    private int answer_price;
    private String bank_account;
    private String bank_account_remark;
    private String bank_name;
    /**
     * create_time is the only long in the outer class and travels through writeLong and readLong,
     * which use a wider slot than the int fields. Changing it to int on just one side would
     * misalign every read after it.
     */
    private long create_time;
    private String expert_city;
    private int expert_closed;
    private int expert_completed;
    private String expert_detail_addr;
    private String expert_province;
    private String good_service;
    private int id;
    private String intro;
    private int is_login;
    private String name;
    private String opening_bank;
    private String phone;
    private String photo;
    private String province;
    private String resume;
    private int settle_amount;
    private int status;
    private String time_online;
    /**
     * Any of the three lists may be null. writeTypedList records null as a marker and
     * createTypedArrayList turns that marker back into null, so a null list stays null after a
     * round trip, while an empty list comes back empty.
     */
    private List<HotAnswerListBean> hotAnswerList;
    private List<OnLineServiceListBean> onLineServiceList;
    private List<ServiceListBean> serviceList;

    /**
     * city_name is not set by the all-argument constructor, so there it stays null until
     * setCity_name runs. It still travels in the parcel, written right after time_online.
     */
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Leaves every field at its Java default, so code that reads the lists from an instance built
     * this way must expect null until setters run.
     */
    public SpecialistSummaryModel() {

    }


    /**
     * Assigns each argument to the field of the same name and keeps the list references as given
     * rather than copying them. Later changes to a passed list therefore show up in this model.
     * city_name is the one field it leaves out.
     */
    public SpecialistSummaryModel(String a_word_intro, int answer_count, int answer_price, String bank_account, String bank_account_remark, String bank_name, long create_time, String expert_city, int expert_closed, int expert_completed, String expert_detail_addr, String expert_province, String good_service, int id, String intro, int is_login, String name, String opening_bank, String phone, String photo, String province, String resume, int settle_amount, int status, String time_online, List<HotAnswerListBean> hotAnswerList, List<OnLineServiceListBean> onLineServiceList, List<ServiceListBean> serviceList) {
        this.a_word_intro = a_word_intro;
        this.answer_count = answer_count;
        this.answer_price = answer_price;
        this.bank_account = bank_account;
        this.bank_account_remark = bank_account_remark;
        this.bank_name = bank_name;
        this.create_time = create_time;
        this.expert_city = expert_city;
        this.expert_closed = expert_closed;
        this.expert_completed = expert_completed;
        this.expert_detail_addr = expert_detail_addr;
        this.expert_province = expert_province;
        this.good_service = good_service;
        this.id = id;
        this.intro = intro;
        this.is_login = is_login;
        this.name = name;
        this.opening_bank = opening_bank;
        this.phone = phone;
        this.photo = photo;
        this.province = province;
        this.resume = resume;
        this.settle_amount = settle_amount;
        this.status = status;
        this.time_online = time_online;
        this.hotAnswerList = hotAnswerList;
        this.onLineServiceList = onLineServiceList;
        this.serviceList = serviceList;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
     * because a Parcel keeps no field names, only positions. For example, the first readString
     * yields a_word_intro and the next readInt yields answer_count, since writeToParcel emits
     * those two first. Reached through CREATOR.createFromParcel.
     */
    protected SpecialistSummaryModel(Parcel in) {
        a_word_intro = in.readString();
        answer_count = in.readInt();
        answer_price = in.readInt();
        bank_account = in.readString();
        bank_account_remark = in.readString();
        bank_name = in.readString();
        create_time = in.readLong();
        expert_city = in.readString();
        expert_closed = in.readInt();
        expert_completed = in.readInt();
        expert_detail_addr = in.readString();
        expert_province = in.readString();
        good_service = in.readString();
        id = in.readInt();
        intro = in.readString();
        is_login = in.readInt();
        name = in.readString();
        opening_bank = in.readString();
        phone = in.readString();
        photo = in.readString();
        province = in.readString();
        resume = in.readString();
        settle_amount = in.readInt();
        status = in.readInt();
        time_online = in.readString();
        // city_name is read between time_online and the lists to match its slot in writeToParcel,
        // even though it is declared apart from the other fields.
        city_name = in.readString();
        // Each nested list is rebuilt with that bean's CREATOR. The result is always an ArrayList,
        // whatever List type was written, and a list written as null comes back as null.
        hotAnswerList = in.createTypedArrayList(HotAnswerListBean.CREATOR);
        onLineServiceList = in.createTypedArrayList(OnLineServiceListBean.CREATOR);
        serviceList = in.createTypedArrayList(ServiceListBean.CREATOR);
    }

    /**
     * Writes every field as one flat sequence of primitives and strings. writeString accepts null
     * and the matching readString returns null. The flags argument is not consulted. Adding a
     * field means adding a write here and a read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a_word_intro);
        dest.writeInt(answer_count);
        dest.writeInt(answer_price);
        dest.writeString(bank_account);
        dest.writeString(bank_account_remark);
        dest.writeString(bank_name);
        dest.writeLong(create_time);
        dest.writeString(expert_city);
        dest.writeInt(expert_closed);
        dest.writeInt(expert_completed);
        dest.writeString(expert_detail_addr);
        dest.writeString(expert_province);
        dest.writeString(good_service);
        dest.writeInt(id);
        dest.writeString(intro);
        dest.writeInt(is_login);
        dest.writeString(name);
        dest.writeString(opening_bank);
        dest.writeString(phone);
        dest.writeString(photo);
        dest.writeString(province);
        dest.writeString(resume);
        dest.writeInt(settle_amount);
        dest.writeInt(status);
        dest.writeString(time_online);
        dest.writeString(city_name);
        // writeTypedList calls each bean's own writeToParcel, so the bytes of the lists also
        // depend on the nested classes' write order. The lists go in the order the Parcel
        // constructor reads them: hot answers, then online services, then services.
        dest.writeTypedList(hotAnswerList);
        dest.writeTypedList(onLineServiceList);
        dest.writeTypedList(serviceList);
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable types must expose a public static CREATOR. Here createFromParcel hands off to the
     * Parcel constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<SpecialistSummaryModel> CREATOR = new Creator<SpecialistSummaryModel>() {
        @Override
        public SpecialistSummaryModel createFromParcel(Parcel in) {
            return new SpecialistSummaryModel(in);
        }

        @Override
        public SpecialistSummaryModel[] newArray(int size) {
            return new SpecialistSummaryModel[size];
        }
    };

    /**
     * The accessors below return and assign stored values directly, with no null checks, trimming
     * or copying. Values set here are the ones writeToParcel later writes.
     */
    public String getA_word_intro() {
        return a_word_intro;
    }

    public void setA_word_intro(String a_word_intro) {
        this.a_word_intro = a_word_intro;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getAnswer_price() {
        return answer_price;
    }

    public void setAnswer_price(int answer_price) {
        this.answer_price = answer_price;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_account_remark() {
        return bank_account_remark;
    }

    public void setBank_account_remark(String bank_account_remark) {
        this.bank_account_remark = bank_account_remark;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getExpert_city() {
        return expert_city;
    }

    public void setExpert_city(String expert_city) {
        this.expert_city = expert_city;
    }

    public int getExpert_closed() {
        return expert_closed;
    }

    public void setExpert_closed(int expert_closed) {
        this.expert_closed = expert_closed;
    }

    public int getExpert_completed() {
        return expert_completed;
    }

    public void setExpert_completed(int expert_completed) {
        this.expert_completed = expert_completed;
    }

    public String getExpert_detail_addr() {
        return expert_detail_addr;
    }

    public void setExpert_detail_addr(String expert_detail_addr) {
        this.expert_detail_addr = expert_detail_addr;
    }

    public String getExpert_province() {
        return expert_province;
    }

    public void setExpert_province(String expert_province) {
        this.expert_province = expert_province;
    }

    public String getGood_service() {
        return good_service;
    }

    public void setGood_service(String good_service) {
        this.good_service = good_service;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpening_bank() {
        return opening_bank;
    }

    public void setOpening_bank(String opening_bank) {
        this.opening_bank = opening_bank;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public int getSettle_amount() {
        return settle_amount;
    }

    public void setSettle_amount(int settle_amount) {
        this.settle_amount = settle_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime_online() {
        return time_online;
    }

    public void setTime_online(String time_online) {
        this.time_online = time_online;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this model. It
     * may be null after the no-argument constructor or after a parcel that carried a null list.
     */
    public List<HotAnswerListBean> getHotAnswerList() {
        return hotAnswerList;
    }

    /**
     * Stores the reference without copying. The list is only read when writeToParcel runs, so
     * items added before parceling are included.
     */
    public void setHotAnswerList(List<HotAnswerListBean> hotAnswerList) {
        this.hotAnswerList = hotAnswerList;
    }

    public List<OnLineServiceListBean> getOnLineServiceList() {
        return onLineServiceList;
    }

    public void setOnLineServiceList(List<OnLineServiceListBean> onLineServiceList) {
        this.onLineServiceList = onLineServiceList;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Declared static nested, so CREATOR can build instances without an enclosing
     * SpecialistSummaryModel. Each instance is parceled field by field in declaration order.
     */
    public static class HotAnswerListBean implements Parcelable {

        public HotAnswerListBean() {

        }

        /**
         * Copies each of the nineteen arguments into the field of the same name, leaving none at
         * its default.
         */
        public HotAnswerListBean(int answer_id, String content, int correlate_status, long create_time, String create_timeString, int expert_id, String expert_name, int id, int is_look, int look_price, int order_id, int pay_status, String photoRealPath, int status, String stuPicRealPath, int stu_id, String stu_province, int stu_question_no, int type) {
            this.answer_id = answer_id;
            this.content = content;
            this.correlate_status = correlate_status;
            this.create_time = create_time;
            this.create_timeString = create_timeString;
            this.expert_id = expert_id;
            this.expert_name = expert_name;
            this.id = id;
            this.is_look = is_look;
            this.look_price = look_price;
            this.order_id = order_id;
            this.pay_status = pay_status;
            this.photoRealPath = photoRealPath;
            this.status = status;
            this.stuPicRealPath = stuPicRealPath;
            this.stu_id = stu_id;
            this.stu_province = stu_province;
            this.stu_question_no = stu_question_no;
            this.type = type;
        }


        /**
         * The Parcel constructor and writeToParcel below walk these nineteen fields in exactly
         * this declaration order.
         */
        private int answer_id;
        private String content;
        private int correlate_status;
        private long create_time;
        private String create_timeString;
        private int expert_id;
        private String expert_name;
        private int id;
        private int is_look;
        private int look_price;
        private int order_id;
        private int pay_status;
        private String photoRealPath;
        private int status;
        private String stuPicRealPath;
        private int stu_id;
        private String stu_province;
        private int stu_question_no;
        private int type;

        /**
         * Reads the nineteen values in the order writeToParcel writes them. The outer Parcel
         * constructor reaches this once per list entry, through CREATOR.
         */
        protected HotAnswerListBean(Parcel in) {
            answer_id = in.readInt();
            content = in.readString();
            correlate_status = in.readInt();
            // create_time is the only long in this bean, so it needs readLong. A readInt here
            // would leave bytes unread and shift every later field.
            create_time = in.readLong();
            create_timeString = in.readString();
            expert_id = in.readInt();
            expert_name = in.readString();
            id = in.readInt();
            is_look = in.readInt();
            look_price = in.readInt();
            order_id = in.readInt();
            pay_status = in.readInt();
            photoRealPath = in.readString();
            status = in.readInt();
            stuPicRealPath = in.readString();
            stu_id = in.readInt();
            stu_province = in.readString();
            stu_question_no = in.readInt();
            type = in.readInt();
        }

        /**
         * Writes one hot-answer entry. The outer writeTypedList invokes it for each item in
         * hotAnswerList, so this order is part of the outer parcel layout too.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(answer_id);
            dest.writeString(content);
            dest.writeInt(correlate_status);
            dest.writeLong(create_time);
            dest.writeString(create_timeString);
            dest.writeInt(expert_id);
            dest.writeString(expert_name);
            dest.writeInt(id);
            dest.writeInt(is_look);
            dest.writeInt(look_price);
            dest.writeInt(order_id);
            dest.writeInt(pay_status);
            dest.writeString(photoRealPath);
            dest.writeInt(status);
            dest.writeString(stuPicRealPath);
            dest.writeInt(stu_id);
            dest.writeString(stu_province);
            dest.writeInt(stu_question_no);
            dest.writeInt(type);
        }

        /**
         * Returns 0 because none of these fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer Parcel constructor's createTypedArrayList to turn each written entry
         * back into a bean.
         */
        public static final Creator<HotAnswerListBean> CREATOR = new Creator<HotAnswerListBean>() {
            @Override
            public HotAnswerListBean createFromParcel(Parcel in) {
                return new HotAnswerListBean(in);
            }

            @Override
            public HotAnswerListBean[] newArray(int size) {
                return new HotAnswerListBean[size];
            }
        };

        public int getAnswer_id() {
            return answer_id;
        }

        public void setAnswer_id(int answer_id) {
            this.answer_id = answer_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCorrelate_status() {
            return correlate_status;
        }

        public void setCorrelate_status(int correlate_status) {
            this.correlate_status = correlate_status;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getCreate_timeString() {
            return create_timeString;
        }

        public void setCreate_timeString(String create_timeString) {
            this.create_timeString = create_timeString;
        }

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_look() {
            return is_look;
        }

        public void setIs_look(int is_look) {
            this.is_look = is_look;
        }

        public int getLook_price() {
            return look_price;
        }

        public void setLook_price(int look_price) {
            this.look_price = look_price;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getPhotoRealPath() {
            return photoRealPath;
        }

        public void setPhotoRealPath(String photoRealPath) {
            this.photoRealPath = photoRealPath;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStuPicRealPath() {
            return stuPicRealPath;
        }

        public void setStuPicRealPath(String stuPicRealPath) {
            this.stuPicRealPath = stuPicRealPath;
        }

        public int getStu_id() {
            return stu_id;
        }

        public void setStu_id(int stu_id) {
            this.stu_id = stu_id;
        }

        public String getStu_province() {
            return stu_province;
        }

        public void setStu_province(String stu_province) {
            this.stu_province = stu_province;
        }

        public int getStu_question_no() {
            return stu_question_no;
        }

        public void setStu_question_no(int stu_question_no) {
            this.stu_question_no = stu_question_no;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Shares its first eight fields and their parcel order with ServiceListBean but has no
     * order_id, so the two types' parcels are not interchangeable. Reading one with the other's
     * CREATOR would consume one int too many or too few.
     */
    public static class OnLineServiceListBean implements Parcelable {

        public OnLineServiceListBean() {

        }

        /**
         * Copies each argument into the field of the same name.
         */
        public OnLineServiceListBean(int buy_count, String goods_code, int is_buy, double price_sell, String product_code, String product_name, int star_count, int star_lv) {
            this.buy_count = buy_count;
            this.goods_code = goods_code;
            this.is_buy = is_buy;
            this.price_sell = price_sell;
            this.product_code = product_code;
            this.product_name = product_name;
            this.star_count = star_count;
            this.star_lv = star_lv;
        }


        private int buy_count;
        private String goods_code;
        private int is_buy;
        /**
         * Parceled with writeDouble and readDouble, so the exact double value survives the round
         * trip without rounding.
         */
        private double price_sell;
        private String product_code;
        private String product_name;
        private int star_count;
        private int star_lv;

        /**
         * Reads the eight fields in declaration order, which matches writeToParcel at the end of
         * this class.
         */
        protected OnLineServiceListBean(Parcel in) {
            buy_count = in.readInt();
            goods_code = in.readString();
            is_buy = in.readInt();
            price_sell = in.readDouble();
            product_code = in.readString();
            product_name = in.readString();
            star_count = in.readInt();
            star_lv = in.readInt();
        }

        /**
         * Used by the outer Parcel constructor to rebuild onLineServiceList entries, one
         * createFromParcel call per written item.
         */
        public static final Creator<OnLineServiceListBean> CREATOR = new Creator<OnLineServiceListBean>() {
            @Override
            public OnLineServiceListBean createFromParcel(Parcel in) {
                return new OnLineServiceListBean(in);
            }

            @Override
            public OnLineServiceListBean[] newArray(int size) {
                return new OnLineServiceListBean[size];
            }
        };

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public double getPrice_sell() {
            return price_sell;
        }

        public void setPrice_sell(double price_sell) {
            this.price_sell = price_sell;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public int getStar_count() {
            return star_count;
        }

        public void setStar_count(int star_count) {
            this.star_count = star_count;
        }

        public int getStar_lv() {
            return star_lv;
        }

        public void setStar_lv(int star_lv) {
            this.star_lv = star_lv;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Declared after the accessors, but it must still mirror the Parcel constructor above it:
         * buy_count first and star_lv last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(buy_count);
            dest.writeString(goods_code);
            dest.writeInt(is_buy);
            dest.writeDouble(price_sell);
            dest.writeString(product_code);
            dest.writeString(product_name);
            dest.writeInt(star_count);
            dest.writeInt(star_lv);
        }
    }

    /**
     * Same eight fields and parcel order as OnLineServiceListBean, with order_id added as a ninth
     * value at the end of the parcel.
     */
    public static class ServiceListBean implements Parcelable {

        public ServiceListBean() {

        }

        /**
         * Copies each argument into the field of the same name. order_id comes last here, matching
         * its place in the parcel.
         */
        public ServiceListBean(int buy_count, String goods_code, int is_buy, double price_sell, String product_code, String product_name, int star_count, int star_lv, int order_id) {
            this.buy_count = buy_count;
            this.goods_code = goods_code;
            this.is_buy = is_buy;
            this.price_sell = price_sell;
            this.product_code = product_code;
            this.product_name = product_name;
            this.star_count = star_count;
            this.star_lv = star_lv;
            this.order_id = order_id;
        }


        private int buy_count;
        private String goods_code;
        private int is_buy;
        private double price_sell;
        private String product_code;
        private String product_name;
        private int star_count;
        private int star_lv;
        private int order_id;

        /**
         * order_id is read last because writeToParcel writes it last, even though its getter and
         * setter come first in this class.
         */
        protected ServiceListBean(Parcel in) {
            buy_count = in.readInt();
            goods_code = in.readString();
            is_buy = in.readInt();
            price_sell = in.readDouble();
            product_code = in.readString();
            product_name = in.readString();
            star_count = in.readInt();
            star_lv = in.readInt();
            order_id = in.readInt();
        }

        /**
         * Used by the outer Parcel constructor to rebuild serviceList entries.
         */
        public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
            @Override
            public ServiceListBean createFromParcel(Parcel in) {
                return new ServiceListBean(in);
            }

            @Override
            public ServiceListBean[] newArray(int size) {
                return new ServiceListBean[size];
            }
        };

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public double getPrice_sell() {
            return price_sell;
        }

        public void setPrice_sell(double price_sell) {
            this.price_sell = price_sell;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public int getStar_count() {
            return star_count;
        }

        public void setStar_count(int star_count) {
            this.star_count = star_count;
        }

        public int getStar_lv() {
            return star_lv;
        }

        public void setStar_lv(int star_lv) {
            this.star_lv = star_lv;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eight shared fields in the same order as OnLineServiceListBean, then
         * order_id. Any new field must sit at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(buy_count);
            dest.writeString(goods_code);
            dest.writeInt(is_buy);
            dest.writeDouble(price_sell);
            dest.writeString(product_code);
            dest.writeString(product_name);
            dest.writeInt(star_count);
            dest.writeInt(star_lv);
            dest.writeInt(order_id);
        }
    }
}
