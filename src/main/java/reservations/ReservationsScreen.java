package reservations;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.ads.il0;

import dialogs.ConfirmDialog;

import gr.zallatro.wayoflife.R;

import java.util.ArrayList;

import menus.ReservationItemListener;

import models.Settings;
import models.User;

import navigation.NavigationController;

/**
 * A screen listing the reservations it is given; a long press on a row opens the reservation popup menu,
 * whose item listener tells the menu callback which screen (kind) and row it came from
 */
public abstract class ReservationsScreen extends Fragment {

    public ArrayList reservations;
    public Settings settings;
    public User loggedUser;
    public NavigationController navController;
    public ConfirmDialog confirmDialog;
    public DialogInterface.OnClickListener dialogListener;
    public ArrayAdapter adapter;
    private final int kind;
    // The row whose popup menu was opened last, which a confirmed dialog cancels
    private int selected;

    ReservationsScreen(int kind) {
        this.kind = kind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.settings = getArguments().getParcelable("settings");
        this.loggedUser = getArguments().getParcelable("user");
        this.reservations = getArguments().getParcelableArrayList("reservations");
        this.navController = NavHostFragment.findNavController(this);
        this.dialogListener = (dialog, which) -> new CancelReservationTask(this, selected).run(null);

        Context context = requireContext();
        this.adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, reservations);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            selected = position;
            il0 popup = new il0(context, row, R.menu.reservation_menu);
            popup.J = new ReservationItemListener(kind, position, this);
            popup.show();
            return true;
        });
        return list;
    }
}
