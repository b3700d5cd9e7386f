// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A scannable QR code (version 1, error correction L, byte mode, mask 0: up to 17 bytes of text) drawn as a
 * base64 PNG, for the member QR (MemberInfo.qrCodeUrl) and vouchers (qrCode). Follows ISO/IEC 18004 the way
 * Project Nayuki's QR generator does, reduced to the single version needed here.
 */
public final class Qr {
    private Qr() {}

    static final int N = 21, DATA = 19, EC = 7;

    /** The QR code of a short text as a base64 PNG (8 pixels a module, 4-module quiet zone). */
    public static String pngBase64(String text) {
        boolean[][] m = encode(text);
        int scale = 8, size = (N + 8) * scale;
        byte[] raw = new byte[size * (size + 1)];
        for (int y = 0; y < size; y++) {
            raw[y * (size + 1)] = 0;   // filter: none
            for (int x = 0; x < size; x++) {
                int mx = x / scale - 4, my = y / scale - 4;
                boolean dark = mx >= 0 && my >= 0 && mx < N && my < N && m[my][mx];
                raw[y * (size + 1) + 1 + x] = (byte) (dark ? 0 : 255);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, (byte) (size >> 8), (byte) size, 0, 0, (byte) (size >> 8), (byte) size, 8, 0, 0, 0, 0});
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.writeBytes(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    /** The modules (true = dark), [row][column]. */
    static boolean[][] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 17) throw new IllegalArgumentException("QR text too long: " + text);
        // data codewords: byte mode, 8-bit count, data, terminator, pad bytes
        int[] bits = new int[DATA * 8];
        int n = 0;
        n = put(bits, n, 0b0100, 4);
        n = put(bits, n, bytes.length, 8);
        for (byte b : bytes) n = put(bits, n, b & 0xFF, 8);
        n = Math.min(n + 4, DATA * 8);
        n = (n + 7) / 8 * 8;
        byte[] cw = new byte[DATA + EC];
        for (int i = 0; i < n; i++) cw[i >> 3] |= bits[i] << (7 - (i & 7));
        for (int i = n / 8, k = 0; i < DATA; i++, k++) cw[i] = (byte) (k % 2 == 0 ? 0xEC : 0x11);
        // Reed-Solomon error correction codewords
        byte[] div = new byte[EC];
        div[EC - 1] = 1;
        int root = 1;
        for (int i = 0; i < EC; i++) {
            for (int j = 0; j < EC; j++) {
                div[j] = (byte) mul(div[j] & 0xFF, root);
                if (j + 1 < EC) div[j] ^= div[j + 1];
            }
            root = mul(root, 2);
        }
        byte[] rem = new byte[EC];
        for (int i = 0; i < DATA; i++) {
            int f = (cw[i] ^ rem[0]) & 0xFF;
            System.arraycopy(rem, 1, rem, 0, EC - 1);
            rem[EC - 1] = 0;
            for (int j = 0; j < EC; j++) rem[j] ^= (byte) mul(div[j] & 0xFF, f);
        }
        System.arraycopy(rem, 0, cw, DATA, EC);
        // function patterns
        boolean[][] m = new boolean[N][N], fn = new boolean[N][N];
        for (int i = 0; i < N; i++) { set(m, fn, 6, i, i % 2 == 0); set(m, fn, i, 6, i % 2 == 0); }
        int[][] finders = {{3, 3}, {N - 4, 3}, {3, N - 4}};
        for (int[] c : finders)
            for (int dy = -4; dy <= 4; dy++)
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx, y = c[1] + dy, d = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && y >= 0 && x < N && y < N) set(m, fn, x, y, d != 2 && d != 4);
                }
        // format bits: level L (01), mask 0
        int data = 1 << 3, r = data;
        for (int i = 0; i < 10; i++) r = (r << 1) ^ ((r >>> 9) * 0x537);
        int f = ((data << 10) | r) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(m, fn, 8, i, bit(f, i));
        set(m, fn, 8, 7, bit(f, 6));
        set(m, fn, 8, 8, bit(f, 7));
        set(m, fn, 7, 8, bit(f, 8));
        for (int i = 9; i < 15; i++) set(m, fn, 14 - i, 8, bit(f, i));
        for (int i = 0; i < 8; i++) set(m, fn, N - 1 - i, 8, bit(f, i));
        for (int i = 8; i < 15; i++) set(m, fn, 8, N - 15 + i, bit(f, i));
        set(m, fn, 8, N - 8, true);
        // codewords in the zigzag order, with mask 0 ((x + y) even flips)
        int i = 0;
        for (int right = N - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int v = 0; v < N; v++)
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? N - 1 - v : v;
                    if (fn[y][x]) continue;
                    boolean dark = i < cw.length * 8 && bit(cw[i >>> 3], 7 - (i & 7));
                    i++;
                    m[y][x] = dark ^ ((x + y) % 2 == 0);
                }
        }
        return m;
    }

    private static int put(int[] bits, int n, int value, int len) {
        for (int i = len - 1; i >= 0; i--) bits[n++] = (value >>> i) & 1;
        return n;
    }

    private static void set(boolean[][] m, boolean[][] fn, int x, int y, boolean dark) { m[y][x] = dark; fn[y][x] = true; }

    private static boolean bit(int x, int i) { return ((x >>> i) & 1) != 0; }

    /** Multiplication in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
    private static int mul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }
}
