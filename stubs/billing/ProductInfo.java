/*
 * Stand-in for the billing wrapper's product details (see BillingManager): the product id and its
 * price text.
 */
package billing;

public class ProductInfo {
    public String productId;
    public String price;
}
