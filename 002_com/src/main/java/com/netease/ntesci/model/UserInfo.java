/*
 * Profile object that can be serialized whole, including its deliver field.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Profile of the user. */
public class UserInfo implements Serializable {
    /**
     * Fixed so that serialized profiles still read back after compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;
    private String account;
    private String nickname;
    private String avatar;
    /**
     * This field is serialized with the profile, so a non-null Deliver must be Serializable or
     * writing fails.
     */
    private Deliver deliver;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public Deliver getDeliver() { return deliver; }
    public void setDeliver(Deliver deliver) { this.deliver = deliver; }
}
