package models;

/**
 * A packet of the user, as listed in the subscriptions screen
 */
public final class PacketItem {

    public int id;
    public int credits;
    public String name;
    public String duration;
    public String durationType;
    public String fromDate;
    public String purchaseDate;
    public String expires;
    public boolean recurring;
}
