/*
 * Holds two text values, process and regulations, with plain getters and setters; unlike the other
 * model types here, it is not Parcelable.
 */
package com.melvozo.student.logic.model;

public class RecruitRegulations {

    private String process;
    private String regulations;
    public String getRegulations() {
        return regulations;
    }

    public void setRegulations(String regulations) {
        this.regulations = regulations;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }
}
