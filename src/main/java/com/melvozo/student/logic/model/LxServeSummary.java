/*
 * Holds a service summary (adviser and product details, prices, counters and a list of
 * evaluations) as a Parcelable so Android can pass it between components. The outer class and the
 * nested EvaluateListBean each write their fields in one fixed sequence and read them back in that
 * same sequence through a protected Parcel constructor invoked by a static CREATOR. Evaluations
 * are nested: the outer writeToParcel hands each EvaluateListBean to its own writeToParcel, and
 * the outer Parcel constructor rebuilds them through EvaluateListBean.CREATOR. Apart from
 * parceling, both classes are mutable holders whose getters and setters store and return values
 * unchanged.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LxServeSummary implements Parcelable {

    private int account_id;//留学顾问id
    private int complete_order_num;//总单数
    /**
     * Stored separately from evaluateList, and nothing here derives it from the list's size, so
     * the two may differ; a total of 25 can sit beside a list of 5 entries.
     */
    private int evaluateListTotal;
    private int id;
    private int order_id;//订单id
    private int part_activity;//是否为违规服务 0 正常服务 1违规服务
    private double average_evaluate_score;
    /**
     * Both prices are doubles moved with readDouble and writeDouble, so fractional amounts keep
     * their exact value through parceling.
     */
    private double price_sell;//原价
    private double promote_price;//售价
    private String adviser_name;
    private String code;//code 号
    private String descr;
    private String item_pic;//头像
    private String product_code;
    private String product_name;
    private String describe_url; //描述
    private String price_describe; //价格描述
    private String title; //描述
    /**
     * May be null; the typed-list calls carry a null list through parceling and return it as null.
     */
    private List<EvaluateListBean> evaluateList;

    /**
     * Android looks up this static field by the exact name CREATOR, so renaming or removing it
     * breaks reading an LxServeSummary from a Parcel.
     */
    public static final Creator<LxServeSummary> CREATOR = new Creator<LxServeSummary>() {
        @Override
        public LxServeSummary createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads every field.
            return new LxServeSummary(in);
        }

        @Override
        public LxServeSummary[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new LxServeSummary[size];
        }
    };

    /**
     * Leaves numbers at 0 and strings and the list null until setters fill them.
     */
    public LxServeSummary() {
    }

    /**
     * The parameter order follows the parcel order, not the field declarations. All 19 values are
     * positional, so swapping price_sell and promote_price compiles but stores the two prices
     * crossed.
     */
    public LxServeSummary(int account_id, String adviser_name, double average_evaluate_score, String code, int complete_order_num, String descr, int evaluateListTotal, int id, String item_pic, int order_id, int part_activity, double price_sell, String product_code, String product_name, double promote_price, List<EvaluateListBean> evaluateList, String describe_url, String price_describe, String title) {
        this.account_id = account_id;
        this.adviser_name = adviser_name;
        this.average_evaluate_score = average_evaluate_score;
        this.code = code;
        this.complete_order_num = complete_order_num;
        this.descr = descr;
        this.evaluateListTotal = evaluateListTotal;
        this.id = id;
        this.item_pic = item_pic;
        this.order_id = order_id;
        this.part_activity = part_activity;
        this.price_sell = price_sell;
        this.product_code = product_code;
        this.product_name = product_name;
        this.promote_price = promote_price;
        this.evaluateList = evaluateList;
        this.describe_url = describe_url;
        this.price_describe = price_describe;
        this.title = title;
    }

    /**
     * Reads follow the write sequence in writeToParcel exactly, which differs from the field
     * declaration order above. The evaluation list sits in the middle, after promote_price and
     * before describe_url, so moving it in only one of the two methods shifts every string read
     * after it.
     */
    protected LxServeSummary(Parcel in) {
        account_id = in.readInt();
        adviser_name = in.readString();
        average_evaluate_score = in.readDouble();
        code = in.readString();
        complete_order_num = in.readInt();
        descr = in.readString();
        evaluateListTotal = in.readInt();
        id = in.readInt();
        item_pic = in.readString();
        order_id = in.readInt();
        part_activity = in.readInt();
        price_sell = in.readDouble();
        product_code = in.readString();
        product_name = in.readString();
        promote_price = in.readDouble();
        // Each element is rebuilt through EvaluateListBean.CREATOR, which relies on that class
        // reading its 12 values in its own write order.
        evaluateList = in.createTypedArrayList(EvaluateListBean.CREATOR);
        describe_url = in.readString();
        price_describe = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(account_id);
        dest.writeString(adviser_name);
        dest.writeDouble(average_evaluate_score);
        dest.writeString(code);
        dest.writeInt(complete_order_num);
        dest.writeString(descr);
        dest.writeInt(evaluateListTotal);
        dest.writeInt(id);
        dest.writeString(item_pic);
        dest.writeInt(order_id);
        dest.writeInt(part_activity);
        dest.writeDouble(price_sell);
        dest.writeString(product_code);
        dest.writeString(product_name);
        dest.writeDouble(promote_price);
        // Writes the list's count and then each evaluation, and a null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeTypedList(evaluateList);
        dest.writeString(describe_url);
        dest.writeString(price_describe);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getAdviser_name() {
        return adviser_name;
    }

    public void setAdviser_name(String adviser_name) {
        this.adviser_name = adviser_name;
    }

    public double getAverage_evaluate_score() {
        return average_evaluate_score;
    }

    public void setAverage_evaluate_score(double average_evaluate_score) {
        this.average_evaluate_score = average_evaluate_score;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getComplete_order_num() {
        return complete_order_num;
    }

    public void setComplete_order_num(int complete_order_num) {
        this.complete_order_num = complete_order_num;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getEvaluateListTotal() {
        return evaluateListTotal;
    }

    public void setEvaluateListTotal(int evaluateListTotal) {
        this.evaluateListTotal = evaluateListTotal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public void setItem_pic(String item_pic) {
        this.item_pic = item_pic;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPart_activity() {
        return part_activity;
    }

    public void setPart_activity(int part_activity) {
        this.part_activity = part_activity;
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

    public double getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(double promote_price) {
        this.promote_price = promote_price;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object, and
     * evaluateListTotal is not adjusted along with them.
     */
    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public String getDescribe_url() {
        return describe_url;
    }

    public void setDescribe_url(String describe_url) {
        this.describe_url = describe_url;
    }

    public String getPrice_describe() {
        return price_describe;
    }

    public void setPrice_describe(String price_describe) {
        this.price_describe = price_describe;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Describes one evaluation entry. Its Parcel constructor is declared before CREATOR, which
     * works because CREATOR only calls it when a Parcel is read.
     */
    public static class EvaluateListBean implements Parcelable {

        private int id; //评价id
        private int is_top; //是否为置顶评价 1 置顶 2 非置顶
        private int order_id; //订单id
        private int relate_id; //关联商品ID
        private int status; //状态 1上架 2 下架
        private int stu_id; //学生id
        /**
         * A long moved with readLong and writeLong, so its type must change in both places at
         * once.
         */
        private long create_time; //创建时间
        private double grade; //评分
        private String abroadGoodsName;
        private String grade_content; //留言
        private String nick_name;//用户
        /**
         * Kept as one raw string and never split here, so a value such as "a.jpg*b.jpg" stays
         * whole until a caller splits it.
         */
        private String pic; //评价图片路径，多张图片以*号分割

        /**
         * Reads 12 values in the sequence writeToParcel writes them, which matches the constructor
         * parameters rather than the field declarations above; a mismatch between the two methods
         * misaligns every value after it.
         */
        protected EvaluateListBean(Parcel in) {
            abroadGoodsName = in.readString();
            create_time = in.readLong();
            grade = in.readDouble();
            grade_content = in.readString();
            id = in.readInt();
            is_top = in.readInt();
            nick_name = in.readString();
            order_id = in.readInt();
            pic = in.readString();
            relate_id = in.readInt();
            status = in.readInt();
            stu_id = in.readInt();
        }

        public static final Creator<EvaluateListBean> CREATOR = new Creator<EvaluateListBean>() {
            @Override
            public EvaluateListBean createFromParcel(Parcel in) {
                // Hands the Parcel to the protected constructor above.
                return new EvaluateListBean(in);
            }

            @Override
            public EvaluateListBean[] newArray(int size) {
                return new EvaluateListBean[size];
            }
        };

        /**
         * Leaves ids, flags and grade at 0 and every string null until setters fill them.
         */
        public EvaluateListBean() {
        }

        /**
         * Six of the parameters are ints (id, is_top, order_id, relate_id, status, stu_id), so
         * swapping any two of them compiles but stores the values in the wrong fields.
         */
        public EvaluateListBean(String abroadGoodsName, long create_time, double grade, String grade_content, int id, int is_top, String nick_name, int order_id, String pic, int relate_id, int status, int stu_id) {
            this.abroadGoodsName = abroadGoodsName;
            this.create_time = create_time;
            this.grade = grade;
            this.grade_content = grade_content;
            this.id = id;
            this.is_top = is_top;
            this.nick_name = nick_name;
            this.order_id = order_id;
            this.pic = pic;
            this.relate_id = relate_id;
            this.status = status;
            this.stu_id = stu_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(abroadGoodsName);
            dest.writeLong(create_time);
            dest.writeDouble(grade);
            dest.writeString(grade_content);
            dest.writeInt(id);
            dest.writeInt(is_top);
            dest.writeString(nick_name);
            dest.writeInt(order_id);
            dest.writeString(pic);
            dest.writeInt(relate_id);
            dest.writeInt(status);
            dest.writeInt(stu_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAbroadGoodsName() {
            return abroadGoodsName;
        }

        public void setAbroadGoodsName(String abroadGoodsName) {
            this.abroadGoodsName = abroadGoodsName;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public double getGrade() {
            return grade;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public String getGrade_content() {
            return grade_content;
        }

        public void setGrade_content(String grade_content) {
            this.grade_content = grade_content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getRelate_id() {
            return relate_id;
        }

        public void setRelate_id(int relate_id) {
            this.relate_id = relate_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStu_id() {
            return stu_id;
        }

        /**
         * Setters store values without range checks, so an is_top or status outside the documented
         * codes is kept and parceled unchanged.
         */
        public void setStu_id(int stu_id) {
            this.stu_id = stu_id;
        }
    }
}
