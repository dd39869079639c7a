/*
 * Builds the swipe menu for each gas card record row with a single delete item. The item has a red
 * background and a width of 90 dp, which the activity converts to pixels. Its title is the delete
 * string in white at size 18. It is the only item added, so it sits at index 0, which
 * SwipeMenuItemClickListener handles.
 */
package com.netease.ntesci.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.netease.ntesci.R;
import com.netease.ntesci.view.scrollerdelete.SwipeMenu;
import com.netease.ntesci.view.scrollerdelete.SwipeMenuItem;

class RecordSwipeMenuCreator implements com.netease.ntesci.view.scrollerdelete.SwipeMenuCreator {
        final GasCardRecordActivity activity;
        RecordSwipeMenuCreator(GasCardRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCreateMenu(SwipeMenu swipeMenu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    activity.getApplicationContext());
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF4,
                    0x56, 0x56)));
            // set item width
            deleteItem.setWidth(activity.dp2px(90));
            deleteItem.setTitle(activity.getApplicationContext().getResources().getString(R.string.delete));
            deleteItem.setTitleSize(18);
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            swipeMenu.addMenuItem(deleteItem);
        }
    }
