/*
 * Routes swipe menu taps on gas card record rows. Index 0, the only item RecordSwipeMenuCreator
 * adds, calls loadOrderStatus with the row position. Other indexes are ignored.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.view.scrollerdelete.SwipeMenu;
import com.netease.ntesci.view.scrollerdelete.SwipeMenuClickListener;

class SwipeMenuItemClickListener implements SwipeMenuClickListener {
        final GasCardRecordActivity activity;
        SwipeMenuItemClickListener(GasCardRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMenuItemClick(int position, SwipeMenu menu, int index) {

            switch (index) {
                // delete
                case 0:
                    activity.loadOrderStatus(position);
                    break;
            }
        }
    }
