// Stand-in for the jiguang analytics SDK: sends nothing; keeps each event in sentEvents and logs it.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JAnalyticsInterface {
    public static final List<CountEvent> sentEvents = new CopyOnWriteArrayList<>();

    public static void onEvent(Context context, CountEvent event) {
        sentEvents.add(event);
        Log.i("JAnalytics", "onEvent " + event.getEventId());
    }
}
