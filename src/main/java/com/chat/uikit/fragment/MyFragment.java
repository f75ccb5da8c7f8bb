package com.chat.uikit.fragment;

import androidx.fragment.app.Fragment;

/** The "me" page as a fragment (plain; the home screen builds its own me page). */
public class MyFragment extends Fragment {
}
