package app.fragment;

import androidx.fragment.app.Fragment;

/** Stands in for a second library fragment that MultiModeCallback names in its description. */
public class SecondaryFragment extends Fragment {
}
