// Stand-in for the ad SDK's internal reporter of overlay events: reported events are kept in order.
package x5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverlayEventReporter {
    public String sessionToken;
    public Object session;
    public boolean overlayOpen;
    public final List<String> events = new ArrayList<>();

    public void reportEvent(String event) {
        events.add(event);
    }

    public void reportEventWithParams(String event, Map<String, String> params) {
        events.add(event + params);
    }
}
