package anim;

/** Stand-in for material's AnimationUtils.lerp (R8-renamed). */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static int lerp(int start, float fraction, int end) {
        return Math.round(start + fraction * (end - start));
    }
}
