/*
 * Fixed tables and options that other code reads, including a byte key built from text in the
 * platform charset. The four status arrays are parallel, so one index gives a status's text,
 * colour, tag background and date background.
 */
package com.netease.ntesci.account;

import com.netease.ntesci.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Constants shared by screens: the policy-status badges (indexed by status), the image options
 * for remote pictures, and the fixed part of the registration key.
 */
public class AppConstants {
    /** Badge texts, by policy status. */
    public static final int[] buttonIds = { R.string.status_unpay, R.string.status_underline,
            R.string.status_pay, R.string.status_accept, R.string.status_unaccept,
            R.string.status_money_back, R.string.status_fail, R.string.status_close,
            R.string.status_check };
    /**
     * Must keep the length and order of buttonIds. Index 2, status_pay, is green with a
     * low-priority tag and a valid-date background; index 0, status_unpay, is red with a
     * high-priority tag and an expired one.
     */
    public static final int[] colorIds = { R.color.color_std_red, R.color.color_std_red,
            R.color.color_std_green, R.color.color_std_green, R.color.color_std_red,
            R.color.color_std_grey, R.color.color_std_red, R.color.color_std_grey,
            R.color.color_std_blue };
    public static final int[] drawableIdsFirst = { R.drawable.tag_background_priority_high,
            R.drawable.tag_background_priority_high, R.drawable.tag_background_priority_low,
            R.drawable.tag_background_priority_low, R.drawable.tag_background_priority_high,
            R.drawable.tag_background_priority_low, R.drawable.tag_background_priority_high,
            R.drawable.tag_background_priority_low, R.drawable.tag_background_priority_low };
    public static final int[] drawableIdsSecond = { R.drawable.expired_bg, R.drawable.expired_bg,
            R.drawable.valid_date_bg, R.drawable.valid_date_bg, R.drawable.expired_bg,
            R.drawable.valid_date_bg, R.drawable.expired_bg, R.drawable.valid_date_bg,
            R.drawable.valid_date_bg };

    /**
     * Built once and shared by every caller; pictures are cached in memory and on disk, so a
     * repeated load can skip fetching.
     */
    public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /** 24 bytes, mixed with the request stamp into the DESede key of reg0/reg1 login.json. */
    public static final byte[] key = "ldchexian.regauth.key.v1".getBytes();
}
