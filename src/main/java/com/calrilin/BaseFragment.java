package com.calrilin;

import androidx.fragment.app.Fragment;

/**
 * The common superclass of the app's screens shown inside HomeActivity.
 */
public abstract class BaseFragment extends Fragment {
}
