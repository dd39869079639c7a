/*
 * Completes the full user-info fetch for MineFragment. It hides the shared progress dialog and, on
 * result code 100 with non-null info, makes that info the fragment's userInfo and redraws name and
 * avatar.
 */
package com.netease.ntesci.home;

import com.net.http.HttpError;
import com.netease.ntesci.model.UserInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.UserInfoResponse;

class UserInfoLoadListener implements BaseService.HttpServiceListener
{

    UserInfoLoadListener(final MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(final Object result, final HttpError error)
    {
        // The cast is unchecked, so the service must deliver a UserInfoResponse or null.
        handleUserInfo((UserInfoResponse) result, error);
    }

    public void handleUserInfo(final UserInfoResponse userInfoResponse, final HttpError error)
    {
        fragment.hideProgress();

        // The error argument is not read. Any failure only hides the dialog and leaves the
        // fragment's empty userInfo in place.
        if (userInfoResponse != null && userInfoResponse.getResultCode() == 100)
        {
            if (userInfoResponse.getInfo() != null) {
                UserInfo userInfo = userInfoResponse.getInfo();
                fragment.userInfo = userInfo;
                fragment.showUserInfo(userInfo);
            }
        }
    }

    final MineFragment fragment;
}
