package cmds;

import cmdstore.CmdManager;

/** Holder of the command manager. */
public final class CmdHolder {
    public static final CmdManager manager = new CmdManager();

    private CmdHolder() {
    }
}
