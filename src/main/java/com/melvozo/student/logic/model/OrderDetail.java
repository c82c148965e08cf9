/*
 * Plain holder pairing an IndentSummaryModel with a processing time, evaluation text and
 * evaluation score. It has only the implicit no-arg constructor and getter/setter pairs, and makes
 * no checks.
 */
package com.melvozo.student.logic.model;

public class OrderDetail {
    /**
     * A long, stored and returned unchanged; 0 until set.
     */
    private long process_time;
    private IndentSummaryModel order;
    private String evaluate_content;
    /**
     * A float with no range check; any value, including negative, is kept as given.
     */
    private float evaluate_score;

    public long getProcess_time() {
        return process_time;
    }

    public void setProcess_time(long process_time) {
        this.process_time = process_time;
    }

    public IndentSummaryModel getOrder() {
        return order;
    }

    public void setOrder(IndentSummaryModel order) {
        this.order = order;
    }

    public String getEvaluate_content() {
        return evaluate_content;
    }

    public void setEvaluate_content(String evaluate_content) {
        this.evaluate_content = evaluate_content;
    }

    public float getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(float evaluate_score) {
        this.evaluate_score = evaluate_score;
    }
}
