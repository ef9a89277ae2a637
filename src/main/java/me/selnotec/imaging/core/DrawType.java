/*
 * Lists the kinds of drawing step a DrawPathEntry can be tagged with, with NONE as the untagged
 * default. getEntries returns a list of the constants.
 */
package me.selnotec.imaging.core;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import entries.EnumEntriesUtil;

@Keep
public enum DrawType {
    ERASE,
    SMEAR_COLOR,
    SMEAR_IMG,
    NONE;

    /**
     * Built once when the class initializes, so each call to getEntries returns the same list, in
     * declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesUtil.fromValues(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
