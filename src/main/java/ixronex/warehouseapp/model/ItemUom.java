package ixronex.warehouseapp.model;

/**
 * A unit of measure of an item with its rate in base units.
 */
public class ItemUom {
    private long uomId;
    private String uomCode;
    /**
     * The number of base units in one of this unit: a rate of 12 means one of it counts as 12 base
     * units.
     */
    private int uomRate;

    public long getUomId() {
        return uomId;
    }

    public void setUomId(long uomId) {
        this.uomId = uomId;
    }

    public String getUomCode() {
        return uomCode;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }

    public int getUomRate() {
        return uomRate;
    }

    public void setUomRate(int uomRate) {
        this.uomRate = uomRate;
    }
}
