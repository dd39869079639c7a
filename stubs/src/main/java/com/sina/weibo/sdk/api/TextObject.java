// Stand-in for the Sina Weibo SDK 3.x TextObject (no registry serves the SDK): text to share.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
