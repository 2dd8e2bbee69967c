// Replacement of the app's backend (object store / sign-in web APIs): the object store part, standing in for the
// Volcengine TOS bucket the app uploads the photo and its mask to. Path style /<bucket>/<key>, bytes kept in memory.
// It answers what ve-tos-java-sdk 2.8.8 sends: PUT/GET/HEAD/DELETE of an object, and uploadFile's multipart
// sequence (POST ?uploads, PUT ?partNumber=&uploadId=, POST ?uploadId= with the JSON part list, DELETE ?uploadId=).
// Signatures are not checked.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Object requests are answered from in-memory maps, so stored objects and open uploads last only
 * while the server runs; apart from the content type, nothing about an object is kept beyond its
 * bytes.
 */
class ObjectStore {
    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC_TABLE[i] = c;
        }
    }

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    byte[] get(String bucketKey) {
        return objects.get(bucketKey);
    }

    void put(String bucketKey, byte[] bytes, String type) {
        objects.put(bucketKey, bytes);
        types.put(bucketKey, type);
    }

    void remove(String bucketKey) {
        objects.remove(bucketKey);
        types.remove(bucketKey);
    }

    /** bucketKey is "<bucket>/<key>", already URL-decoded. */
    void handle(HttpExchange ex, String bucketKey) throws IOException {
        Map<String, String> q = Server.parseQuery(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        String uploadId = q.get("uploadId");
        switch (method) {
            case "PUT": {
                byte[] body = ex.getRequestBody().readAllBytes();
                if (uploadId != null) {
                    TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
                    if (parts == null) {
                        error(ex, 404, "NoSuchUpload", "upload " + uploadId + " does not exist");
                        return;
                    }
                    // A part request without partNumber is stored as part 1 and no range is
                    // checked on the number, whereas the real service requires the parameter.
                    parts.put(Integer.parseInt(q.getOrDefault("partNumber", "1")), body);
                } else {
                    put(bucketKey, body, contentType(ex, bucketKey));
                }
                ex.getResponseHeaders().set("ETag", etag(body));
                ex.getResponseHeaders().set("x-tos-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
                Server.send(ex, 200, "application/json", new byte[0]);
                return;
            }
            case "POST": {
                byte[] body = ex.getRequestBody().readAllBytes();
                int slash = bucketKey.indexOf('/');
                JsonObject out = new JsonObject();
                out.addProperty("Bucket", bucketKey.substring(0, slash));
                out.addProperty("Key", bucketKey.substring(slash + 1));
                if (q.containsKey("uploads")) {
                    String id = "upload" + ids.incrementAndGet();
                    uploads.put(id, new TreeMap<>());
                    uploadTypes.put(id, contentType(ex, bucketKey));
                    out.addProperty("UploadId", id);
                    Server.send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (uploadId != null) {
                    TreeMap<Integer, byte[]> parts = uploads.remove(uploadId);
                    String type = uploadTypes.remove(uploadId);
                    if (parts == null) {
                        error(ex, 404, "NoSuchUpload", "upload " + uploadId + " does not exist");
                        return;
                    }
                    ByteArrayOutputStream whole = new ByteArrayOutputStream();
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    if (text.startsWith("{")) {
                        // the part list the client names, in its order
                        JsonArray listed = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("Parts");
                        for (JsonElement p : listed) {
                            // Only PartNumber is read from each listed part; the ETag sent with it
                            // is never compared with the stored part, which the real service
                            // checks before it assembles the object.
                            byte[] part = parts.get(p.getAsJsonObject().get("PartNumber").getAsInt());
                            if (part == null) {
                                error(ex, 400, "InvalidPart", "part " + p + " was not uploaded");
                                return;
                            }
                            whole.write(part);
                        }
                    } else {
                        // A completion body that is not JSON joins every uploaded part in
                        // ascending part number, whereas the real call needs the part list.
                        for (byte[] part : parts.values()) whole.write(part);
                    }
                    byte[] bytes = whole.toByteArray();
                    put(bucketKey, bytes, type);
                    String etag = etag(bytes);
                    out.addProperty("ETag", etag);
                    out.addProperty("Location", Server.baseOf(ex) + bucketKey);
                    ex.getResponseHeaders().set("ETag", etag);
                    ex.getResponseHeaders().set("x-tos-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
                    Server.send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                error(ex, 405, "MethodNotAllowed", "POST needs ?uploads or ?uploadId");
                return;
            }
            case "GET":
            case "HEAD": {
                byte[] bytes = objects.get(bucketKey);
                if (bytes == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                ex.getResponseHeaders().set("ETag", etag(bytes));
                ex.getResponseHeaders().set("x-tos-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
                if (method.equals("HEAD")) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
                Server.send(ex, 200, types.getOrDefault(bucketKey, "application/octet-stream"), bytes);
                return;
            }
            case "DELETE":
                if (uploadId != null) {
                    uploads.remove(uploadId);
                    uploadTypes.remove(uploadId);
                } else {
                    remove(bucketKey);
                }
                Server.send(ex, 204, "application/json", null);
                return;
            default:
                error(ex, 405, "MethodNotAllowed", method);
        }
    }

    private static String contentType(HttpExchange ex, String key) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && !type.isEmpty()) return type;
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        JsonObject e = new JsonObject();
        e.addProperty("Code", code);
        e.addProperty("Message", message);
        e.addProperty("RequestId", Long.toHexString(System.nanoTime()));
        e.addProperty("HostId", "127.0.0.1");
        Server.send(ex, status, "application/json", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as TOS reports it in x-tos-hash-crc64ecma (the SDK checks it). */
    static long crc64(byte[] bytes) {
        long c = ~0L;
        for (byte b : bytes) c = CRC_TABLE[(int) ((c ^ b) & 0xff)] ^ (c >>> 8);
        return ~c;
    }
}
