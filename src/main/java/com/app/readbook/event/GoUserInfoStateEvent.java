package com.app.readbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 切换首页 tab：1 我的，2 书城，3 分类，4 书架
 */
public class GoUserInfoStateEvent implements LiveEvent {
    /**
     * Only 1 to 4 are given a meaning.
     */
    public int type;

    public GoUserInfoStateEvent(int type) {
        this.type = type;
    }
}
