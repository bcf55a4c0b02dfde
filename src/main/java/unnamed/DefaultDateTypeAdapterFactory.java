package unnamed;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements es2 {
    @Override
  public final ds2 create(xu0 gson2, kt2 type2) {
    // Only exactly Date gets an adapter. Subclasses and other types get null, which declines them.
    if (type2.a != Date.class) return null;
        return new r40(q40.a);
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
