/*
 * A sectioned-list row: the boolean-and-String constructor builds a header with a title, and the
 * other wraps one HotelInfoMap.
 */
package com.obtaren.yinji.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyCzjdSection extends SectionEntity<HotelInfoMap> {
    public MyCzjdSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyCzjdSection(HotelInfoMap t) {
        super(t);
    }
}
