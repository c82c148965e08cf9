package com.melvozo.student.logic.model;

/**
 * The legacy answer shape: {"CODE": 1 (done) or 0 (refused), "msg": text, "data": any JSON,
 * "total": count of a paged list}. data is kept as its JSON text; callers parse it again.
 */
public class ApiModel {
    private int CODE;
    private String msg;
    private String data;
    private int total;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
