/*
 * Mutable record pairing scalar fields with three lists: answerList of SpeciaServicePro entries,
 * and onLineProduct and offLineProduct of SpeciaService items. Scalar fields include name,
 * province, intro, answer price, photo and two counts. Every field is reached only through its own
 * getter and setter pair, which neither validate nor copy. Lists are stored and returned by
 * reference, so later changes a caller makes to a list it passed in, or to one it got back, show
 * up here. Until set, object fields are null and numeric fields are zero.
 */
package com.melvozo.student.logic.model;

import java.util.ArrayList;
import java.util.List;

public class SpeciaInfo {
    private String a_word_intro;
    private double answer_price;
    private int id;
    private String name;
    private String province;
    private String serviceNote;
    private String time_online;
    /**
     * Element type differs from the two product lists below, so answers and products cannot be
     * mixed in one list.
     */
    private List<SpeciaServicePro> answerList;
    /**
     * The online and offline lists share the SpeciaService type, so only the field an item sits in
     * tells the two apart.
     */
    private List<SpeciaService>  onLineProduct;//线上商品列表
    private List<SpeciaService>  offLineProduct;//线下商品列表
    /**
     * Declared as the concrete ArrayList rather than List, so its setter accepts only an ArrayList
     * and its getter hands back that same instance.
     */
    private ArrayList<Integer> questionTypeList;
    /**
     * Both counts are plain ints with no lower bound kept here; any value passed to a setter,
     * negative included, is stored as given.
     */
    private int answer_count;//解答数量
    private int praise_count;//点赞数
    private String photo;


    public ArrayList<Integer> getQuestionTypeList() {
        return questionTypeList;
    }

    public void setQuestionTypeList(ArrayList<Integer> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getA_word_intro() {
        return a_word_intro;
    }

    public void setA_word_intro(String a_word_intro) {
        this.a_word_intro = a_word_intro;
    }

    public double getAnswer_price() {
        return answer_price;
    }

    public void setAnswer_price(double answer_price) {
        this.answer_price = answer_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getServiceNote() {
        return serviceNote;
    }

    public void setServiceNote(String serviceNote) {
        this.serviceNote = serviceNote;
    }

    public String getTime_online() {
        return time_online;
    }

    public void setTime_online(String time_online) {
        this.time_online = time_online;
    }

    public List<SpeciaServicePro> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<SpeciaServicePro> answerList) {
        this.answerList = answerList;
    }
    public List<SpeciaService> getOnLineProduct() {
        return onLineProduct;
    }

    public void setOnLineProduct(List<SpeciaService> onLineProduct) {
        this.onLineProduct = onLineProduct;
    }

    public List<SpeciaService> getOffLineProduct() {
        return offLineProduct;
    }

    public void setOffLineProduct(List<SpeciaService> offLineProduct) {
        this.offLineProduct = offLineProduct;
    }
}
