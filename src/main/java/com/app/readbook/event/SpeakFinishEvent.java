/*
 * Empty event that MySyntherizer posts when an utterance ends.
 */
package com.app.readbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class SpeakFinishEvent implements LiveEvent {
}
