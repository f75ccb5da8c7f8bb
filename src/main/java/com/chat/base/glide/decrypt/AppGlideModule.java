package com.chat.base.glide.decrypt;

import app.app.utils.CoreUtils;

/** The app's image loader module (the one CoreUtils leaves out of the generated module list). */
public class AppGlideModule extends CoreUtils {
}
