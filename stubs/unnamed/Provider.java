// Stand-in for Gson's ObjectConstructor (com.google.gson.internal), under its obfuscated name.
package unnamed;

public interface Provider {
    Object create();
}
