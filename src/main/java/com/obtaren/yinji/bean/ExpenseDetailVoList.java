/*
 * Holds one expense line: a name, a detail text and an int type. Every field is a String or an
 * int, so an instance can be written whole with Java serialization.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class ExpenseDetailVoList implements Serializable {
    private String expenseName;
    private int type = 0;
    private String expenseDetail;

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpenseDetail() {
        return expenseDetail;
    }

    public void setExpenseDetail(String expenseDetail) {
        this.expenseDetail = expenseDetail;
    }
}
