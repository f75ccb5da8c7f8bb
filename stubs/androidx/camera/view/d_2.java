package androidx.camera.view;

/** Stand-in for a PreviewView listener (obfuscated name as the app calls it): a is its preview view. */
public class d_2 {
    public final PreviewView a;

    public d_2(PreviewView previewView) {
        this.a = previewView;
    }
}
