// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): called members only.
package com.chad.library.adapter.base.entity;

/** An entry of a sectioned list: a header (isHeader, header) or an item (t). */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
