package menus;

import widget.ItemClickListener;

/**
 * The item listener of a reservation row's popup menu: which screen (kind 1 the reservation list, any other
 * the member reservations), the row's position and the screen itself
 */
public class ReservationItemListener implements ItemClickListener {
    public final int kind;
    public final int position;
    public final Object owner;

    public ReservationItemListener(int kind, int position, Object owner) {
        this.kind = kind;
        this.position = position;
        this.owner = owner;
    }
}
