/* Part of the stand-in server (stubs/standin): the file calls under /api/ (upload, and the files it keeps). */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The file calls:
 * <ul>
 * <li>{@code GET file/upload?path=&type=}: where to upload a file: {@code url} (a POST to file/upload under a new
 * file id) and {@code data.fileUrl}, the url the file will have;</li>
 * <li>{@code POST file/upload} (multipart, field {@code file}): keeps the file (under the {@code id} of the query, else
 * a new one) and answers its url in {@code path};</li>
 * <li>{@code file/preview/<id>}: a kept file, else the seed's file of that id ({@code "files"} of the seed, paths
 * next to the seed file); 404 when there is none.</li>
 * </ul>
 */
final class FileApi {
    private final Wallet wallet;
    private final Path seedFile;
    private final Map<String, byte[]> files = new HashMap<>();

    FileApi(Wallet wallet, Path seedFile) {
        this.wallet = wallet;
        this.seedFile = seedFile;
    }

    /** The answer of a file call ({@link AccountApi#NONE} when the call is none of them; null when sent). */
    JsonElement route(HttpExchange exchange, String call, String method, Map<String, String> query)
            throws IOException {
        if (call.equals("file/upload")) {
            if ("GET".equalsIgnoreCase(method)) {
                String id = UUID.randomUUID().toString().replace("-", "");
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/api/";
                JsonObject data = new JsonObject();
                data.addProperty("fileUrl", base + "file/preview/" + id);
                JsonObject answer = new JsonObject();
                answer.addProperty("url", base + "file/upload?id=" + id);
                answer.add("data", data);
                return answer;
            }
            return upload(exchange, query.get("id"));
        }
        if (call.startsWith("file/preview/")) {
            String id = call.substring("file/preview/".length());
            byte[] bytes = files.get(id);
            String seeded = wallet.seedFiles.get(id);
            if (bytes == null && seeded != null && seedFile != null
                    && Files.isRegularFile(seedFile.resolveSibling(seeded))) {
                bytes = Files.readAllBytes(seedFile.resolveSibling(seeded));
            }
            if (bytes == null) {
                throw new Wallet.Refusal(404, "no such file");
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return null;
        }
        return AccountApi.NONE;
    }

    /** Keeps the multipart body's file part; answers its url. */
    private JsonElement upload(HttpExchange exchange, String wantedId) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new Wallet.Refusal(400, "a multipart body is expected");
        }
        byte[] bytes = readAll(exchange.getRequestBody());
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        int part = text.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start);
        if (end < 0) {
            throw new Wallet.Refusal(400, "no file part");
        }
        String id = wantedId == null || wantedId.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : wantedId;
        files.put(id, text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject answer = WalletJson.status(200, "uploaded");
        answer.addProperty("path", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/api/file/preview/" + id);
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
