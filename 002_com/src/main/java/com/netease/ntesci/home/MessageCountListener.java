/*
 * Handles the unread-message count response for MineFragment. It shows a toast on failure, stores
 * the count on the fragment, and shows or hides both the message item's red dot and the main
 * activity badge.
 */
package com.netease.ntesci.home;

import android.widget.Toast;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.MessageCountResponse;

class MessageCountListener implements BaseService.HttpServiceListener
{

    MessageCountListener(final MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(final Object result, final HttpError error)
    {
        // The cast is unchecked, so the service must deliver a MessageCountResponse or null.
        handleMessageCount((MessageCountResponse) result, error);
    }

    public void handleMessageCount(final MessageCountResponse messageCountResponse, final HttpError error)
    {
        // The toast check and the update check are independent. A null response only toasts, an
        // error with a code-100 response both toasts and updates, and a non-100 response without
        // an error changes nothing.
        if (error != null || messageCountResponse == null)
        {
            Toast.makeText(fragment.getActivity(), R.string.tip_message_count_error, Toast.LENGTH_SHORT).show();
        }
        if (messageCountResponse != null && messageCountResponse.getResultCode() == 100)
        {
            fragment.messageCount = messageCountResponse.getCount();
            // Any count above 0 turns on the dot and the badge together, and 0 or less clears
            // both.
            if (fragment.messageCount > 0)
            {
                fragment.messageItem.setReddot(true);
                MainActivity.setBadgeVisible(true);
            }
            else
            {
                fragment.messageItem.setReddot(false);
                MainActivity.setBadgeVisible(false);
            }
        }
    }

    final MineFragment fragment;
}
