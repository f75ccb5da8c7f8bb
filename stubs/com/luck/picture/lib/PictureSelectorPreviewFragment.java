package com.luck.picture.lib;

import androidx.fragment.app.Fragment;

/** Stand-in for PictureSelector's preview page (plain). */
public class PictureSelectorPreviewFragment extends Fragment {
}
