/*
 * Serializable type with no data fields. Only its fixed serialVersionUID is declared.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Feature block of the home page payload; the app reads nothing from it. */
public class Feature implements Serializable {
    private static final long serialVersionUID = 1L;
}
