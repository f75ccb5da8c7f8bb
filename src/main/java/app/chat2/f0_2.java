package app.chat2;

/** A holder of one value as the R8-merged callers hand it around (a class finder's source, an RTSP response). */
public class f0_2 {
    public Object b;

    public f0_2(Object b) {
        this.b = b;
    }
}
