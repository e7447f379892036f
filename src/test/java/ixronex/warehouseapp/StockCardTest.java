package ixronex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ixronex.warehouseapp.activity.BarcodeScanActivity;
import ixronex.warehouseapp.activity.StockCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StockCardTest extends AppTestBase {

    @Test
    public void typedItemBarcodeShowsItsMovementsWithRunningBalance() throws Exception {
        Activity home = signIn(FULL_USER, FULL_PASS);
        click(home, R.id.btnStockCard);
        StockCardActivity card = follow(home, StockCardActivity.class);

        type(card, R.id.txtBarcode, "2000000001020");
        // Rows are read only after waitTyping, as every lookup in these tests does.
        waitTyping();

        ListView list = rows(card);
        assertEquals(3, list.getChildCount());
        assertEquals("MILK-1L - Full cream milk 1L", text(list, 0, R.id.tvItemDesc));
        assertEquals("Batch : M2405A   Expiry : 2024-08-31", text(list, 0, R.id.tvBatch));
        // The balance runs per row: 48 in gives 48, 36 more gives 84, and 12 out gives 72.
        assertEquals("2024-05-01|GRN-3002 Goods received||48|0|48", movement(list, 0));
        assertEquals("2024-05-04|GRN-3005 Goods received||36|0|84", movement(list, 1));
        assertEquals("2024-05-05|INV-4995 Sales|anna|0|12|72", movement(list, 2));
        // The item header shows only on the first row of an item.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.llItemHeader).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.llItemHeader).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.llItemHeader).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void scanScreenHandsTheBarcodeOnAndAnUnknownBarcodeAlertsAndEmptiesTheList() throws Exception {
        signIn(FULL_USER, FULL_PASS);
        BarcodeScanActivity scan = start(BarcodeScanActivity.class,
                new Intent().putExtra("PAGINGCODE", 3));
        type(scan, R.id.txtBarcode, "2000000001011");
        waitTyping();
        StockCardActivity card = follow(scan, StockCardActivity.class);

        assertEquals("2000000001011", ((TextView) card.findViewById(R.id.txtBarcode)).getText().toString());
        ListView list = rows(card);
        assertEquals(3, list.getChildCount());
        assertEquals("SOAP-100 - Bath soap 100G", text(list, 0, R.id.tvItemDesc));
        // An item without a batch hides the batch line.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvBatch).getVisibility());
        // The third row's balance is the running total after all three movements.
        assertEquals("244", text(list, 2, R.id.tvBalance));

        type(card, R.id.txtBarcode, "2000000009999");
        waitTyping();
        assertEquals("Barcode not found",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // An unknown barcode clears the old rows and shows the empty text instead.
        assertEquals(0, rows(card).getChildCount());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvEmpty).getVisibility());
    }

    private static ListView rows(Activity card) {
        ListView list = card.findViewById(R.id.lvStockCard);
        // Robolectric creates no child views for a ListView until populateItems runs, so
        // getChildAt would find nothing.
        shadowOf(list).populateItems();
        return list;
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String movement(ListView list, int row) {
        StringBuilder line = new StringBuilder();
        for (int id : new int[]{R.id.tvDate, R.id.tvDescription, R.id.tvPicker, R.id.tvIn, R.id.tvOut, R.id.tvBalance}) {
            // A separator goes before every column but the date, so an empty picker shows as "||".
            line.append(id != R.id.tvDate ? "|" : "").append(text(list, row, id));
        }
        return line.toString();
    }
}
