/*
 * Write-only record of an id, a name, an int numbers and a price string; numbers stays 0 until
 * setNumbers is called.
 */
package com.obtaren.yinji.bean;

public class GbDetailRequest {
    private String id;
    private String name;
    private int numbers;
    private String price;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
