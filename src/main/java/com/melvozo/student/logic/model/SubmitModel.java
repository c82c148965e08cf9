/*
 * Holds a request payload as plain fields with setters and getters, plus two lists of nested
 * BallsEntity and OrdersEntity records. No method here computes, checks or converts anything: each
 * setter stores its argument as given and each getter returns it, so lists are shared by reference
 * with whoever set them.
 */
package com.melvozo.student.logic.model;

import java.util.List;

public class SubmitModel {

    private String random;
    private String gameType;
    /**
     * isTrace, traceWinStop and traceStopValue are ints rather than booleans, and the setters
     * accept any value, including negatives.
     */
    private int isTrace;
    private int traceWinStop;
    private int traceStopValue;
    /**
     * Time and money values are kept as Strings, so no parsing, rounding or arithmetic happens in
     * this class.
     */
    private String nowstopTime;
    private String ordersNumber;
    private String amount;
    private String onlyAmount;
    private List<BallsEntity> balls;
    private List<OrdersEntity> orders;

    public void setRandom(String random) {
        this.random = random;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setIsTrace(int isTrace) {
        this.isTrace = isTrace;
    }

    public void setTraceWinStop(int traceWinStop) {
        this.traceWinStop = traceWinStop;
    }

    public void setTraceStopValue(int traceStopValue) {
        this.traceStopValue = traceStopValue;
    }

    public void setNowstopTime(String nowstopTime) {
        this.nowstopTime = nowstopTime;
    }

    public void setOrdersNumber(String ordersNumber) {
        this.ordersNumber = ordersNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOnlyAmount(String onlyAmount) {
        this.onlyAmount = onlyAmount;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getBalls; null is
     * accepted and returned as null.
     */
    public void setBalls(List<BallsEntity> balls) {
        this.balls = balls;
    }

    public void setOrders(List<OrdersEntity> orders) {
        this.orders = orders;
    }

    public String getRandom() {
        return random;
    }

    public String getGameType() {
        return gameType;
    }

    public int getIsTrace() {
        return isTrace;
    }

    public int getTraceWinStop() {
        return traceWinStop;
    }

    public int getTraceStopValue() {
        return traceStopValue;
    }

    public String getNowstopTime() {
        return nowstopTime;
    }

    public String getOrdersNumber() {
        return ordersNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getOnlyAmount() {
        return onlyAmount;
    }

    public List<BallsEntity> getBalls() {
        return balls;
    }

    public List<OrdersEntity> getOrders() {
        return orders;
    }

    /**
     * Static nested, so it can be built without a SubmitModel instance; each one is an entry of
     * the balls list.
     */
    public static class BallsEntity {

        private int id;
        private String ball;
        private String type;
        /**
         * Counts and multipliers here are ints, while playBonus and playRebate are Strings; the
         * setters validate none of them.
         */
        private int moneyunit;
        private int multiple;
        private int num;
        private String playBonus;
        private String playRebate;
        private int restrictions;

        public void setId(int id) {
            this.id = id;
        }

        public void setBall(String ball) {
            this.ball = ball;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMoneyunit(int moneyunit) {
            this.moneyunit = moneyunit;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPlayBonus(String playBonus) {
            this.playBonus = playBonus;
        }

        public void setPlayRebate(String playRebate) {
            this.playRebate = playRebate;
        }

        public void setRestrictions(int restrictions) {
            this.restrictions = restrictions;
        }

        public int getId() {
            return id;
        }

        public String getBall() {
            return ball;
        }

        public String getType() {
            return type;
        }

        public int getMoneyunit() {
            return moneyunit;
        }

        public int getMultiple() {
            return multiple;
        }

        public int getNum() {
            return num;
        }

        public String getPlayBonus() {
            return playBonus;
        }

        public String getPlayRebate() {
            return playRebate;
        }

        public int getRestrictions() {
            return restrictions;
        }
    }

    /**
     * One entry of the orders list; its multiple field is independent of BallsEntity's field of
     * the same name.
     */
    public static class OrdersEntity {

        private String number;
        /**
         * A long, so values beyond the int range fit without overflow.
         */
        private long issueCode;
        private int multiple;

        public void setNumber(String number) {
            this.number = number;
        }

        public void setIssueCode(long issueCode) {
            this.issueCode = issueCode;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public String getNumber() {
            return number;
        }

        public long getIssueCode() {
            return issueCode;
        }

        public int getMultiple() {
            return multiple;
        }
    }
}
