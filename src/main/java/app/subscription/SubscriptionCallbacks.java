package app.subscription;

/**
 * The premium page as its view model sees it: reload the purchase state and the products.
 */
public interface SubscriptionCallbacks {

    void reloadSubscriptions();
}
