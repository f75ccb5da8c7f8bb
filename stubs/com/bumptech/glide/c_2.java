package com.bumptech.glide;

import java.lang.annotation.Annotation;
import java.util.Collection;

/**
 * Stand-in for an R8-merged static helper class under Glide's package (text/list checks, distance, annotations, view
 * helpers, permission check).
 */
public final class c_2 {
    private c_2() {
    }

    /** The character at index is an upper-case letter. */
    public static boolean t(int index, String text) {
        char c = text.charAt(index);
        return 'A' <= c && c <= 'Z';
    }

    /** Lower-cases the ASCII letters of the text. */
    public static String C(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append('A' <= c && c <= 'Z' ? (char) (c + 32) : c);
        }
        return sb.toString();
    }

    /** Sets the image resource of an image view. */
    public static void v(android.widget.ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /** Hides the soft keyboard shown for the view. */
    public static void y(android.view.View view) {
        if (view == null) {
            return;
        }
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows (VISIBLE) or hides (GONE) the view; no animation here. */
    public static void z(android.view.View view, boolean show, boolean scale, boolean animated) {
        if (view != null) {
            view.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** checkSelfPermission(context, permission). */
    public static int e(android.content.Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /** The text is neither null nor empty. */
    public static boolean a(String text) {
        return text != null && !text.isEmpty();
    }

    /** The collection is neither null nor empty. */
    public static boolean b(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Emoji font config lookup (plain: no downloadable emoji font here). */
    public static androidx.emoji2.text.h_2 i(Object context) {
        return null;
    }

    /** Distance between two points. */
    public static float k(int aX, int aY, int bX, int bY) {
        double dx = aX - bX;
        double dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** The annotation's type (in place of its Kotlin class). */
    public static Object n(Object annotation) {
        return annotation instanceof Annotation ? ((Annotation) annotation).annotationType() : annotation;
    }

    /** The Java class of a class reference. */
    public static Class<?> o(Object classRef) {
        if (classRef instanceof Class) {
            return (Class<?>) classRef;
        }
        if (classRef instanceof kotlin.jvm.internal.ClassBasedDeclarationContainer) {
            return ((kotlin.jvm.internal.ClassBasedDeclarationContainer) classRef).getJClass();
        }
        return classRef == null ? null : classRef.getClass();
    }

    /**
     * QR code of the text (ZXing's QRCodeWriter.encode, 400 x 400 pixels): byte mode in the hinted character set
     * (UTF-8 when none is named), the hinted error correction level (L when none) and quiet zone (4 modules when none).
     */
    public static matrix.CodeMatrix m(String contents, com.google.zxing.BarcodeFormat format,
                                      java.util.Map<com.google.zxing.EncodeHintType, ?> hints) {
        if (contents == null || contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != com.google.zxing.BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        int ecl = 0;
        int margin = 4;
        if (hints != null) {
            Object cs = hints.get(com.google.zxing.EncodeHintType.CHARACTER_SET);
            if (cs != null && !cs.toString().isEmpty()) {
                try {
                    charset = java.nio.charset.Charset.forName(cs.toString());
                } catch (RuntimeException e) {
                    charset = java.nio.charset.StandardCharsets.UTF_8;
                }
            }
            Object level = hints.get(com.google.zxing.EncodeHintType.ERROR_CORRECTION);
            if (level != null) {
                ecl = "LMQH".indexOf(level.toString().charAt(0));
                if (ecl < 0) {
                    ecl = 0;
                }
            }
            Object quiet = hints.get(com.google.zxing.EncodeHintType.MARGIN);
            if (quiet != null) {
                margin = Integer.parseInt(quiet.toString());
            }
        }
        boolean[][] modules = QrEncoder.encode(contents.getBytes(charset), ecl);
        int size = modules.length;
        int width = 400;
        int height = 400;
        int inputWidth = size + margin * 2;
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputWidth);
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputWidth);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int topPadding = (outputHeight - inputWidth * multiple) / 2;
        matrix.CodeMatrix output = new matrix.CodeMatrix(outputWidth, outputHeight);
        for (int y = 0; y < size; y++) {
            int outputY = topPadding + (y + margin) * multiple;
            for (int x = 0; x < size; x++) {
                if (modules[y][x]) {
                    int outputX = leftPadding + (x + margin) * multiple;
                    for (int dy = 0; dy < multiple; dy++) {
                        for (int dx = 0; dx < multiple; dx++) {
                            output.set(outputX + dx, outputY + dy);
                        }
                    }
                }
            }
        }
        return output;
    }

    /** QR Code model 2 encoder (byte mode), after the QR specification ISO/IEC 18004. */
    private static final class QrEncoder {
        // error correction levels in the order L, M, Q, H
        private static final int[] FORMAT_BITS = {1, 0, 3, 2};
        private static final int[][] ECC_CODEWORDS_PER_BLOCK = {
            {-1, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18, 20, 24, 26, 30, 22, 24, 28, 30, 28, 28, 28, 28, 30, 30, 26,
                28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26, 26, 28, 28, 28, 28,
                28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28},
            {-1, 13, 22, 18, 26, 18, 24, 18, 22, 20, 24, 28, 26, 24, 20, 30, 24, 28, 28, 26, 30, 28, 30, 30, 30, 30,
                28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {-1, 17, 28, 22, 16, 22, 28, 26, 26, 24, 28, 24, 28, 22, 24, 24, 30, 28, 28, 26, 28, 30, 24, 30, 30, 30,
                30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
        };
        private static final int[][] NUM_ERROR_CORRECTION_BLOCKS = {
            {-1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4, 4, 4, 4, 4, 6, 6, 6, 6, 7, 8, 8, 9, 9, 10, 12, 12, 12, 13, 14, 15,
                16, 17, 18, 19, 19, 20, 21, 22, 24, 25},
            {-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17, 18, 20, 21, 23, 25, 26,
                28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49},
            {-1, 1, 1, 2, 2, 4, 4, 6, 6, 8, 8, 8, 10, 12, 16, 12, 17, 16, 18, 21, 20, 23, 23, 25, 27, 29, 34, 34,
                35, 38, 40, 43, 45, 48, 51, 53, 56, 59, 62, 65, 68},
            {-1, 1, 1, 2, 4, 4, 4, 5, 6, 8, 8, 11, 11, 16, 16, 18, 16, 19, 21, 25, 25, 25, 34, 30, 32, 35, 37, 40,
                42, 45, 48, 51, 54, 57, 60, 63, 66, 70, 74, 77, 81},
        };

        private final int version;
        private final int size;
        private final int ecl;
        private final boolean[][] modules;
        private final boolean[][] isFunction;

        private QrEncoder(int version, int ecl) {
            this.version = version;
            this.ecl = ecl;
            this.size = version * 4 + 17;
            this.modules = new boolean[size][size];
            this.isFunction = new boolean[size][size];
        }

        static boolean[][] encode(byte[] data, int ecl) {
            int version = 1;
            int dataCapacityBits;
            int dataUsedBits;
            while (true) {
                dataCapacityBits = numDataCodewords(version, ecl) * 8;
                dataUsedBits = 4 + (version < 10 ? 8 : 16) + data.length * 8;
                if (dataUsedBits <= dataCapacityBits) {
                    break;
                }
                if (version >= 40) {
                    throw new IllegalArgumentException("Data too big");
                }
                version++;
            }
            boolean[] bits = new boolean[dataCapacityBits];
            int n = 0;
            n = appendBits(bits, n, 0x4, 4);
            n = appendBits(bits, n, data.length, version < 10 ? 8 : 16);
            for (byte b : data) {
                n = appendBits(bits, n, b & 0xFF, 8);
            }
            n = Math.min(n + 4, dataCapacityBits);
            n = (n + 7) / 8 * 8;
            byte[] codewords = new byte[dataCapacityBits / 8];
            for (int i = 0; i < n; i++) {
                if (bits[i]) {
                    codewords[i >>> 3] |= (byte) (1 << (7 - (i & 7)));
                }
            }
            for (int i = n / 8, pad = 0xEC; i < codewords.length; i++, pad ^= 0xEC ^ 0x11) {
                codewords[i] = (byte) pad;
            }
            QrEncoder qr = new QrEncoder(version, ecl);
            qr.drawFunctionPatterns();
            qr.drawCodewords(qr.addEccAndInterleave(codewords));
            int bestMask = 0;
            long minPenalty = Long.MAX_VALUE;
            for (int mask = 0; mask < 8; mask++) {
                qr.applyMask(mask);
                qr.drawFormatBits(mask);
                long penalty = qr.penaltyScore();
                if (penalty < minPenalty) {
                    bestMask = mask;
                    minPenalty = penalty;
                }
                qr.applyMask(mask);
            }
            qr.applyMask(bestMask);
            qr.drawFormatBits(bestMask);
            return qr.modules;
        }

        private static int appendBits(boolean[] bits, int n, int value, int length) {
            for (int i = length - 1; i >= 0; i--) {
                bits[n++] = ((value >>> i) & 1) != 0;
            }
            return n;
        }

        private static int numRawDataModules(int ver) {
            int result = (16 * ver + 128) * ver + 64;
            if (ver >= 2) {
                int numAlign = ver / 7 + 2;
                result -= (25 * numAlign - 10) * numAlign - 55;
                if (ver >= 7) {
                    result -= 36;
                }
            }
            return result;
        }

        private static int numDataCodewords(int ver, int ecl) {
            return numRawDataModules(ver) / 8
                    - ECC_CODEWORDS_PER_BLOCK[ecl][ver] * NUM_ERROR_CORRECTION_BLOCKS[ecl][ver];
        }

        private void setFunctionModule(int x, int y, boolean dark) {
            modules[y][x] = dark;
            isFunction[y][x] = true;
        }

        private void drawFunctionPatterns() {
            for (int i = 0; i < size; i++) {
                setFunctionModule(6, i, i % 2 == 0);
                setFunctionModule(i, 6, i % 2 == 0);
            }
            drawFinderPattern(3, 3);
            drawFinderPattern(size - 4, 3);
            drawFinderPattern(3, size - 4);
            int[] alignPatPos = alignmentPatternPositions();
            int numAlign = alignPatPos.length;
            for (int i = 0; i < numAlign; i++) {
                for (int j = 0; j < numAlign; j++) {
                    if (!(i == 0 && j == 0 || i == 0 && j == numAlign - 1 || i == numAlign - 1 && j == 0)) {
                        drawAlignmentPattern(alignPatPos[i], alignPatPos[j]);
                    }
                }
            }
            drawFormatBits(0);
            drawVersion();
        }

        private void drawFormatBits(int mask) {
            int data = FORMAT_BITS[ecl] << 3 | mask;
            int rem = data;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            int bits = (data << 10 | rem) ^ 0x5412;
            for (int i = 0; i <= 5; i++) {
                setFunctionModule(8, i, bit(bits, i));
            }
            setFunctionModule(8, 7, bit(bits, 6));
            setFunctionModule(8, 8, bit(bits, 7));
            setFunctionModule(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                setFunctionModule(14 - i, 8, bit(bits, i));
            }
            for (int i = 0; i < 8; i++) {
                setFunctionModule(size - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                setFunctionModule(8, size - 15 + i, bit(bits, i));
            }
            setFunctionModule(8, size - 8, true);
        }

        private void drawVersion() {
            if (version < 7) {
                return;
            }
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean b = bit(bits, i);
                int a = size - 11 + i % 3;
                int c = i / 3;
                setFunctionModule(a, c, b);
                setFunctionModule(c, a, b);
            }
        }

        private void drawFinderPattern(int x, int y) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    int xx = x + dx;
                    int yy = y + dy;
                    if (0 <= xx && xx < size && 0 <= yy && yy < size) {
                        setFunctionModule(xx, yy, dist != 2 && dist != 4);
                    }
                }
            }
        }

        private void drawAlignmentPattern(int x, int y) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    setFunctionModule(x + dx, y + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }

        private int[] alignmentPatternPositions() {
            if (version == 1) {
                return new int[0];
            }
            int numAlign = version / 7 + 2;
            int step = (version * 8 + numAlign * 3 + 5) / (numAlign * 4 - 4) * 2;
            int[] result = new int[numAlign];
            result[0] = 6;
            for (int i = result.length - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        private byte[] addEccAndInterleave(byte[] data) {
            int numBlocks = NUM_ERROR_CORRECTION_BLOCKS[ecl][version];
            int blockEccLen = ECC_CODEWORDS_PER_BLOCK[ecl][version];
            int rawCodewords = numRawDataModules(version) / 8;
            int numShortBlocks = numBlocks - rawCodewords % numBlocks;
            int shortBlockLen = rawCodewords / numBlocks;
            byte[][] blocks = new byte[numBlocks][];
            byte[] rsDiv = reedSolomonDivisor(blockEccLen);
            for (int i = 0, k = 0; i < numBlocks; i++) {
                byte[] dat = java.util.Arrays.copyOfRange(data, k,
                        k + shortBlockLen - blockEccLen + (i < numShortBlocks ? 0 : 1));
                k += dat.length;
                byte[] block = java.util.Arrays.copyOf(dat, shortBlockLen + 1);
                byte[] ecc = reedSolomonRemainder(dat, rsDiv);
                System.arraycopy(ecc, 0, block, block.length - blockEccLen, ecc.length);
                blocks[i] = block;
            }
            byte[] result = new byte[rawCodewords];
            for (int i = 0, k = 0; i < blocks[0].length; i++) {
                for (int j = 0; j < blocks.length; j++) {
                    if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
                        result[k] = blocks[j][i];
                        k++;
                    }
                }
            }
            return result;
        }

        private static byte[] reedSolomonDivisor(int degree) {
            byte[] result = new byte[degree];
            result[degree - 1] = 1;
            int root = 1;
            for (int i = 0; i < degree; i++) {
                for (int j = 0; j < result.length; j++) {
                    result[j] = (byte) reedSolomonMultiply(result[j] & 0xFF, root);
                    if (j + 1 < result.length) {
                        result[j] ^= result[j + 1];
                    }
                }
                root = reedSolomonMultiply(root, 0x02);
            }
            return result;
        }

        private static byte[] reedSolomonRemainder(byte[] data, byte[] divisor) {
            byte[] result = new byte[divisor.length];
            for (byte b : data) {
                int factor = (b ^ result[0]) & 0xFF;
                System.arraycopy(result, 1, result, 0, result.length - 1);
                result[result.length - 1] = 0;
                for (int i = 0; i < result.length; i++) {
                    result[i] ^= (byte) reedSolomonMultiply(divisor[i] & 0xFF, factor);
                }
            }
            return result;
        }

        private static int reedSolomonMultiply(int x, int y) {
            int z = 0;
            for (int i = 7; i >= 0; i--) {
                z = (z << 1) ^ ((z >>> 7) * 0x11D);
                z ^= ((y >>> i) & 1) * x;
            }
            return z;
        }

        private void drawCodewords(byte[] data) {
            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                for (int vert = 0; vert < size; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        boolean upward = ((right + 1) & 2) == 0;
                        int y = upward ? size - 1 - vert : vert;
                        if (!isFunction[y][x] && i < data.length * 8) {
                            modules[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                            i++;
                        }
                    }
                }
            }
        }

        private void applyMask(int mask) {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    boolean invert;
                    switch (mask) {
                        case 0: invert = (x + y) % 2 == 0; break;
                        case 1: invert = y % 2 == 0; break;
                        case 2: invert = x % 3 == 0; break;
                        case 3: invert = (x + y) % 3 == 0; break;
                        case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                        case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                        case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                        default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                    }
                    modules[y][x] ^= invert & !isFunction[y][x];
                }
            }
        }

        /** Penalty rules of the specification: runs, 2x2 blocks, finder-like patterns and dark balance. */
        private long penaltyScore() {
            long result = 0;
            for (int pass = 0; pass < 2; pass++) {
                for (int a = 0; a < size; a++) {
                    int run = 1;
                    for (int b = 1; b < size; b++) {
                        boolean cur = pass == 0 ? modules[a][b] : modules[b][a];
                        boolean prev = pass == 0 ? modules[a][b - 1] : modules[b - 1][a];
                        if (cur == prev) {
                            run++;
                        } else {
                            if (run >= 5) {
                                result += 3 + (run - 5);
                            }
                            run = 1;
                        }
                    }
                    if (run >= 5) {
                        result += 3 + (run - 5);
                    }
                    for (int b = 0; b + 6 < size; b++) {
                        boolean finderLike = true;
                        boolean[] pattern = {true, false, true, true, true, false, true};
                        for (int k = 0; k < 7 && finderLike; k++) {
                            boolean v = pass == 0 ? modules[a][b + k] : modules[b + k][a];
                            finderLike = v == pattern[k];
                        }
                        if (finderLike) {
                            boolean lightBefore = true;
                            boolean lightAfter = true;
                            for (int k = 1; k <= 4; k++) {
                                int before = b - k;
                                int after = b + 6 + k;
                                if (before >= 0 && (pass == 0 ? modules[a][before] : modules[before][a])) {
                                    lightBefore = false;
                                }
                                if (after < size && (pass == 0 ? modules[a][after] : modules[after][a])) {
                                    lightAfter = false;
                                }
                            }
                            if (lightBefore || lightAfter) {
                                result += 40;
                            }
                        }
                    }
                }
            }
            for (int y = 0; y < size - 1; y++) {
                for (int x = 0; x < size - 1; x++) {
                    boolean color = modules[y][x];
                    if (color == modules[y][x + 1] && color == modules[y + 1][x] && color == modules[y + 1][x + 1]) {
                        result += 3;
                    }
                }
            }
            int dark = 0;
            for (boolean[] row : modules) {
                for (boolean color : row) {
                    if (color) {
                        dark++;
                    }
                }
            }
            int total = size * size;
            int k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1;
            result += (long) Math.max(k, 0) * 10;
            return result;
        }

        private static boolean bit(int x, int i) {
            return ((x >>> i) & 1) != 0;
        }
    }
}
