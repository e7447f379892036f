package ixronex.warehouseapp.model;

/**
 * The picked quantity of one unit of measure of a pick line.
 */
public class PickingDetail {
    private long uomId;
    /**
     * Kept next to qty, so qty × uomRate gives base units: 3 at rate 24 is 72.
     */
    private int uomRate;
    private int qty;

    public long getUomId() {
        return uomId;
    }

    public void setUomId(long uomId) {
        this.uomId = uomId;
    }

    public int getUomRate() {
        return uomRate;
    }

    public void setUomRate(int uomRate) {
        this.uomRate = uomRate;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
