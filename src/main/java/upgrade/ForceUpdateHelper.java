package upgrade;

import versions.UpdateHelper;

/** Update dialog state for a forced update. */
public final class ForceUpdateHelper extends UpdateHelper {
}
