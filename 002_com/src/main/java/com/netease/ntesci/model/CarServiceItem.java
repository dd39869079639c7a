/*
 * Empty serializable type whose fixed serialVersionUID keeps its stored form compatible.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Item of the car service block; the app reads nothing from it. */
public class CarServiceItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
