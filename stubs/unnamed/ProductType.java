// Stand-in for in_app_purchase_android's Pigeon PlatformProductType, under its app-given name.
package unnamed;

public enum ProductType {
    INAPP,
    SUBS
}
