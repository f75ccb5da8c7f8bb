package app.tunnel;

import app.common.ObjectRef;

/** Accepts tunnel connections for the session held in {@link #holder}. */
public class ConnectionAcceptor {
    public ObjectRef holder;
}
