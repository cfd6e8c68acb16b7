package model;

/**
 * One stored subscription: its product id, plan name and expiry time.
 */
public final class SubscriptionDetail {
    public String productId;
    public String planName;
    public long expiryTime;
}
