/*
 * An abstract pair that callers subclass inline; StringUtils.handleCarIntent calls exactly one of
 * the two for each reply.
 */
package com.common.util;

/**
 * Outcome of a step that either succeeds or fails, such as saving a chosen vehicle.
 */
public abstract class ActionCallback {
    public abstract void onSuccess();

    public abstract void onFailure();
}
