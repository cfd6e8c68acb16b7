package app.utils;

/**
 * One product row of the premium page: its SKU and id, title, message, price and product
 * details.
 */
public final class ProductItem {
    public final String sku;
    public final String id;
    public final String title;
    public final String message;
    public final String price;
    public final j3.p_2 details;

    public ProductItem(String sku, String id, String title, String message, String price, j3.p_2 details) {
        this.sku = sku;
        this.id = id;
        this.title = title;
        this.message = message;
        this.price = price;
        this.details = details;
    }
}
