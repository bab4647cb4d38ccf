/*
 * Exercises small dispatcher and helper classes against plain Android views in Robolectric,
 * without the app's screens. Each test gets a fresh bare Activity for context and window. idle
 * advances the main looper by a given time so that posted messages and animations run. Each
 * dispatcher takes a kind number that picks what it does with its target. Each test walks those
 * kinds in turn and checks the resulting state of the target rather than any return value.
 */
package com.valrolio.usbotginspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.DropdownPopup;
import androidx.appcompat.widget.ExpandedActionViewMenuPresenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.battery.ClickDispatcher;
import app.battery.DialogHost;
import app.battery.DialogParams;
import app.battery.DismissTarget;
import app.battery.DispatchReceiver;
import app.battery.FadeTarget;
import app.battery.ItemClickDispatcher;
import app.battery.ModeView;
import app.battery.PopupAnimator;
import app.battery.PopupTarget;
import button.MaterialButtonHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.datepicker.MaterialCalendar;
import menu.MenuEntry;
import sdk.ConsentComponent;
import sdk.FormData;
import sdk.StatusUpdater;
import trackers.IntentHandler;
import trackers.NetworkMonitor;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets its own set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * idle(0) runs only what is already due; larger values also let timed animations finish.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void clickDispatcherKinds() {
        DialogHost host = new DialogHost(activity);
        host.positive = new Button(activity);
        List<String> clicks = new ArrayList<>();
        // The positive action is a Message whose callback records the click. The check only
        // follows idle(0), because the message may be handled through the main looper.
        host.positiveMessage = Message.obtain(new Handler(Looper.getMainLooper()), () -> clicks.add("positive"));
        host.dialog.show();
        // Kind 0 on the positive button sends positiveMessage and dismisses the dialog.
        new ClickDispatcher(0, host).onClick(host.positive);
        idle(0);
        assertEquals(List.of("positive"), clicks);
        assertFalse(host.dialog.isShowing());

        Toolbar toolbar = new Toolbar(activity);
        toolbar.expandedMenuPresenter = new ExpandedActionViewMenuPresenter();
        toolbar.expandedMenuPresenter.currentExpandedItem = new MenuEntry();
        toolbar.expandedMenuPresenter.currentExpandedItem.expanded = true;
        // Kind 1 collapses the toolbar's expanded action view item.
        new ClickDispatcher(1, toolbar).onClick(toolbar);
        assertFalse(toolbar.expandedMenuPresenter.currentExpandedItem.expanded);

        MaterialCalendar calendar = new MaterialCalendar();
        // Kind 2 toggles the calendar's selector; two clicks in a row give 2 and then 1.
        ClickDispatcher toggle = new ClickDispatcher(2, calendar);
        toggle.onClick(null);
        assertEquals(2, calendar.selector);
        toggle.onClick(null);
        assertEquals(1, calendar.selector);
    }

    @Test
    public void itemClickDispatcherKinds() {
        DialogHost host = new DialogHost(activity);
        host.dialog.show();
        DialogParams params = new DialogParams();
        List<Object> clicks = new ArrayList<>();
        params.listener = (dialog, which) -> {
            clicks.add(dialog);
            clicks.add(which);
        };
        params.dismissOnClick = true;
        // Kind 0 passes the host's dialog and the position to the listener. With dismissOnClick
        // true the dialog stays showing; with it false the dispatcher dismisses it.
        new ItemClickDispatcher(params, 0, host).onItemClick(null, null, 2, 2);
        assertEquals(List.of(host.dialog, 2), clicks);
        assertTrue(host.dialog.isShowing());
        params.dismissOnClick = false;
        new ItemClickDispatcher(params, 0, host).onItemClick(null, null, 2, 2);
        assertFalse(host.dialog.isShowing());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("a", "b", "c"));
        // With kind 1, the position clicked in the popup is selected on popup.spinner and the
        // popup is closed.
        DropdownPopup popup = new DropdownPopup(activity);
        popup.adapter = adapter;
        popup.setAdapter(adapter);
        popup.setAnchorView(activity.getWindow().getDecorView());
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        popup.spinner = spinner;
        popup.show();
        new ItemClickDispatcher(popup, 1, null).onItemClick(null, null, 1, 1);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertFalse(popup.isShowing());

        // A spinner takes no click listener; another AdapterView with one is clicked too.
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        List<Integer> clicked = new ArrayList<>();
        list.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
        popup.spinner = list;
        // With a ListView as target, the position is passed on as an item click, here 2.
        new ItemClickDispatcher(popup, 1, null).onItemClick(null, null, 2, 2);
        assertEquals(List.of(2), clicked);
    }

    @Test
    public void popupAnimatorRunsOnRealAnimations() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        PopupTarget host = new PopupTarget();
        // The view gets one child so that kind 2 can be seen emptying it.
        host.view = new ModeView(activity);
        host.view.addView(new TextView(activity));
        host.container = container;
        container.addView(host.view);

        host.view.setVisibility(View.INVISIBLE);
        // Kind 0 through FadeTarget: idle(500) lets the 100 ms animation end. The view is left
        // visible at full alpha although the animation aimed for 0.5, and the host's animator is
        // cleared.
        host.animator = host.view.animate().alpha(0.5f).setDuration(100).setListener(new PopupAnimator(0, new FadeTarget(host)));
        idle(500);
        assertEquals(View.VISIBLE, host.view.getVisibility());
        assertEquals(1f, host.view.getAlpha(), 0f);
        assertNull(host.animator);

        host.view.setVisibility(View.INVISIBLE);
        // Kind 1 on the host itself gives the same result: visible, opaque, animator cleared.
        host.animator = host.view.animate().alpha(0.5f).setDuration(100).setListener(new PopupAnimator(1, host));
        idle(500);
        assertEquals(View.VISIBLE, host.view.getVisibility());
        assertEquals(1f, host.view.getAlpha(), 0f);
        assertNull(host.animator);

        host.popupWindow = new PopupWindow(new View(activity), 10, 10);
        // The popup is shown first so that its dismissal can be observed.
        host.popupWindow.showAtLocation(container, 0, 0, 0);
        // Kind 2 through DismissTarget sets the view to GONE, dismisses popupWindow, removes the
        // view's children and clears the animator.
        host.animator = host.view.animate().alpha(0f).setDuration(100).setListener(new PopupAnimator(2, new DismissTarget(host)));
        idle(500);
        assertEquals(View.GONE, host.view.getVisibility());
        assertFalse(host.popupWindow.isShowing());
        assertEquals(0, host.view.getChildCount());
        assertNull(host.animator);
    }

    @Test
    public void dispatchReceiverKinds() {
        StatusUpdater updater = ConsentComponent.get(activity).consentInformation.get();
        // A supplier that returns any form, even one with empty html, is enough for kind 0 to set
        // formAvailable.
        updater.loader.formData = () -> new FormData("https://consent.example/", "");
        new DispatchReceiver(0, updater).onReceive(activity, new Intent());
        assertTrue(updater.formAvailable);

        List<Intent> handled = new ArrayList<>();
        IntentHandler handler = handled::add;
        Intent intent = new Intent("some.action");
        // Kind 1 ignores a null intent and hands any other intent to the handler, whatever its
        // action.
        new DispatchReceiver(1, handler).onReceive(activity, null);
        new DispatchReceiver(1, handler).onReceive(activity, intent);
        assertEquals(List.of(intent), handled);

        NetworkMonitor monitor = new NetworkMonitor(activity);
        DispatchReceiver network = new DispatchReceiver(2, monitor);
        // Kind 2 acts only on CONNECTIVITY_ACTION. An unrelated or empty intent leaves state null;
        // the connectivity intent stores the active network info.
        network.onReceive(activity, intent);
        network.onReceive(activity, new Intent());
        assertNull(monitor.state);
        network.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNotNull(monitor.state);
        assertSame(monitor.connectivity.getActiveNetworkInfo(), monitor.state);
    }

    @Test
    public void materialButtonHelperBuildsAndUpdatesLayers() {
        MaterialButton button = new MaterialButton(activity);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        // Insets left 2, top 6, right 3, bottom 4 (the order Rect uses), stroke width 5 and alpha
        // 128 out of 255.
        helper.insetLeft = 2;
        helper.insetTop = 6;
        helper.insetRight = 3;
        helper.insetBottom = 4;
        helper.strokeWidth = 5;
        helper.backgroundAlpha = 128;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.tintList = ColorStateList.valueOf(Color.RED);
        // The expected result is a RippleDrawable with an InsetDrawable as layer 0 and the ripple
        // mask as layer 1. Inside the inset is a two-layer LayerDrawable with the surface shape
        // below and the main shape above.
        helper.rebuildBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(ripple, helper.backgroundLayers);
        assertSame(helper.rippleMask, ripple.getDrawable(1));
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        assertEquals(new Rect(2, 6, 3, 4), insets);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        assertEquals(2, layers.getNumberOfLayers());
        MaterialShapeDrawable shape = helper.getShapeLayer(false);
        MaterialShapeDrawable surface = helper.getShapeLayer(true);
        assertSame(layers.getDrawable(1), shape);
        assertSame(layers.getDrawable(0), surface);
        // Only the main shape carries the stroke width, stroke colour and alpha; the surface
        // starts with stroke colour 0.
        assertEquals(5f, shape.drawableState.strokeWidth, 0f);
        assertSame(helper.strokeColor, shape.drawableState.strokeColor);
        assertEquals(128, shape.getAlpha());
        assertEquals(0, surface.drawableState.strokeColor.getDefaultColor());
        // With useSurfaceColor set, updateShapeColors gives the surface a white stroke colour.
        helper.useSurfaceColor = true;
        helper.updateShapeColors();
        assertEquals(Color.WHITE, surface.drawableState.strokeColor.getDefaultColor());

        button.setPadding(0, 10, 0, 10);
        // updateInsets(8, 1) moves the top inset from 6 to 8 and the bottom from 4 to 1. Padding
        // shifts by the difference: top 10 + (8 - 6) = 12, bottom 10 + (1 - 4) = 7. The left and
        // right insets stay 2 and 3.
        helper.updateInsets(8, 1);
        assertEquals(12, button.getPaddingTop());
        assertEquals(7, button.getPaddingBottom());
        ((InsetDrawable) ((RippleDrawable) button.getBackground()).getDrawable(0)).getPadding(insets);
        assertEquals(new Rect(2, 8, 3, 1), insets);

        ShapeAppearanceModel model = new ShapeAppearanceModel();
        // setShapeModel hands the same model to the main shape, the surface and the optional
        // layer.
        helper.setShapeModel(model);
        assertSame(model, helper.getShapeLayer(false).drawableState.shapeAppearanceModel);
        assertSame(model, helper.getShapeLayer(true).drawableState.shapeAppearanceModel);
        assertSame(model, ((MaterialShapeDrawable) helper.getOptionalLayer()).drawableState.shapeAppearanceModel);
    }
}
