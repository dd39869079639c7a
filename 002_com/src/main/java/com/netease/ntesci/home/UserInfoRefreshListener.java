/*
 * Completes the user-info fetch started for third-party logins. It hides the shared progress
 * dialog and, on result code 100 with non-null info, copies only the deliver value into the
 * fragment's existing userInfo, leaving name and avatar as drawn from preferences.
 */
package com.netease.ntesci.home;

import com.net.http.HttpError;
import com.netease.ntesci.model.UserInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.UserInfoResponse;

class UserInfoRefreshListener implements BaseService.HttpServiceListener
{

    UserInfoRefreshListener(final MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(final Object result, final HttpError error)
    {
        handleUserInfo((UserInfoResponse) result, error);
    }

    public void handleUserInfo(final UserInfoResponse userInfoResponse, final HttpError error)
    {
        fragment.hideProgress();

        if (userInfoResponse != null && userInfoResponse.getResultCode() == 100)
        {
            if (userInfoResponse.getInfo() != null) {
                UserInfo userInfo = userInfoResponse.getInfo();
                // Writes into the object created by the last refreshUserInfo, so the next refresh,
                // which replaces that object, drops this value.
                fragment.userInfo.setDeliver(userInfo.getDeliver());
            }
        }
    }

    final MineFragment fragment;
}
