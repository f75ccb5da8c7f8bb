package androidx.camera.core.impl;

import java.util.Set;

import bundle.ContactsRefreshTask;

/** Stand-in for CameraX's Config (obfuscated name as the app calls it): options with values and priorities. */
public interface g0 {
    /** containsOption. */
    boolean a(c_2 option);

    /** getOptionPriority. */
    Config$OptionPriority U(c_2 option);

    /** retrieveOption with a default value. */
    Object V(c_2 option, Object valueIfMissing);

    /** retrieveOptionWithPriority. */
    Object h(c_2 option, Config$OptionPriority priority);

    /** retrieveOption. */
    Object n(c_2 option);

    /** listOptions. */
    Set p();

    /** getPriorities. */
    Set y(c_2 option);

    /** findOptions: hands each option to the matcher task. */
    void N(ContactsRefreshTask matcher);
}
