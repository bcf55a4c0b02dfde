// Stand-in for Play Billing's UserChoiceDetails.Product, under its app-given name.
package unnamed;

public class ProductItem {
    public final String productId;
    public final String offerToken;
    public final String productType;

    public ProductItem(String productId, String offerToken, String productType) {
        this.productId = productId;
        this.offerToken = offerToken;
        this.productType = productType;
    }
}
