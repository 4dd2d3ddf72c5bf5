package app.store.feed;

import androidx.fragment.app.Fragment;

/**
 * The base of the theme store's pages.
 */
public abstract class BaseFragment extends Fragment {
}
