/*
 * Plain holder of a QQ profile with one getter and one setter per field, so the caller fills it
 * field by field before using it to log in.
 */
package com.app.readbook.bean;

/**
 * QQ 登录得到的用户资料，用来登录书城服务器
 */
public class LoginReqUserInfo {
    private String nickname;
    /**
     * Gender is an int code; nothing here limits its range.
     */
    private int gender_type;
    private String figureurl_2;
    private String figureurl_qq_2;
    /**
     * unionid and openid are stored separately, and nothing here checks that either one is set.
     */
    private String unionid;
    private String openid;

    public String getNickname() {
        return nickname;
    }

    public int getGender_type() {
        return gender_type;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender_type(int gender_type) {
        this.gender_type = gender_type;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
