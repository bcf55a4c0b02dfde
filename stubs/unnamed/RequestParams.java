// Stand-in for Play Billing's QueryPurchasesParams (its product type).
package unnamed;

public final class RequestParams {
    public final String productType;

    public RequestParams(String productType) {
        this.productType = productType;
    }
}
