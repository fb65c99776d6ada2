// Stand-in for Google Drive's direct download links, which can't be had here (no internet): an
// HTTPS server on 127.0.0.1:443 that answers GET /uc?id=ID with the file of that id in its store.
// The hosts file beside it points drive.google.com here; resources.sh makes its certificate.
package drive;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DriveServer {
  /** The pictures that the program screens name, each stored as ID.png. */
  public static final Path STORE = Paths.get("stubs/drive/store");

  private final HttpsServer server;
  private final Path store;

  /** Starts serving the files in store, with the certificate that resources.sh made. */
  public DriveServer(Path store) throws Exception {
    this.store = store;
    char[] password = "changeit".toCharArray();
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream("target/drive/drive.p12")) {
      keys.load(in, password);
    }
    KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    managers.init(keys, password);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(managers.getKeyManagers(), null, null);
    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.createContext("/uc", this::answer);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private void answer(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    Path file = query != null && query.startsWith("id=")
        ? store.resolve(query.substring(3) + ".png") : null;
    if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    byte[] body = Files.readAllBytes(file);
    exchange.getResponseHeaders().set("Content-Type", "image/png");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
