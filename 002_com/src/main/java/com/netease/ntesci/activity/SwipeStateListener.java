/*
 * Swipe state callback for the gas card record list whose start and end hooks are both empty, so
 * swiping a row does no extra work in the activity.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.view.scrollerdelete.SwipeStateCallback;

class SwipeStateListener implements SwipeStateCallback {
        final GasCardRecordActivity activity;
        SwipeStateListener(GasCardRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSwipeStart(int position) {

        }

        @Override
        public void onSwipeEnd(int position) {

        }
    }
