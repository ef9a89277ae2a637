package iapcallback;

/** Whether the billing service supports a feature that subscriptions need. */
public interface SubscribeSupportCallback {
    void onSubscribeSupport(boolean success);
}
