// Stand-in for the Sina Weibo SDK 3.x BaseMediaObject (no registry serves the SDK): the base of a shared content object.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
