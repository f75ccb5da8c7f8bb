package envelope;

import com.chat.redenvelop.VelmeTixApplication;

/** Holder of the red envelope module's one VelmeTixApplication. */
public final class VelmeTixHolder {
    public static final VelmeTixApplication instance = new VelmeTixApplication(0);

    private VelmeTixHolder() {
    }
}
