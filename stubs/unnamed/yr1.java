// Stand-in for kotlin.Pair under its obfuscated name: p is first, q is second.
package unnamed;

public class yr1 {
    public final Object p;
    public final Object q;

    public yr1(Object first, Object second) {
        this.p = first;
        this.q = second;
    }

    public final Object getFirst() {
        return p;
    }

    public final Object getSecond() {
        return q;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof yr1 && d21.a(p, ((yr1) o).p) && d21.a(q, ((yr1) o).q);
    }

    @Override
    public int hashCode() {
        return (p == null ? 0 : p.hashCode()) * 31 + (q == null ? 0 : q.hashCode());
    }

    @Override
    public String toString() {
        return "(" + p + ", " + q + ")";
    }
}
