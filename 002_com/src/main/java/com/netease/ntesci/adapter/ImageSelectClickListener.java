/*
 * Toggles the selection of one grid image when tapped. It keeps the check icon, the adapter's
 * selectedCount and selectedMap, and BitmapLoader.selectedPaths in step. Below the limit a tap
 * flips the item either way. At or above the limit a tap can only deselect, and a refused
 * selection sends message 0 to the adapter's handler.
 */
package com.netease.ntesci.adapter;

import android.os.Message;
import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.imageloader.BitmapLoader;
import com.netease.ntesci.imageloader.ImageItem;

class ImageSelectClickListener implements View.OnClickListener {

    final ImageSelectAdapter adapter;
    final int                position;
    final ImageItem          item;
    final ImageSelectViewHolder holder;

    ImageSelectClickListener(ImageSelectAdapter adapter, int position, ImageItem item, ImageSelectViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View paramView) {
        // Uses the stored path if its file exists, otherwise the thumbnail path if that file
        // exists, and otherwise null.
        String realPath = this.adapter.items.get(this.position).path;
        if (!this.adapter.fileExists(realPath)) {
            realPath = adapter.items.get(this.position).thumbnailPath;
            if (realPath == null || !this.adapter.fileExists(realPath)) {
                realPath = null;
            }
        }

        // Example with a limit of 9: at 8 selected, tapping an unselected image makes the count 9.
        // At 9, tapping another unselected image only sends the handler message.
        if (adapter.selectedCount < adapter.maxSelectCount) {
            // Flips the flag; the count listener, when set, is told the new total after each
            // change.
            item.selected = item.selected ? false : true;
            if (item.selected) {
                holder.checkView.setImageResource(R.drawable.icon_select_1);
                adapter.selectedCount++;
                if (adapter.selectListener != null) {
                    adapter.selectListener.onCountChanged(adapter.selectedCount);
                }
                adapter.selectedMap.put(realPath, realPath);
                BitmapLoader.selectedPaths.add(realPath);
            } else if (!item.selected) {
                holder.checkView.setImageResource(R.drawable.icon_select_0);
                adapter.selectedCount--;
                if (adapter.selectListener != null) {
                    adapter.selectListener.onCountChanged(adapter.selectedCount);
                }
                adapter.selectedMap.remove(realPath);
                BitmapLoader.selectedPaths.remove(realPath);
            }
        } else if (adapter.selectedCount >= adapter.maxSelectCount) {
            if (item.selected) {
                item.selected = item.selected ? false : true;
                holder.checkView.setImageResource(R.drawable.icon_select_0);
                adapter.selectedCount--;
                if (adapter.selectListener != null) {
                    adapter.selectListener.onCountChanged(adapter.selectedCount);
                }
                adapter.selectedMap.remove(realPath);
                BitmapLoader.selectedPaths.remove(realPath);
            } else {
                // Sends what-code 0 with no data to the handler the adapter was constructed with.
                Message.obtain(adapter.handler, 0).sendToTarget();
            }
        }
    }
}
