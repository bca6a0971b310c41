// Stand-in for the popup menu's item click listener type; the popup's menu callback reads its fields.
package widget;

public interface ItemClickListener {
}
