// Stand-in for Gson's TypeAdapterFactory under its obfuscated name.
package unnamed;

public interface es2 {
    ds2 create(xu0 gson, kt2 type);
}
