/*
 * Member-reservations screen: the ReservationsScreen list built with kind 2, which each row's
 * popup-menu listener receives; it also keeps the host Context in a public field.
 */
package reservations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A member's reservations; its popup menu asks before cancelling a reservation
 */
public class MemberReservationsFragment extends ReservationsScreen {

    /**
     * Null until onCreateView first runs.
     */
    public Context context;

    public MemberReservationsFragment() {
        super(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = requireContext();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
