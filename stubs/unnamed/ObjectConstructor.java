// Stand-in for Gson's ObjectConstructor (com.google.gson.internal).
package unnamed;

public interface ObjectConstructor {
    Object construct();
}
