package app.fragment;

import androidx.fragment.app.Fragment;

/** Stands in for a library fragment that MultiModeCallback names in its description. */
public class PrimaryFragment extends Fragment {
}
