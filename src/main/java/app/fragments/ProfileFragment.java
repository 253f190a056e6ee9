package app.fragments;

import android.app.Fragment;

import com.b44t.messenger.DcContext;

// A chat's profile screen, where members are added and removed.
public final class ProfileFragment extends Fragment {
    /**
     * The fragment never sets these: dcContext stays null and chatId 0 until they are assigned.
     */
    public DcContext dcContext;
    public int chatId;
}
