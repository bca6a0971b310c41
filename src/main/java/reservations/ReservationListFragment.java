package reservations;

/**
 * The reservation list; its popup menu cancels a reservation at once
 */
public class ReservationListFragment extends ReservationsScreen {

    public ReservationListFragment() {
        super(1);
    }
}
