/*
 * Base class for list entries; each subclass reports one of the three level codes below from
 * getType.
 */
package com.uf1688.mylibrary.adapter;

public abstract class SectionItem {
    /** 一级目录 */
    public static final int TYPE_GRAND = 1002;
    /** 二级目录 */
    public static final int TYPE_PARENT = 1003;
    /** 二级目录的子itme */
    public static final int TYPE_CHILD = 1004;

    public abstract int getType();
}
