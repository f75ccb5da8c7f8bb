package app.chat.action2;

import java.util.ArrayList;

/** Chat actions: {@link #d} gets the channels chosen to receive the selected contents. */
public interface ChatActionListener {
    void a();

    void d(ArrayList<Object> channels);
}
