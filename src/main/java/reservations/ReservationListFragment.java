package reservations;

import gr.zallatro.wayoflife.R;

/**
 * The reservation list; its popup menu cancels a reservation at once
 */
public class ReservationListFragment extends ReservationsScreen {

    public static int screenId = R.id.nav_reservation_list_fragment;

    public ReservationListFragment() {
        super(1);
    }
}
