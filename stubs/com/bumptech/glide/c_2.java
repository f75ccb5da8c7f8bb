package com.bumptech.glide;

import java.lang.annotation.Annotation;
import java.util.Collection;

/**
 * Stand-in for an R8-merged static helper class under Glide's package (text/list checks, distance, annotations, view
 * helpers, permission check, QR drawing).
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
     * QR code of the text, 400 x 400 pixels, as ZXing's QRCodeWriter (the jar) encodes it with the hints (a character
     * set hint that names no set is left out); its modules as a {@link matrix.CodeMatrix}.
     */
    public static matrix.CodeMatrix m(String contents, com.google.zxing.BarcodeFormat format,
                                      java.util.Map<com.google.zxing.EncodeHintType, ?> hints)
            throws com.google.zxing.WriterException {
        java.util.Map<com.google.zxing.EncodeHintType, Object> given = new java.util.EnumMap<>(
                com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            given.putAll(hints);
        }
        Object charset = given.get(com.google.zxing.EncodeHintType.CHARACTER_SET);
        if (charset != null && charset.toString().isEmpty()) {
            given.remove(com.google.zxing.EncodeHintType.CHARACTER_SET);
        }
        com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(contents, format, 400, 400, given);
        matrix.CodeMatrix output = new matrix.CodeMatrix(bits.getWidth(), bits.getHeight());
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                if (bits.get(x, y)) {
                    output.set(x, y);
                }
            }
        }
        return output;
    }
}
