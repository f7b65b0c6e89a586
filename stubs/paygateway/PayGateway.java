package paygateway;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Stand-in for the pay gateway, a payment service that can't be had here: a small HTTP server on
 * 127.0.0.1 that answers each posted order with HTTP 200 and JSON in the shape PayResultHandler
 * reads. An empty order is refused; any other gets a token id, an alipays intent URI that carries
 * the SHA-1 of the order. It never reports an order as paid.
 */
public final class PayGateway {

    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    /** Starts the gateway on a free port of 127.0.0.1. */
    public PayGateway() throws IOException {
        server.createContext("/", exchange -> {
            byte[] order = exchange.getRequestBody().readAllBytes();
            String reply = "{\"ret_code\":\"100001\",\"ret_msg\":\"\u8ba2\u5355\u4e3a\u7a7a\"}";
            if (order.length > 0) {
                try {
                    reply = "{\"ret_code\":\"000000\",\"data\":{\"token_id\":\"intent://platformapi/startapp?order="
                            + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(order))
                            + "#Intent;scheme=alipays;end\"}}";
                } catch (NoSuchAlgorithmException e) {
                    throw new IOException(e);
                }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
    }

    public void stop() {
        server.stop(0);
    }
}
