package ixronex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import ixronex.warehouseapp.activity.BarcodeScanActivity;
import ixronex.warehouseapp.activity.PackingCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Tests of packing an invoice by scanning unit barcodes against its open lines.
 */
public class PackingTest extends AppTestBase {
    /**
     * One barcode per line of INV-5002, in row order: CTN fills row 0, BOX row 1 and PKT row 2.
     */
    private static final String CTN = "2000000001022", BOX = "2000000001042", PKT = "2000000001041";

    @Test
    public void packingEveryLineOfAnInvoiceReturnsToTheScanScreenWithTheMessage() throws Exception {
        BarcodeScanActivity scan = scanScreen();
        PackingCodeActivity packing = openInvoice(scan, "INV-5002");
        assertEquals("INV-5002", text(packing, R.id.tvInvCode));
        assertEquals("2024-05-06", text(packing, R.id.tvDocDate));
        assertEquals("Corner Mart", text(packing, R.id.tvCustomer));
        // Each row reads packed/required.
        assertEquals("0/2 0/2 0/5", packedCounts(packing));

        scan(packing, CTN);
        assertEquals("1/2 0/2 0/5", packedCounts(packing));
        for (String barcode : new String[]{CTN, BOX, BOX, PKT, PKT, PKT, PKT}) {
            scan(packing, barcode);
        }
        // One CTN plus the loop gives 2 CTN, 2 BOX and 4 PKT; the next PKT completes the last line
        // at 5/5.
        assertEquals("2/2 2/2 4/5", packedCounts(packing));
        scan(packing, PKT);

        assertTrue(packing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(packing).getResultCode());
        // The result is handed to the scan screen by hand, and the scan screen then shows the
        // packed message.
        shadowOf(scan).receiveResult(packing.getIntent(), Activity.RESULT_OK, shadowOf(packing).getResultIntent());
        assertEquals("Invoice INV-5002 is packed.", latestAlert());
    }

    @Test
    public void unknownInvoiceAndBarcodesOfNoOpenLineAlertAndPackedCountsStayOnTheServer() throws Exception {
        BarcodeScanActivity scan = scanScreen();
        scan(scan, "INV-9999");
        assertEquals("The barcode : INV-9999\nInvoice not found", latestAlert());

        PackingCodeActivity packing = openInvoice(scan, "INV-5002");
        scan(packing, CTN);
        scan(packing, CTN);
        assertEquals("2/2 0/2 0/5", packedCounts(packing));
        // A full line is drawn green and a partly packed line orange.
        assertEquals(packing.getColor(R.color.GreenOriginal), background(packing, 0));
        assertEquals(packing.getColor(R.color.OrangeMedium), background(packing, 1));
        // A barcode whose line is already full is refused like a barcode on no line.
        scan(packing, CTN);
        assertEquals("The barcode " + CTN + " is not on any open line of this invoice.", latestAlert());
        scan(packing, "2000000009999");
        assertEquals("The barcode 2000000009999 is not on any open line of this invoice.", latestAlert());

        packing.onBackPressed();
        shadowOf(scan).receiveResult(packing.getIntent(), shadowOf(packing).getResultCode(), shadowOf(packing).getResultIntent());
        // Backing out shows no new alert; the latest alert is still the one from before.
        assertEquals("The barcode 2000000009999 is not on any open line of this invoice.", latestAlert());
        // The counts survive reopening the invoice, so they were saved.
        assertEquals("2/2 0/2 0/5", packedCounts(openInvoice(scan, "INV-5002")));

        server.destroy();
        // Waiting for the server process to exit makes sure the next scan cannot reach it.
        server.waitFor();
        scan(scan, "INV-5003");
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    private BarcodeScanActivity scanScreen() throws Exception {
        Activity home = signIn(FULL_USER, FULL_PASS);
        click(home, R.id.btnPacking);
        return follow(home, BarcodeScanActivity.class);
    }

    private PackingCodeActivity openInvoice(BarcodeScanActivity scan, String code) throws Exception {
        scan(scan, code);
        return follow(scan, PackingCodeActivity.class);
    }

    private void scan(Activity activity, String barcode) throws Exception {
        type(activity, R.id.txtBarcode, barcode);
        waitTyping();
    }

    private static String latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static ListView rows(Activity packing) {
        ListView list = packing.findViewById(R.id.lvPackingItems);
        shadowOf(list).populateItems();
        return list;
    }

    private static String packedCounts(Activity packing) {
        ListView list = rows(packing);
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            counts.append(i > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(R.id.tvPAListPackedQty)).getText());
        }
        return counts.toString();
    }

    private static int background(Activity packing, int row) {
        // The cast fails if the row's background is not a plain colour.
        return ((ColorDrawable) rows(packing).getChildAt(row).findViewById(R.id.tvPAListPackedQty).getBackground()).getColor();
    }
}
