/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.netease.ntesci.adapter;

class UnusedPlaceholder {
}
