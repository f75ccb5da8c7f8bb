package util;

import app.media.ClickListener;

/**
 * The dialog button listener under the name the chat event dispatcher implements it: gets the index of the clicked
 * button (0 = cancel, 1 = confirm), so a dispatcher can be handed to DialogHelper.showDialog.
 */
public interface CommonListener extends ClickListener {
}
