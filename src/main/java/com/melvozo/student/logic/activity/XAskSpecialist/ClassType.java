/*
 * Lists the five question categories, each with a numeric type, a Chinese label, a short
 * description and the id of its radio button. Static lookups find a category by type number or by
 * label, or map a type number to its radio button id.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import androidx.annotation.IdRes;

import com.melvozo.student.R;

public enum ClassType {
    CLASS1(1, "志愿填报", "专业处理高考志愿填报相关问题", R.id.radioButton1),
    CLASS2(2, "自主招生", "自主招生领域有不懂的就问我们吧！", R.id.radioButton2),
    CLASS3(3, "艺考招生", "艺术特长生、未来的大明星们，快来这里~", R.id.radioButton3),
    CLASS4(4, "学习指导", "咨询数理化文史地，学习方法~", R.id.radioButton4),
    CLASS5(5, "学科专业", "不知道选什么专业？什么学科？问我就好！", R.id.radioButton5);

    public static final String TAG = "ClassType";
    private String key;
    private int type;
    private int id;
    private String desc;

    ClassType(int type, String key, String desc, @IdRes int id) {
        this.type = type;
        this.key = key;
        this.id = id;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Despite the parameter name this matches on the type number and returns the radio button id,
     * for example 3 gives R.id.radioButton3; an unknown number gives 0.
     */
    public static int getByKey(int key) {
        int id = 0;
        for (ClassType classType : ClassType.values()) {
            if (classType.getType() == key) {
                id = classType.getId();
                break;
            }
        }
        return id;
    }

    /**
     * Matches on the label, such as "艺考招生"; an unknown label or null returns null, because
     * equals(null) is false.
     */
    public static ClassType getTypeByKey(String key) {
        for (ClassType classType : ClassType.values()) {
            if (classType.getKey().equals(key)) {
                return classType;
            }
        }
        return null;
    }

    /**
     * Linear scan over the five values; returns null when no type matches.
     */
    public static ClassType getType(int type) {
        for (ClassType classType : ClassType.values()) {
            if (classType.getType() == type) {
                return classType;
            }
        }
        return null;
    }
}
