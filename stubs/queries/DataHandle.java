// Stand-in for Firebase Firestore: the core Query (forPath = Query.atPath), here the path of one document.
package queries;

public final class DataHandle {
    public final String path;

    private DataHandle(String path) {
        this.path = path;
    }

    public static DataHandle forPath(String path) {
        return new DataHandle(path);
    }
}
