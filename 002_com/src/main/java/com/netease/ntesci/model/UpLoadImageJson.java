package com.netease.ntesci.model;

/** Reply to an image upload. */
public class UpLoadImageJson extends BaseModelJson {
}
