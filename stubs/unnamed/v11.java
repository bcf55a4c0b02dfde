// Stand-in for kotlin's IntRange (first..last, step 1) under its obfuscated name.
package unnamed;

public class v11 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public v11(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public u11 iterator() {
        return new u11(first, last, 1);
    }
}
