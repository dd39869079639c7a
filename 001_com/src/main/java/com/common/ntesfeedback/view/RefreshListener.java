/*
 * Receives the RefreshableView that fired, so the handler can call its finishRefresh once its work
 * is done.
 */
package com.common.ntesfeedback.view;

public interface RefreshListener {
    void onRefresh(RefreshableView view);
}
