// Stand-in for shared_preferences_android's Pigeon enum StringListLookupResultType (io.flutter.plugins.sharedpreferences).
package io.flutter.plugins.sharedpreferences;

public enum StringListLookupResultType {
    PLATFORM_ENCODED(0),
    JSON_ENCODED(1),
    UNEXPECTED_STRING(2);

    public static final Companion Companion = new Companion();
    private final int raw;

    StringListLookupResultType(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return raw;
    }

    public static final class Companion {
        private Companion() {
        }

        public final StringListLookupResultType ofRaw(int raw) {
            for (StringListLookupResultType value : values()) {
                if (value.raw == raw) return value;
            }
            return null;
        }
    }
}
