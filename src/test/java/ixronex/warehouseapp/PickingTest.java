package ixronex.warehouseapp;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ixronex.warehouseapp.activity.BarcodeScanActivity;
import ixronex.warehouseapp.activity.MainActivity;
import ixronex.warehouseapp.activity.PickCodeActivityV2;
import ixronex.warehouseapp.activity.PickModeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Tests of picking: opening a pick list, the pick modes, filters, the quantity dialog, scanning
 * items and batches, and the order summary.
 */
public class PickingTest extends AppTestBase {

    @Test
    public void annaScansAPickListAndChoosesCaseLooseOrStandardPick() throws Exception {
        MainActivity main = signIn(FULL_USER, FULL_PASS);
        click(main, R.id.btnPicking);
        BarcodeScanActivity scan = follow(main, BarcodeScanActivity.class);
        type(scan, R.id.txtBarcode, "PL-9");
        // runTasks alone shows no toast; the code is checked only after the typing pause.
        runTasks();
        assertNull(getTextOfLatestToast());
        waitTyping();
        assertEquals("Invalid pick list code: PL-9", getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        type(scan, R.id.txtBarcode, "PL-1001");
        waitTyping();
        PickModeActivity mode = follow(scan, PickModeActivity.class);
        assertEquals(VISIBLE, mode.findViewById(R.id.btnCase).getVisibility());
        assertEquals(VISIBLE, mode.findViewById(R.id.btnLoose).getVisibility());
        // Each mode button paired with the picking_mode extra it must pass: Case 2, Loose 1,
        // standard 0. The extra defaults to 0, so the standard row also passes when the extra is
        // absent.
        int[][] buttons = {{R.id.btnCase, 2}, {R.id.btnLoose, 1}, {R.id.btnPicking, 0}};
        for (int[] button : buttons) {
            click(mode, button[0]);
            PickCodeActivityV2 pick = follow(mode, PickCodeActivityV2.class);
            assertEquals(button[1], pick.getIntent().getIntExtra("picking_mode", 0));
            assertEquals("PL-1001", pick.getTitle().toString());
            assertEquals(4, rows(pick).size());
        }

        // commit writes synchronously, so the next mode screen already reads pickCase as false and
        // hides the Case button.
        prefs().edit().putBoolean("pickCase", false).commit();
        type(scan, R.id.txtBarcode, "PL-1002");
        waitTyping();
        mode = follow(scan, PickModeActivity.class);
        assertEquals(GONE, mode.findViewById(R.id.btnCase).getVisibility());
        assertEquals(VISIBLE, mode.findViewById(R.id.btnLoose).getVisibility());
    }

    @Test
    public void benGoesStraightToTheStandardPickAndSavesUnitsKeptOnReopening() throws Exception {
        PickCodeActivityV2 pick = openPick(LIMITED_USER, LIMITED_PASS, "PL-1001", 0);
        assertEquals(GONE, pick.findViewById(R.id.btnSummary).getVisibility());
        Dialog dialog = tap(pick, 0);
        assertEquals("SOAP-100", text(dialog, R.id.tvPCDialogItem));
        // Each entry reads "unit required picked".
        assertEquals(asList("PCS 6 0", "BOX 2 0", "CTN 0 0"), units(dialog));

        // Three PCS and one BOX count as 15 of the row's 30.
        enter(dialog, "3", "1", "0");
        click(dialog, R.id.btnConfirm);
        assertEquals("Updated successfully", getTextOfLatestToast());
        assertEquals("ZONE-A : A1 SOAP-100 15/30", rows(pick).get(0));
        dialog = tap(pick, 1);
        dialog.findViewById(R.id.noStkCheckbox).performClick();
        click(dialog, R.id.btnCancel);
        // Ticking no-stock on row 1 and then cancelling leaves the picks saved on row 0 unchanged.
        assertEquals(asList("PCS 6 3", "BOX 2 1", "CTN 0 0"), units(tap(pick, 0)));

        // Reopening with the same intent shows the picks that were saved.
        pick = start(PickCodeActivityV2.class, pick.getIntent());
        dialog = tap(pick, 0);
        assertEquals("15/30", text(dialog, R.id.totalPickedLbl));
        assertEquals(asList("PCS 6 3", "BOX 2 1", "CTN 0 0"), units(dialog));
    }

    @Test
    public void pickScreenListsRowsByLocationAndATapOpensThatRowUnderEveryFilter() throws Exception {
        PickCodeActivityV2 pick = openPick(FULL_USER, FULL_PASS, "PL-1001", R.id.btnLoose);
        assertEquals("2024-05-06", text(pick, R.id.tvDate));
        assertEquals("anna", text(pick, R.id.tvPickername));
        assertEquals("Pending", text(pick, R.id.tvStatus));
        // Rows are grouped under their location headers, so MILK-1L appears once under each zone.
        assertEquals(asList("ZONE-A : A1 SOAP-100 0/30", "ZONE-A : A1, B2 MILK-1L 0/18",
                "ZONE-B : C1 MILK-1L 0/24", "ZONE-B : C2, C3 TEA-25 0/25"), rows(pick));

        Dialog dialog = tap(pick, 3);
        assertEquals("TEA-25", text(dialog, R.id.tvPCDialogItem));
        assertEquals(asList("PKT 5 0", "BOX 2 0", "CTN 0 0"), units(dialog));
        enter(dialog, "3", "1");
        dialog.findViewById(R.id.noStkCheckbox).performClick();
        // Ticking no-stock clears the typed quantities and locks the fields.
        assertEquals(asList("PKT 5 0", "BOX 2 0", "CTN 0 0"), units(dialog));
        assertFalse(dialog.findViewById(R.id.uom1Txt).isEnabled());
        click(dialog, R.id.btnConfirm);
        assertEquals("Partial", text(pick, R.id.tvStatus));
        // The confirmed row counts as done and leaves the list shown at first, which drops from 4
        // rows to 3.
        assertEquals(3, rows(pick).size());

        select(pick, R.id.spinner_status, "Completed");
        // A row confirmed as out of stock shows "-" instead of a picked count.
        assertEquals(asList("ZONE-B : C2, C3 TEA-25 -/25"), rows(pick));
        // A tap opens the row at that position in the filtered list, not in the full list.
        assertOpens(pick, 0, "TEA-25");
        select(pick, R.id.spinner_location, "ZONE-B");
        assertOpens(pick, 0, "TEA-25");
        select(pick, R.id.spinner_status, "All");
        assertEquals(2, rows(pick).size());
        assertOpens(pick, 1, "TEA-25");
        select(pick, R.id.spinner_status, "Pending");
        assertEquals(asList("ZONE-B : C1 MILK-1L 0/24"), rows(pick));
        assertOpens(pick, 0, "MILK-1L");
        // The last dialog opened is the MILK-1L row in ZONE-B, which carries batch M2406B.
        assertEquals("BATCH : M2406B EXP : 2024-09-30", text(getLatestAlertDialog(), R.id.tvPCDialogBatch));
    }

    @Test
    public void caseModeOffersEveryUnitRefusesTooManyAndCompletesTheRow() throws Exception {
        PickCodeActivityV2 pick = openPick(FULL_USER, FULL_PASS, "PL-1002", R.id.btnCase);
        assertEquals(asList("ZONE-A : A1 SOAP-100 0/150", "ZONE-B : C2, C3 TEA-25 0/7", "ZONE-C : D1 RICE-5KG 0/9"), rows(pick));
        Dialog dialog = tap(pick, 0);
        assertEquals("SOAP-100", text(dialog, R.id.tvPCDialogItem));
        // Case mode lists every unit, even one with 0 required.
        assertEquals(asList("PCS 6 0", "BOX 0 0", "CTN 1 0"), units(dialog));

        enter(dialog, "6", "1", "1");
        click(dialog, R.id.btnConfirm);
        // 6 PCS and 1 CTN already make the total of 150, so the extra BOX is refused and the
        // dialog stays open.
        assertEquals("Picked quantity exceeds the total of 150.", getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        enter(dialog, "6", "0", "1");
        click(dialog, R.id.btnConfirm);
        assertFalse(dialog.isShowing());
        assertEquals("Updated successfully", getTextOfLatestToast());
        // The completed row leaves the list shown at first, which drops from 3 rows to 2.
        assertEquals(2, rows(pick).size());
        select(pick, R.id.spinner_status, "Completed");
        assertEquals(asList("ZONE-A : A1 SOAP-100 150/150"), rows(pick));
    }

    @Test
    public void scanningAnItemOpensItsRowWithTheUnitCountedOrAsksForTheBatch() throws Exception {
        PickCodeActivityV2 pick = openPick(FULL_USER, FULL_PASS, "PL-1001", R.id.btnLoose);
        type(pick, R.id.txtBarcode, "2000000001012");
        waitTyping();
        Dialog dialog = getLatestAlertDialog();
        assertEquals("SOAP-100", text(dialog, R.id.tvPCDialogItem));
        // Scanning a BOX barcode opens SOAP-100's row with one BOX already counted.
        assertEquals(asList("PCS 6 0", "BOX 2 1", "CTN 0 0"), units(dialog));
        click(dialog, R.id.btnCancel);

        type(pick, R.id.txtBarcode, "2000000001021");
        waitTyping();
        // This barcode's item has two batches, so a batch must be chosen first.
        ListView batchList = getLatestAlertDialog().findViewById(R.id.lvBatchItem);
        assertEquals(2, batchList.getCount());
        assertEquals("M2406B", text(batchList.getAdapter().getView(1, null, batchList), R.id.tvBatch));
        typeBatch("M9999");
        assertEquals("Invalid batch number: M9999", getTextOfLatestToast());
        typeBatch("M2406B");
        assertEquals("BATCH : M2406B EXP : 2024-09-30", text(getLatestAlertDialog(), R.id.tvPCDialogBatch));
        click(getLatestAlertDialog(), R.id.btnCancel);

        type(pick, R.id.txtBarcode, "2000000001021");
        waitTyping();
        batchList = getLatestAlertDialog().findViewById(R.id.lvBatchItem);
        batchList.performItemClick(null, 1, 1);
        dialog = getLatestAlertDialog();
        assertEquals("BATCH : M2406B EXP : 2024-09-30", text(dialog, R.id.tvPCDialogBatch));
        // The batch's row offers only the units it holds.
        assertEquals(asList("PCS 0 1", "CTN 2 0"), units(dialog));
        click(dialog, R.id.btnCancel);

        type(pick, R.id.txtBarcode, "2000000001031");
        waitTyping();
        assertEquals("Barcode 2000000001031 is not in this pick list.", getTextOfLatestToast());
        type(pick, R.id.txtBarcode, "12345");
        waitTyping();
        // A barcode known for an item outside the pick list and a barcode known for no item give
        // different messages.
        assertEquals("Barcode 12345 is unknown.", getTextOfLatestToast());
    }

    @Test
    public void aBatchTypedFromALongBatchListOpensItsRow() throws Exception {
        PickCodeActivityV2 pick = openPick(FULL_USER, FULL_PASS, "PL-1003", R.id.btnLoose);
        type(pick, R.id.txtBarcode, "2000000001021");
        waitTyping();
        ListView batchList = getLatestAlertDialog().findViewById(R.id.lvBatchItem);
        // Not every batch row is laid out, yet a typed batch is still found.
        assertTrue(batchList.getChildCount() < batchList.getCount());
        typeBatch("M2410");
        assertEquals("BATCH : M2410 EXP : 2024-10-28", text(getLatestAlertDialog(), R.id.tvPCDialogBatch));
    }

    @Test
    public void scannerKeysInTheDialogCountTheScannedUnitOrWarnOfAnotherItem() throws Exception {
        PickCodeActivityV2 pick = openPick(FULL_USER, FULL_PASS, "PL-1001", R.id.btnLoose);
        Dialog dialog = tap(pick, 0);
        scanKeys(dialog, "2000000001011");
        scanKeys(dialog, "2000000001011");
        scanKeys(dialog, "2000000001012");
        // Two PCS scans and one BOX scan are counted on top of nothing.
        assertEquals(asList("PCS 6 2", "BOX 2 1", "CTN 0 0"), units(dialog));

        scanKeys(dialog, "2000000001021");
        assertEquals("Barcode 2000000001021 does not belong to item SOAP-100.",
                shadowOf(getLatestAlertDialog()).getMessage().toString());
        // Another item's barcode only raises a warning; no count changes.
        assertEquals(asList("PCS 6 2", "BOX 2 1", "CTN 0 0"), units(dialog));
    }

    @Test
    public void orderSummarySearchPanelAndHeaderToggle() throws Exception {
        PickCodeActivityV2 pick = openPick(FULL_USER, FULL_PASS, "PL-1001", R.id.btnPicking);
        assertEquals(VISIBLE, pick.findViewById(R.id.btnSummary).getVisibility());
        click(pick, R.id.btnSummary);
        runTasks();
        Dialog summary = getLatestAlertDialog();
        assertEquals("PL-1001", text(summary, R.id.tvListCode));
        ListView invoices = summary.findViewById(R.id.listView2);
        assertEquals(2, invoices.getCount());
        View second = invoices.getAdapter().getView(1, null, invoices);
        assertEquals("INV-5002 Corner Mart 81.60", text(second, R.id.invCodeTxt) + " "
                + text(second, R.id.custNameTxt) + " " + text(second, R.id.amountTxt));
        click(summary, R.id.btnOk);
        assertFalse(summary.isShowing());

        View info = pick.findViewById(R.id.llInformation);
        assertTrue(shadowOf(pick).clickMenuItem(R.id.action_search));
        // The search toggle collapses the information panel to height 0.
        assertEquals(0, info.getLayoutParams().height);
        pick = start(PickCodeActivityV2.class, pick.getIntent());
        info = pick.findViewById(R.id.llInformation);
        // The collapsed state is kept when the screen is reopened.
        assertEquals(0, info.getLayoutParams().height);
        assertTrue(shadowOf(pick).clickMenuItem(R.id.action_search));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, info.getLayoutParams().height);

        ViewGroup root = (ViewGroup) info.getParent();
        // The header is the view just before the information panel in its parent; clicking it
        // hides or shows the panel.
        View header = root.getChildAt(root.indexOfChild(info) - 1);
        assertTrue(header.performClick());
        assertEquals(GONE, info.getVisibility());
        assertTrue(header.performClick());
        assertEquals(VISIBLE, info.getVisibility());
    }

    private PickCodeActivityV2 openPick(String user, String pass, String code, int modeButton) throws Exception {
        MainActivity main = signIn(user, pass);
        click(main, R.id.btnPicking);
        BarcodeScanActivity scan = follow(main, BarcodeScanActivity.class);
        type(scan, R.id.txtBarcode, code);
        waitTyping();
        // 0 means the account skips the mode screen and lands on the pick screen directly.
        if (modeButton == 0) {
            return follow(scan, PickCodeActivityV2.class);
        }
        PickModeActivity mode = follow(scan, PickModeActivity.class);
        click(mode, modeButton);
        return follow(mode, PickCodeActivityV2.class);
    }

    /** Each shown row as "header item picked", drawn by the list's own adapter. */
    private List<String> rows(Activity pick) {
        StickyListHeadersListView list = pick.findViewById(R.id.listView);
        StickyListHeadersAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView builds every row from the adapter, so rows that are not laid out
            // are counted too.
            View row = adapter.getView(i, null, list.getWrappedList());
            rows.add(text(adapter.getHeaderView(i, null, list.getWrappedList()), R.id.txtHeader) + " "
                    + text(row, R.id.tvPCListItem) + " " + text(row, R.id.tvPCListPicked));
        }
        return rows;
    }

    private void typeBatch(String batch) throws Exception {
        ((TextView) getLatestAlertDialog().findViewById(R.id.editSelectScanbatch)).setText(batch);
        waitTyping();
    }

    private Dialog tap(Activity pick, int position) {
        ListView list = ((StickyListHeadersListView) pick.findViewById(R.id.listView)).getWrappedList();
        // Clicks the wrapped list by adapter position; a null view is passed since none may be
        // laid out.
        assertTrue(list.performItemClick(null, position, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return getLatestAlertDialog();
    }

    private void assertOpens(Activity pick, int position, String itemCode) throws Exception {
        Dialog dialog = tap(pick, position);
        assertEquals(itemCode, text(dialog, R.id.tvPCDialogItem));
        click(dialog, R.id.btnCancel);
    }

    private void select(Activity pick, int spinnerId, String value) throws Exception {
        // Registers a user interaction before the selection, as a real tap on the spinner would.
        pick.onUserInteraction();
        Spinner spinner = pick.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches by equals on the item, so the text must match exactly; if nothing matches,
            // the assertion below fails.
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
            }
        }
        assertEquals(value, spinner.getSelectedItem());
        shadowOf(Looper.getMainLooper()).idle();
        runTasks();
    }

    /** Visible unit rows of the quantity dialog as "unit required picked". */
    private List<String> units(Dialog dialog) {
        List<String> units = new ArrayList<>();
        // The dialog has up to five unit rows, uom1 to uom5; hidden rows are skipped.
        for (int n = 1; n <= 5; n++) {
            if (dialog.findViewById(id("uom" + n + "Row")).getVisibility() == VISIBLE) {
                units.add(text(dialog, id("uom" + n + "Lbl")) + " " + text(dialog, id("uomQty" + n + "Lbl")) + " "
                        + text(dialog, id("uom" + n + "Txt")));
            }
        }
        return units;
    }

    private void enter(Dialog dialog, String... quantities) {
        // Fills the unit fields from the first one on; fields beyond the given values keep their
        // text.
        for (int n = 1; n <= quantities.length; n++) {
            ((TextView) dialog.findViewById(id("uom" + n + "Txt"))).setText(quantities[n - 1]);
        }
    }

    private void scanKeys(Dialog dialog, String barcode) throws Exception {
        for (char c : barcode.toCharArray()) {
            // KEYCODE_0 plus the digit gives that digit's key code, e.g. '7' gives KEYCODE_7; only
            // digit characters map correctly.
            dialog.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0', 0, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, 0x101));
        }
        waitTyping();
    }

    private void click(Dialog dialog, int id) throws Exception {
        assertTrue(dialog.findViewById(id).performClick());
        runTasks();
    }

    private static int id(String name) {
        // Resolves ids by name because the names are built from a row number; an unknown name
        // gives 0, and finding a view by 0 returns null.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "ixronex.warehouseapp");
    }
}
