// Stand-in for the remote file hosts (word and image packages, pictures): a small HTTP server on
// 127.0.0.1 that serves the files of one folder, laid out as host/path (e.g.
// storage.example/word_images/dog.png), and points RemoteFiles at itself while it runs.
package fileserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LocalFileServer {
    public final File folder;
    public final HttpServer server;

    private LocalFileServer(File folder, int port) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Serves folder on port (0: any free port) and sets RemoteFiles.baseUrl to this server. */
    public static LocalFileServer start(File folder, int port) throws IOException {
        LocalFileServer fileServer = new LocalFileServer(folder, port);
        RemoteFiles.baseUrl = fileServer.baseUrl();
        return fileServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the server; the code fetches from its own URLs again. */
    public void stop() {
        server.stop(0);
        RemoteFiles.baseUrl = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!file.getPath().startsWith(folder.getPath() + File.separator) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png"
                : file.getName().endsWith(".zip") ? "application/zip" : "application/octet-stream");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : file.length());
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        }
        exchange.close();
    }

    /** For runs: java fileserver.LocalFileServer FOLDER [PORT]; the app's JVM then gets -Dfiles.url=BASE. */
    public static void main(String[] args) throws IOException {
        LocalFileServer fileServer = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + fileServer.folder + " at " + fileServer.baseUrl());
    }
}
