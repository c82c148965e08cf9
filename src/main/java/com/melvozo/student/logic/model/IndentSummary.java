/*
 * Summarizes an order as a title, an int price and a nested expert record, and passes both levels
 * through Android Parcels. IndentSummary writes its expert with writeParcelable, which records the
 * class name and then calls ExpertBean.writeToParcel. On reading, readParcelable uses ExpertBean's
 * class loader to find ExpertBean.CREATOR and rebuild the record. Each class's Parcel constructor
 * must mirror its writeToParcel call for call, because the Parcel carries values by position only.
 * Getters and setters on both classes store and return fields directly, with no checks and no
 * copying.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 提问后对应的订单的摘要
 */

public class IndentSummary implements Parcelable {

    /**
     * Held by reference: getExpert returns this same object, so changes made through it show up in
     * this summary and in any later parcel written from it.
     */
    private ExpertBean expert;
    private int price_sell;
    private String title;

    /**
     * Leaves expert and title null and price_sell at 0; writeParcelable records a null expert, and
     * readParcelable then returns null for it.
     */
    public IndentSummary() {
    }

    /**
     * Stores the given expert reference itself, not a copy.
     */
    public IndentSummary(ExpertBean expert, int price_sell, String title) {
        this.expert = expert;
        this.price_sell = price_sell;
        this.title = title;
    }

    /**
     * Reads in the same order writeToParcel writes: expert, then price, then title. The class
     * loader lets readParcelable resolve the ExpertBean class name stored in the Parcel. The
     * nested record reads exactly its own 27 values, so price_sell is read from the position right
     * after them.
     */
    protected IndentSummary(Parcel in) {
        expert = in.readParcelable(ExpertBean.class.getClassLoader());
        price_sell = in.readInt();
        title = in.readString();
    }

    /**
     * Looked up by name when an IndentSummary is unmarshalled; it delegates to the Parcel
     * constructor, which in turn unmarshals the nested expert.
     */
    public static final Creator<IndentSummary> CREATOR = new Creator<IndentSummary>() {
        @Override
        public IndentSummary createFromParcel(Parcel in) {
            return new IndentSummary(in);
        }

        @Override
        public IndentSummary[] newArray(int size) {
            return new IndentSummary[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 although expert is nested; ExpertBean also returns 0, so neither level carries
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on to the nested write. The expert must be written first because the
        // Parcel constructor reads it first; swapping it with price_sell would make the reader
        // take the price bytes as a class name.
        dest.writeParcelable(expert, flags);
        dest.writeInt(price_sell);
        dest.writeString(title);
    }

    /**
     * Returns null when the default constructor was used, or when a null expert was parceled and
     * read back.
     */
    public ExpertBean getExpert() {
        return expert;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    public int getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(int price_sell) {
        this.price_sell = price_sell;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Nested expert record of 18 strings, 8 ints and one long. It is public and static, so it can
     * be created and parceled on its own without an IndentSummary.
     */
    public static class ExpertBean implements Parcelable {

        private String a_word_intro;
        private int answer_count;
        private int answer_price;
        private String bank_account;
        private String bank_account_remark;
        private String bank_name;
        /**
         * The only long field: it must be written with writeLong and read with readLong. Reading
         * it with readInt would take only part of its bytes and shift every field read after it.
         */
        private long create_time;
        private String expert_city;
        private String expert_city_name;
        private int expert_closed;
        private int expert_completed;
        private String expert_detail_addr;
        private String expert_province;
        private String expert_province_name;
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
         * Leaves every String null, every int 0 and create_time 0; writeToParcel accepts such an
         * instance because writeString takes null.
         */
        public ExpertBean() {
        }

        /**
         * Parameters follow field declaration order. Neighbors such as bank_account,
         * bank_account_remark and bank_name share a type, so misordering them at a call site
         * compiles and stores each value in the wrong field.
         */
        public ExpertBean(String a_word_intro, int answer_count, int answer_price, String bank_account, String bank_account_remark, String bank_name, long create_time, String expert_city, String expert_city_name, int expert_closed, int expert_completed, String expert_detail_addr, String expert_province, String expert_province_name, String good_service, int id, String intro, int is_login, String name, String opening_bank, String phone, String photo, String province, String resume, int settle_amount, int status, String time_online) {
            this.a_word_intro = a_word_intro;
            this.answer_count = answer_count;
            this.answer_price = answer_price;
            this.bank_account = bank_account;
            this.bank_account_remark = bank_account_remark;
            this.bank_name = bank_name;
            this.create_time = create_time;
            this.expert_city = expert_city;
            this.expert_city_name = expert_city_name;
            this.expert_closed = expert_closed;
            this.expert_completed = expert_completed;
            this.expert_detail_addr = expert_detail_addr;
            this.expert_province = expert_province;
            this.expert_province_name = expert_province_name;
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
        }

        /**
         * Mirrors writeToParcel value for value. For example, after one string, two ints and three
         * strings, readLong takes create_time and reading resumes with the expert_city string; any
         * change here must be made at the same point there.
         */
        protected ExpertBean(Parcel in) {
            a_word_intro = in.readString();
            answer_count = in.readInt();
            answer_price = in.readInt();
            bank_account = in.readString();
            bank_account_remark = in.readString();
            bank_name = in.readString();
            create_time = in.readLong();
            expert_city = in.readString();
            expert_city_name = in.readString();
            expert_closed = in.readInt();
            expert_completed = in.readInt();
            expert_detail_addr = in.readString();
            expert_province = in.readString();
            expert_province_name = in.readString();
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
        }

        /**
         * Used when an ExpertBean is read on its own, and also reached by the outer class's
         * readParcelable through the class loader passed there.
         */
        public static final Creator<ExpertBean> CREATOR = new Creator<ExpertBean>() {
            @Override
            public ExpertBean createFromParcel(Parcel in) {
                return new ExpertBean(in);
            }

            @Override
            public ExpertBean[] newArray(int size) {
                return new ExpertBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is not used because nothing nested below this level is written. The order of
            // these 27 writes is the contract the Parcel constructor depends on.
            dest.writeString(a_word_intro);
            dest.writeInt(answer_count);
            dest.writeInt(answer_price);
            dest.writeString(bank_account);
            dest.writeString(bank_account_remark);
            dest.writeString(bank_name);
            dest.writeLong(create_time);
            dest.writeString(expert_city);
            dest.writeString(expert_city_name);
            dest.writeInt(expert_closed);
            dest.writeInt(expert_completed);
            dest.writeString(expert_detail_addr);
            dest.writeString(expert_province);
            dest.writeString(expert_province_name);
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
        }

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

        /**
         * Returns the stored long as is; this class does no unit or time-zone conversion.
         */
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

        public String getExpert_city_name() {
            return expert_city_name;
        }

        public void setExpert_city_name(String expert_city_name) {
            this.expert_city_name = expert_city_name;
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

        public String getExpert_province_name() {
            return expert_province_name;
        }

        public void setExpert_province_name(String expert_province_name) {
            this.expert_province_name = expert_province_name;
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

        /**
         * Returned as the raw int from the Parcel or the setter, with no boolean conversion.
         */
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

        /**
         * Stores the given value as is, null included, and the next writeToParcel sends it
         * unchanged.
         */
        public void setTime_online(String time_online) {
            this.time_online = time_online;
        }
    }
}
