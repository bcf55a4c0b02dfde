// Stand-in for an unidentified library holder under its obfuscated name: c holds its listener.
package unnamed;

public class wl2 {
    public Object c;

    public wl2(Object c) {
        this.c = c;
    }
}
