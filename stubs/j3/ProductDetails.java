// Stand-in for Google Play Billing: ProductDetails (readable name of j3.p_2).
package j3;

public class ProductDetails extends p_2 {
}
