/*
 * A sectioned-list row: the boolean-and-String constructor builds a header, and the other wraps
 * one PointDetailVoList, the element type that PdDetail lists.
 */
package com.obtaren.yinji.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<PointDetailVoList> {
    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(PointDetailVoList t) {
        super(t);
    }
}
