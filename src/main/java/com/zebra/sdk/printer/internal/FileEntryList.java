/*
 * Wraps a growable list of file properties. getEntries hands out the live list itself, so a caller
 * that removes from it changes this object.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.printer.FileProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FileEntryList {
    List<FileProperties> entries = new ArrayList<FileProperties>();

    public void add(FileProperties f) {
        entries.add(f);
    }

    public void addAll(Collection<? extends FileProperties> list){
        entries.addAll(list);
    }

    public List<FileProperties> getEntries() {
        return entries;
    }
}
