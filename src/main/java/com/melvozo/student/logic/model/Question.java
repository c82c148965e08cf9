/*
 * Holds a list of Answer objects, two Strings and two boolean fields with get/set methods. It is
 * parceled by ModelParcel as one JSON string, which CREATOR parses back into a new Question.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Question implements Parcelable {
    /**
     * getAnswers returns this same list object, so changes a caller makes to it show up in the
     * record; it is null until set or parsed.
     */
    private List<Answer> answers;
    private String id;
    private String question;
    private boolean answer;
    private boolean isAnswer;

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public boolean isIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole record, list included, is passed to JsonUtils.toJson and written as one
        // string.
        ModelParcel.write(dest, this);
    }

    /**
     * Reads that one string and parses it into a new Question; the read must stay paired with the
     * single write above.
     */
    public static final Creator<Question> CREATOR = ModelParcel.creator(Question.class);
}
