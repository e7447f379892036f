package ixronex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import ixronex.warehouseapp.activity.MainActivity;
import ixronex.warehouseapp.activity.ProductListView;
import ixronex.warehouseapp.activity.SetBarcodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests of linking, checking and resetting item barcodes per unit, and of the item search behind
 * it.
 */
public class ItemBarcodeTest extends AppTestBase {
    /**
     * Signed in once per test; every openBarcodeScreen call opens another barcode screen from this
     * same home screen.
     */
    private MainActivity main;

    @Test
    public void linksANewBarcodeToTheChosenUnitOfAnItem() throws Exception {
        SetBarcodeActivity screen = openBarcodeScreen();
        chooseItem(screen, "SOAP-100");

        assertEquals("SOAP-100", text(screen, R.id.product_code));
        assertEquals("Bath soap", text(screen, R.id.prd_desc));
        assertEquals("100G", text(screen, R.id.prd_packing));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.uomRow).getVisibility());
        Spinner units = screen.findViewById(R.id.spinnerUOM);
        assertEquals("[PCS, BOX, CTN]", unitNames(units).toString());
        // Only the barcodes of the selected unit are listed, and PCS is selected first.
        assertEquals(List.of("2000000001011"), rows(screen, R.id.barcodeList, R.id.barcodeTxt));

        units.setSelection(1);
        // Idling the main looper lets the spinner's selection callback run and reload the barcode
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2000000001012"), rows(screen, R.id.barcodeList, R.id.barcodeTxt));

        type(screen, R.id.etItemCode, "2000000009990");
        waitTyping();
        // The Save button appears only after the typing pause, once the code was checked and found
        // unlinked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSave).getVisibility());
        type(screen, R.id.etItemCode, "2000000009991");
        units.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // No typing pause ran after the second code, so Save stays hidden until waitTyping below
        // lets the check run.
        assertEquals(View.GONE, screen.findViewById(R.id.btnSave).getVisibility());
        units.setSelection(1);
        waitTyping();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSave).getVisibility());
        click(screen, R.id.btnSave);
        runTasks();

        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.etItemCode));
        // The new code joins the BOX list after the existing one, and the input is cleared.
        assertEquals(List.of("2000000001012", "2000000009991"), rows(screen, R.id.barcodeList, R.id.barcodeTxt));
    }

    @Test
    public void itemSearchChecksTheKeywordAndRemembersIt() throws Exception {
        SetBarcodeActivity screen = openBarcodeScreen();
        ProductListView search = follow(screen, ProductListView.class);

        click(search, R.id.btnSearch);
        // An empty keyword sets an error on the field.
        assertEquals("Enter a keyword", ((EditText) search.findViewById(R.id.txtKeyword)).getError().toString());

        search(search, "zzz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.lblEmpty).getVisibility());
        assertEquals(List.of(), rows(search, R.id.productList, R.id.itemCodeTxt));

        search(search, "fragrant rice");
        assertEquals(View.GONE, search.findViewById(R.id.lblEmpty).getVisibility());
        assertEquals(List.of("RICE-5KG"), rows(search, R.id.productList, R.id.itemCodeTxt));

        // Leaving the search without choosing an item also finishes the barcode screen.
        search.onBackPressed();
        deliverResult(screen, search);
        assertTrue(screen.isFinishing());

        // Reopening the search restores the last keyword together with its results.
        search = follow(openBarcodeScreen(), ProductListView.class);
        assertEquals("fragrant rice", text(search, R.id.txtKeyword));
        assertEquals(List.of("RICE-5KG"), rows(search, R.id.productList, R.id.itemCodeTxt));
    }

    @Test
    public void linkedBarcodeShowsItsOwnerAndResetUnlinksIt() throws Exception {
        // The first screen is left with the owner dialog of a linked code open; that dialog is
        // used after the same code was reset from the second screen.
        SetBarcodeActivity other = openBarcodeScreen();
        chooseItem(other, "SOAP-100");
        type(other, R.id.etItemCode, "2000000001011");
        waitTyping();
        Dialog stale = ShadowDialog.getLatestDialog();
        SetBarcodeActivity screen = openBarcodeScreen();
        chooseItem(screen, "SOAP-100");

        type(screen, R.id.etItemCode, "2000000001021");
        waitTyping();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lblInvalidBcode).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnSave).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code belongs to MILK-1L, so it is reported with its owner and cannot be linked to
        // SOAP-100.
        assertEquals("MILK-1L Full cream milk 1L 2000000001021 PCS", dialogText(dialog));
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());

        type(screen, R.id.etItemCode, "2000000001011");
        waitTyping();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("SOAP-100 Bath soap 100G 2000000001011 PCS", dialogText(dialog));
        dialog.findViewById(R.id.btnReset).performClick();
        runTasks();
        assertFalse(dialog.isShowing());
        assertEquals("Barcode reset successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.etItemCode));
        assertEquals(List.of(), rows(screen, R.id.barcodeList, R.id.barcodeTxt));

        // reset elsewhere in the meantime
        stale.findViewById(R.id.btnReset).performClick();
        runTasks();
        // The code was already unlinked by the second screen, so this reset fails and the first
        // screen keeps its input.
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast());
        assertEquals("2000000001011", text(other, R.id.etItemCode));

        // the cancelled one is still linked
        type(screen, R.id.etItemCode, "2000000001021");
        waitTyping();
        // Cancelling the dialog earlier left the MILK-1L link in place.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lblInvalidBcode).getVisibility());

        // leaving the screen drops a check still waiting
        dialog = ShadowDialog.getLatestDialog();
        type(screen, R.id.etItemCode, "2000000001021");
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        waitTyping();
        // The check was still waiting when the screen was destroyed, so no new dialog opens after
        // the pause.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondItemListsTheBarcodesOfItsShownUnit() throws Exception {
        SetBarcodeActivity screen = openBarcodeScreen();
        chooseItem(screen, "SOAP-100");
        click(screen, R.id.productCodeBtn);
        chooseItem(screen, "TEA-25");

        assertEquals("TEA-25", text(screen, R.id.product_code));
        assertEquals("PKT", ((Spinner) screen.findViewById(R.id.spinnerUOM)).getSelectedItem().toString());
        // The second item shows its own first unit and only that unit's barcodes, none of
        // SOAP-100's.
        assertEquals(List.of("2000000001041"), rows(screen, R.id.barcodeList, R.id.barcodeTxt));
    }

    private SetBarcodeActivity openBarcodeScreen() throws Exception {
        if (main == null) {
            main = signIn(FULL_USER, FULL_PASS);
        }
        click(main, R.id.btnSetItemBarcode);
        return follow(main, SetBarcodeActivity.class);
    }

    private void search(ProductListView search, String keyword) throws Exception {
        type(search, R.id.txtKeyword, keyword);
        click(search, R.id.btnSearch);
        runTasks();
    }

    /** Picks the first row found in the item search that the barcode screen opened last. */
    private void chooseItem(SetBarcodeActivity screen, String keyword) throws Exception {
        ProductListView search = follow(screen, ProductListView.class);
        search(search, keyword);
        ListView list = search.findViewById(R.id.productList);
        // Lays out the rows so getChildAt(0) is not null.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Choosing a row finishes the search with the item as its result.
        assertTrue(search.isFinishing());
        deliverResult(screen, search);
        runTasks();
    }

    private void deliverResult(SetBarcodeActivity screen, ProductListView search) {
        // Hands the finished search's result to the barcode screen by hand, then idles so the
        // screen's result handling runs.
        shadowOf(screen).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only rows that are laid out are counted, so a list longer than the screen would be cut
     * short.
     */
    private static List<String> rows(Activity activity, int listId, int textId) {
        ListView list = activity.findViewById(listId);
        shadowOf(list).populateItems();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static List<String> unitNames(Spinner units) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < units.getCount(); i++) {
            names.add(units.getItemAtPosition(i).toString());
        }
        return names;
    }

    /**
     * Joins five fields with single spaces in fixed order, e.g. "SOAP-100 Bath soap 100G
     * 2000000001011 PCS".
     */
    private static String dialogText(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.product_code, R.id.prd_desc, R.id.prd_packing, R.id.prd_barcode, R.id.uom_code}) {
            text.append(text.length() > 0 ? " " : "").append(((TextView) dialog.findViewById(id)).getText());
        }
        return text.toString();
    }
}
