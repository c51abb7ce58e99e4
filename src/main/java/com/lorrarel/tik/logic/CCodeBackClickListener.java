package com.lorrarel.tik.logic;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the files DebugLogManager uploads from a log folder: regular ".log" files, as
 * DebugLogger writes them.
 */
public class CCodeBackClickListener implements FileFilter {
    final DebugLogManager manager;

    CCodeBackClickListener(DebugLogManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean accept(File file) {
        return file != null && file.isFile() && file.getName().endsWith(".log");
    }
}
