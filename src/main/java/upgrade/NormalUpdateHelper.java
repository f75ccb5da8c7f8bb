package upgrade;

import versions.UpdateHelper;

/** Update dialog state for an optional update. */
public final class NormalUpdateHelper extends UpdateHelper {
}
