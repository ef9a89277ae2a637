/*
 * Makes sure a "beauty" folder exists under the app cache directory, which happens once when the
 * class is first loaded.
 */
package com.ga.editor.basecommon.baseUtil;

import lib.commons.utils.AppContext;

import java.io.File;

import strings.StringUtils;

public final class FileUtil {
    /**
     * Reading INSTANCE loads the class, which runs the folder setup below.
     */
    public static final FileUtil INSTANCE = new FileUtil();
    static {
        AppContext appContext = AppContext.INSTANCE;
        String path = StringUtils.concat(AppContext.getContext().getCacheDir().getAbsolutePath(), "/beauty");
        try {
            File file = new File(path);
            // mkdirs also creates missing parents, and an existing folder is left as it is.
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private FileUtil() {}
}
