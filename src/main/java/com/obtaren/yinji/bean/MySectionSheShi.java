/*
 * A sectioned-list row whose item is a whole ArrayList of Strings; the boolean-and-String
 * constructor instead builds a titled header.
 */
package com.obtaren.yinji.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;

public class MySectionSheShi extends SectionEntity<ArrayList<String>> {
    public MySectionSheShi(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySectionSheShi(ArrayList<String> t) {
        super(t);
    }
}
