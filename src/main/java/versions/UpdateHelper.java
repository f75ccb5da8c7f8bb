package versions;

import appupdate.AppUpdater;

/**
 * State of the app-update dialog: the progress bar and the APK download ({@link AppUpdater}, which the dialog's
 * download button takes it as).
 */
public class UpdateHelper extends AppUpdater {
}
