// Stand-in for the jiguang analytics SDK's CountEvent (only what this app uses).
package cn.jiguang.analytics.android.api;

public class CountEvent {
    private final String eventId;

    public CountEvent(String eventId) { this.eventId = eventId; }

    public String getEventId() { return eventId; }
}
