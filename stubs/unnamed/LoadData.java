// Stand-in for Media3's MediaLoadData, under its app-given name.
package unnamed;

public class LoadData {
    public final int dataType;

    public LoadData(int dataType) {
        this.dataType = dataType;
    }
}
