/*
 * Named token holding either a string value or a double number, typed by an int code. Equality and
 * hashing use name, type, number and value together.
 */
package unnamed;

import java.util.Objects;

public final class NumericToken {
    public final String name;
    public final int type;
    public final String value;
    public final double number;

    public NumericToken(int type, String name, String value) {
        // Type 1 requires a value that starts with 0x or 0X, while other types accept any value;
        // number stays 0.0.
        PermissionHelper.checkArgument(type != 1 || value.startsWith("0x") || value.startsWith("0X"));
        this.name = name;
        this.type = type;
        this.value = value;
        this.number = 0.0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        NumericToken numericToken = object instanceof NumericToken ? (NumericToken)object : null;
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0.
        return numericToken != null && this.type == numericToken.type && Double.compare(this.number, numericToken.number) == 0 && this.name.equals(numericToken.name) && Objects.equals(this.value, numericToken.value);
    }

    @Override
    public final int hashCode() {
        Object[] objectArray = new Object[]{this.name, this.type, this.number, this.value};
        return Objects.hash(objectArray);
    }

    public NumericToken(String name, double number) {
        this.name = name;
        // This constructor always uses type 2 and sets no string value.
        this.type = 2;
        this.number = number;
        this.value = null;
    }
}
