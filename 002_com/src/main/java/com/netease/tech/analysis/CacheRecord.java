/*
 * Plain name-value pair with a package-private retry counter.
 */
package com.netease.tech.analysis;

public class CacheRecord {

    public String name;

    public String value;

    int retryCount;
}
