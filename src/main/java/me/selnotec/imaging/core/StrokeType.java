/*
 * Lists the stroke styles, with NONE last. getEntries returns a list of the constants, built once
 * in declaration order.
 */
package me.selnotec.imaging.core;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import entries.EnumEntriesUtil;

@Keep
public enum StrokeType {
    STROKE_LINE,//实线画笔的
    STROKE_DASH,
    STROKE_BORDER, //边框
    STROKE_LEFT_TRANSE, //左侧透色
    STROKE_BROKEN,
    NONE;

    /**
     * Built once from values() when the class initializes, so getEntries hands back the same list
     * object on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesUtil.fromValues(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
