/*
 * Rows for a sectioned list; PinyinComparator orders them by getSectionIndex, putting named groups
 * ahead of letters.
 */
package com.netease.ntesci.model;

import java.util.Comparator;

/** Row of an A-Z list: a name under a section (an initial letter, or a named group such as hot items). */
public class SortModel {
    private String name;
    private String sectionName;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSectionName() { return sectionName; }
    public void setSectionName(String sectionName) { this.sectionName = sectionName; }

    /** Place of the section's letter in A-Z (A is 0), or -1 for a named group. */
    public int getSectionIndex() {
        // Null, empty or multi-character names become 0, which is outside A-Z and so gives -1; "b"
        // upper-cases to 'B' and gives 1.
        char c = sectionName == null || sectionName.length() != 1 ? 0 : Character.toUpperCase(sectionName.charAt(0));
        return c >= 'A' && c <= 'Z' ? c - 'A' : -1;
    }

    /** Named groups first, in the order they were added, then the letters in order. */
    public static class PinyinComparator implements Comparator<SortModel> {
        public int compare(SortModel a, SortModel b) {
            int x = a.getSectionIndex(), y = b.getSectionIndex();
            // Two named groups tie at 0, so only a stable sort keeps their order; "C" against "A"
            // gives 2-0=2, which puts A first.
            return x < 0 || y < 0 ? (x < 0 ? (y < 0 ? 0 : -1) : 1) : x - y;
        }
    }
}
