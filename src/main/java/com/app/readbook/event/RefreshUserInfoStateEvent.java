/*
 * Empty LiveEventBus event; subscribers match it by class.
 */
package com.app.readbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class RefreshUserInfoStateEvent implements LiveEvent {
}
