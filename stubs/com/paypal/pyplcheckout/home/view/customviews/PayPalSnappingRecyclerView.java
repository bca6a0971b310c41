// Stand-in for PayPal checkout's snapping recycler view: each handler keeps its name and arguments in last.
package com.paypal.pyplcheckout.home.view.customviews;

import android.view.View;
import com.paypal.pyplcheckout.events.EventType;
import com.paypal.pyplcheckout.events.ResultData;
import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.model.PaymentProcessors;
import com.paypal.pyplcheckout.utils.DialogMaker;

import java.util.Arrays;
import java.util.List;

public class PayPalSnappingRecyclerView {
    public List<Object> last;

    public static void onFirstEvent(PayPalSnappingRecyclerView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFirstEvent", t, d);
    }

    public static void onSecondEvent(PayPalSnappingRecyclerView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onSecondEvent", t, d);
    }

    public static void onThirdEvent(PayPalSnappingRecyclerView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onThirdEvent", t, d);
    }

    public static void onFourthEvent(PayPalSnappingRecyclerView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFourthEvent", t, d);
    }

    public static void onFifthEvent(PayPalSnappingRecyclerView v, EventType t, ResultData d) {
        v.last = Arrays.asList("onFifthEvent", t, d);
    }

    public static void onPaymentProcessorsChanged(PayPalSnappingRecyclerView v, PaymentProcessors processors) {
        v.last = Arrays.asList("onPaymentProcessorsChanged", processors);
    }

    public static void onFirstFlagChanged(PayPalSnappingRecyclerView v, Boolean flag) {
        v.last = Arrays.asList("onFirstFlagChanged", flag);
    }

    public static void onSecondFlagChanged(PayPalSnappingRecyclerView v, Boolean flag) {
        v.last = Arrays.asList("onSecondFlagChanged", flag);
    }

    public static void onContingencyEventChanged(PayPalSnappingRecyclerView v, ContingencyEventsModel model) {
        v.last = Arrays.asList("onContingencyEventChanged", model);
    }

    public static void runFirstTask(PayPalSnappingRecyclerView v) {
        v.last = Arrays.asList("runFirstTask");
    }

    public static void runSecondTask(PayPalSnappingRecyclerView v) {
        v.last = Arrays.asList("runSecondTask");
    }

    public static void onPositiveDialogClick(PayPalSnappingRecyclerView v, DialogMaker dialog) {
        v.last = Arrays.asList("onPositiveDialogClick", dialog);
    }

    public static void onSmoothScrollCompleted(PayPalSnappingRecyclerView v) {
        v.last = Arrays.asList("onSmoothScrollCompleted");
    }

    public static void onViewDismissed(PayPalSnappingRecyclerView v, View view, int index) {
        v.last = Arrays.asList("onViewDismissed", view, index);
    }

    public static void onViewSelected(PayPalSnappingRecyclerView v, View view, int index) {
        v.last = Arrays.asList("onViewSelected", view, index);
    }
}
