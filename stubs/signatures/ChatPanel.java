package signatures;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

/**
 * Stand-in for kotlin-reflect's function enhancement builder (R8-merged name as the app calls it): the method name,
 * its parameter types and its return type, each with optional extra info.
 */
public class ChatPanel {
    public final Object owner;
    public final String method;
    public final Object configOptions;
    public final List<Pair<String, Object>> parameters = new ArrayList<>();
    public Pair<String, Object> returnType = new Pair<>("V", null);

    public ChatPanel(Object owner, String method, Object configOptions) {
        this.owner = owner;
        this.method = method;
        this.configOptions = configOptions;
    }
}
