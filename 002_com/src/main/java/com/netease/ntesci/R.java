package com.netease.ntesci;

public final class R {
    public R() {}
}
