/*
 * Wraps one history row: the two-argument constructor makes a date header holding its text, and
 * the other constructor makes a hotel row holding a SearchViewRes.
 */
package com.obtaren.yinji.mine.history;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.obtaren.yinji.bean.SearchViewRes;

public class MyHistorySection extends SectionEntity<SearchViewRes> {
    public MyHistorySection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public MyHistorySection(SearchViewRes t) {
        super(t);
    }
}
