/*
 * Holds one page of evaluations as plain fields with getters and setters: count is the total and
 * evaluate the page's entries, each an EvaluateBean. Field names carry the snake_case spelling of
 * nick_name, grade_content and create_time, so renaming one changes the key that a name-based JSON
 * mapping looks for.
 */
package com.melvozo.student.logic.adapter;

import java.util.List;

/**
 * One page of an abroad adviser's evaluations (GENERATED-MODEL from the callers, parsed from the
 * answer's JSON by JsonUtils): the total count and the page's evaluations.
 */
public class LxGuWenPl {
    /**
     * An int, so it reads 0 when the answer never set it. It is the total, not the size of
     * evaluate.
     */
    private int count;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<EvaluateBean> evaluate;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<EvaluateBean> evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * One evaluation. Each field is a String except grade, and create_time is kept as text;
     * nothing here parses it.
     */
    public static class EvaluateBean {
        private String pic;
        private String nick_name;
        private String abroadGoodsName;
        /**
         * A double, so a fractional rating such as 4.5 survives the mapping.
         */
        private double grade;
        private String grade_content;
        private String create_time;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAbroadGoodsName() {
            return abroadGoodsName;
        }

        public void setAbroadGoodsName(String abroadGoodsName) {
            this.abroadGoodsName = abroadGoodsName;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
