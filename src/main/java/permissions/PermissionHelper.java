/*
 * Checks the permissions first and calls onGranted directly when all are held. If any is missing,
 * it adds a view-less RequestFragment under TAG, which asks the system and then removes itself
 * before handing the result to the BaseAction. commitNow attaches the fragment at once rather than
 * on a later pass.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Asks for runtime permissions and reports the outcome to a BaseAction. */
public final class PermissionHelper {
    static final String TAG = "permission-request";

    /** Calls onGranted at once when every permission is held; otherwise asks the user first. */
    public static void request(Activity activity, String[] permissions, String rationale, BaseAction action) {
        if (allGranted(activity, permissions)) {
            action.onGranted();
            return;
        }
        // The fields are set before the fragment is added because its onCreate reads them; the
        // activity must be a FragmentActivity for the cast below.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.action = action;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // One missing permission is enough to ask again for the whole array.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A view-less fragment that carries one permission request and its answer. */
    public static final class RequestFragment extends Fragment {
        /**
         * These are plain fields, not arguments, so a fragment that the system recreates has them
         * null.
         */
        String[] permissions;
        BaseAction action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored without its action, as after recreation, removes itself without
            // asking.
            if (action == null) {
                requireFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // Request code 1 is fixed, and the result handler does not check it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // An empty result array counts as denied; otherwise every entry must be granted, so
            // [GRANTED, DENIED] is denied.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            requireFragmentManager().beginTransaction().remove(this).commit();
            if (granted) {
                action.onGranted();
            } else {
                action.onDenied(requireContext());
            }
        }
    }
}
