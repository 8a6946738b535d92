/*
 * Plain holder for one point record: a name, a creation time and a point amount, all kept as
 * strings. It can be built empty and filled through setters, or filled in one step by the
 * three-argument constructor.
 */
package com.obtaren.yinji.bean;

public class PointDetailVoList {

    private String pointName;
    private String creatTime;
    private String point;

    public PointDetailVoList() {
    }

    /**
     * The arguments go in the order name, time, amount. All three are strings, so the compiler
     * will not catch two of them being swapped.
     */
    public PointDetailVoList(String pointName, String creatTime, String point) {
        this.pointName = pointName;
        this.creatTime = creatTime;
        this.point = point;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

}
