// Stand-in for the remote file hosts the code fetches from by URL (storage.googleapis.com/example_bucket,
// storage.example, media.example): the one setting that points those fetches at LocalFileServer.
package fileserver;

public final class RemoteFiles {
    /**
     * null (the default): every URL is fetched as the code wrote it. Else a base such as
     * "http://127.0.0.1:8080/", and http(s)://host/path is fetched as http://127.0.0.1:8080/host/path
     * (other URLs, e.g. file:, stay).
     * Starts from the system property "files.url".
     */
    public static String baseUrl = System.getProperty("files.url");

    public static String url(String url) {
        if (baseUrl == null || url == null || !url.startsWith("http")) {
            return url;
        }
        return baseUrl + url.substring(url.indexOf("://") + 3);
    }
}
