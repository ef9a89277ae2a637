/*
 * Lists the stroke operations an erase path entry can carry, with NONE as the entry's default.
 */
package me.selnotec.imaging.view.image.erase;

import enums.EnumEntryList;

import androidx.annotation.Keep;

import util.EnumEntryLists;

@Keep
public  enum OptionType {
    ERASE,SMEAR_COLOR,SMEAR_IMG,NONE;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
