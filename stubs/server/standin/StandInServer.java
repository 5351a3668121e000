/*
 * Stand-in for the outside servers the app fetches from (distrowatch.com, script.google.com,
 * en.wikipedia.org), which no machine here reaches. An HTTPS server on 127.0.0.1:443 that serves
 * files from a folder of sites, one sub-folder per host: stubs/sites, or the folder that the system
 * property standin.sites names, read on each request. The JVM reaches it through the hosts file
 * stubs/hosts (jdk.net.hosts.file) and trusts it through the key store stubs/standin.p12
 * (javax.net.ssl.trustStore), which also holds the server's key.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    private static HttpsServer server;

    private StandInServer() {
    }

    /** Starts the server once; a server already bound to the port is taken as running. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "standin").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "stubs/standin.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 443), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", StandInServer::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * GET and POST alike. The file is sites/HOST/PATH, with the query, when there is one, as a last
     * part of the path; the name may also carry .xml, .json or .html, which sets the content type.
     */
    private static void serve(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "/" + uri.getRawQuery());
        Path base = Paths.get(System.getProperty("standin.sites", "stubs/sites"), host, path);
        Path file = null;
        for (String extension : new String[]{"", ".xml", ".json", ".html"}) {
            Path candidate = Paths.get(base + extension);
            if (file == null && Files.isRegularFile(candidate)) {
                file = candidate;
            }
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        String type = name.endsWith(".xml") ? "application/xml" : name.endsWith(".json") ? "application/json" : "text/html";
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
