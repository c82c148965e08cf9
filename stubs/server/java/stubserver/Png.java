package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the STAND-IN backend (stubs/server): draws the solid-colour placeholder PNGs served at
 * /img/NAME.png, so seed image URLs load without the internet. Plain PNG writer (no AWT).
 */
final class Png {
    private static final int[] PALETTE = {0x5B8DEF, 0xF28B54, 0x52B788, 0xE56B8F, 0x9C7BD9, 0x4DB6C4,
            0xE8B04B, 0x7A9E7E, 0xD9665B, 0x6C8EBF, 0xB5838D, 0x8AA64F};

    private Png() {
    }

    /** Colour from ?c=RRGGBB, else from the name; size from ?w= / ?h= (default 320x180). */
    static byte[] solid(String path, JsonObject params) throws IOException {
        int w = clamp(num(params, "w", 320));
        int h = clamp(num(params, "h", 180));
        int rgb;
        if (params.has("c")) {
            rgb = Integer.parseInt(params.get("c").getAsString().replace("#", ""), 16);
        } else {
            // a readable mid-tone colour chosen by the name: same name, same colour
            rgb = PALETTE[(path.hashCode() & 0x7fffffff) % PALETTE.length];
        }
        return encode(w, h, rgb);
    }

    private static int num(JsonObject p, String k, int def) {
        try {
            return p.has(k) ? Integer.parseInt(p.get(k).getAsString()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int clamp(int v) {
        return Math.max(1, Math.min(v, 1080));
    }

    static byte[] encode(int w, int h, int rgb) throws IOException {
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            int o = y * (w * 3 + 1);
            raw[o] = 0;
            for (int x = 0; x < w; x++) {
                raw[o + 1 + x * 3] = (byte) (rgb >> 16);
                raw[o + 2 + x * 3] = (byte) (rgb >> 8);
                raw[o + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            int n = d.deflate(buf);
            z.write(buf, 0, n);
        }
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream ih = new DataOutputStream(ihdr);
        ih.writeInt(w);
        ih.writeInt(h);
        ih.write(new byte[]{8, 2, 0, 0, 0});
        chunk(data, "IHDR", ihdr.toByteArray());
        chunk(data, "IDAT", z.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
