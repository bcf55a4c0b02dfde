// Stand-in for in_app_purchase_android's Pigeon PlatformUserChoiceDetails, under its app-given name.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlternativeBillingDetails {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final ArrayList products;

    public AlternativeBillingDetails(String originalExternalTransactionId, String externalTransactionToken, ArrayList products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }

    public List toList() {
        return Arrays.asList(originalExternalTransactionId, externalTransactionToken, products);
    }

    static AlternativeBillingDetails fromList(List list) {
        // Copies the product list into a new ArrayList, where Pigeon's generated fromList casts
        // the list it is given.
        return new AlternativeBillingDetails((String) list.get(0), (String) list.get(1), new ArrayList((List) list.get(2)));
    }
}
