/*
 * A single callback with no arguments; the implementer reads Bimp.previewList itself.
 */
package com.common.ntesfeedback.sendpicture;

/** Told when pictures are waiting in Bimp.previewList to be sent. */
public interface BimpLoadCallback {
    void onBimpLoaded();
}
