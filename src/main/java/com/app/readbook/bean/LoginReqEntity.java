/*
 * Login result: two public fields and no accessors.
 */
package com.app.readbook.bean;

/**
 * 书城服务器登录的结果：token 和用户
 */
public class LoginReqEntity {
    public String token;
    public UserInfo user;
}
