/*
 * Bundles four callbacks into one object bound to a PayPalSnappingRecyclerView: a dialog's
 * positive-button click, and a snapping list's view dismissal, view selection and smooth-scroll
 * completion. Each callback forwards straight to a static handler on that view, passing the view
 * first and the callback's own arguments after it.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import android.view.View;

import com.paypal.pyplcheckout.utils.DialogMaker;

public final class SnappingRecyclerViewCallbacks implements DialogMaker.PositiveClickListener,
        SnappingRecyclerView.OnViewDismissedListener, SnappingRecyclerView.OnViewSelectedListener,
        SnappingRecyclerView.OnSmoothScrollByListener {

    /**
     * The one instance passed to every handler, so a single callbacks object serves exactly one
     * list view.
     */
    public final PayPalSnappingRecyclerView view;

    public SnappingRecyclerViewCallbacks(PayPalSnappingRecyclerView view) {
        this.view = view;
    }

    @Override
    public final void onPositiveClick(DialogMaker dialog) {
        PayPalSnappingRecyclerView.onPositiveDialogClick(view, dialog);
    }

    @Override
    public final void onCompleted() {
        PayPalSnappingRecyclerView.onSmoothScrollCompleted(view);
    }

    @Override
    public final void onDismissed(View dismissedView, int index) {
        PayPalSnappingRecyclerView.onViewDismissed(view,dismissedView,index);
    }

    @Override
    public final void onSelected(View selectedView, int index) {
        PayPalSnappingRecyclerView.onViewSelected(view, selectedView, index);
    }
}
