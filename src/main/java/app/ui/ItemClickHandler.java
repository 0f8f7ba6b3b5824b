/*
 * Shares one item-click listener among three owners, chosen by type: a SearchView, a license menu
 * and a spinner-style popup. The license branch starts OssLicensesActivity with the clicked
 * VersionedToken as the "license" extra. The popup branch works out the chosen item, selects it on
 * the SpinnerPopupView, passes the click on to that view's own listener and then dismisses the
 * popup.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import keyed.VersionedToken;
import licenses.LicenseMenuHolder;
import widget.SpinnerPopupView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    // Selects the click behaviour: 0 search suggestion, 1 license entry, otherwise a dropdown item.
    public final int type;
    /**
     * Cast according to type in onItemClick, so it must match: a SearchView for 0, a
     * LicenseMenuHolder for 1 and a SpinnerPopupView otherwise, or a ClassCastException is thrown.
     */
    public final Object target;

    public ItemClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        VersionedToken item;
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((SearchView) target).p(pos);
                return;
            case 1:
                // The item is read from the clicked adapter, so this list must hold VersionedToken
                // values.
                item = (VersionedToken) adapterView.getItemAtPosition(pos);
                LicenseMenuHolder licenseMenuHolder = (LicenseMenuHolder) target;
                Intent intent = new Intent(((OssLicensesMenuActivity) licenseMenuHolder.activity), OssLicensesActivity.class);
                intent.putExtra("license", item);
                ((OssLicensesMenuActivity) licenseMenuHolder.activity).startActivity(intent);
                return;
            default:
                int position;
                Object selected;
                long itemIdAtPosition;
                SpinnerPopupView spinnerPopupView = (SpinnerPopupView) target;
                // A negative position has no adapter row, so the item comes from the popup list's
                // current selection, or is null when the popup is closed.
                if (pos < 0) {
                    ItemHandler itemHandler = spinnerPopupView.popup;
                    if (!itemHandler.popupWindow.isShowing())
                        selected = null;
                    else
                        selected = itemHandler.listView.getSelectedItem();
                } else {
                    selected = spinnerPopupView.getAdapter().getItem(pos);
                }
                SpinnerPopupView.selectItem(spinnerPopupView, selected);
                AdapterView.OnItemClickListener itemClickListener = spinnerPopupView.getOnItemClickListener();
                ItemHandler itemHandler = spinnerPopupView.popup;
                if (itemClickListener != null) {
                    // Without a concrete clicked row, report the popup list's current selection.
                    if (view == null || pos < 0) {
                        // With the popup closed, this yields a null view, position -1 and id
                        // Long.MIN_VALUE; when it is open, all three come from the list's current
                        // selection.
                        if (!itemHandler.popupWindow.isShowing()) {
                            view = null;
                        } else
                            view = itemHandler.listView.getSelectedView();

                        if (!itemHandler.popupWindow.isShowing()) {
                            pos = -1;
                        } else
                            pos = itemHandler.listView.getSelectedItemPosition();

                        if (!itemHandler.popupWindow.isShowing()) {
                            position = pos;
                            itemIdAtPosition = Long.MIN_VALUE;
                        } else {
                            position = pos;
                            itemIdAtPosition = itemHandler.listView.getSelectedItemId();
                        }
                        id = itemIdAtPosition;
                        pos = position;
                    }
                    // The listener receives the popup's ListView as its AdapterView, not the
                    // adapterView this handler was called with.
                    itemClickListener.onItemClick(itemHandler.listView, view, pos, id);
                }
                // The popup is dismissed on every path through this branch, whether or not a
                // listener is set.
                itemHandler.dismiss();
                return;
        }
    }
}
