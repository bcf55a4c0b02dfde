// Stand-in for in_app_purchase_android's Pigeon PlatformUserChoiceProduct, under its app-given name.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ProductInfo {
    public final String id;
    public final String offerToken;
    public final ProductType type;

    public ProductInfo(String id, String offerToken, ProductType type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }

    public List toList() {
        return Arrays.asList(id, offerToken, type);
    }

    static ProductInfo fromList(List list) {
        return new ProductInfo((String) list.get(0), (String) list.get(1), (ProductType) list.get(2));
    }
}
