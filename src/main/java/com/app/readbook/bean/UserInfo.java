package com.app.readbook.bean;

/**
 * 书城用户；identity 大于 0 是 VIP，money 是余额
 */
public class UserInfo {
    public String user_id;
    public String nickname;
    public String avatar;
    public int identity;
    public int money;
    /**
     * Kept as the string sent; not parsed here.
     */
    public String vip_end;
}
