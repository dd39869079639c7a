/*
 * Declares an empty package-private class with no members.
 */
package com.netease.ntesci.view;

class UnusedStub {
}
