package ixronex.warehouseapp.model;

/**
 * A barcode of an item, with the unit of measure it stands for.
 */
public class ItemBarcode {
    private String uomId;
    /**
     * uomId is text here, while ItemUom and PickingDetail hold it as a long.
     */
    private String barcode;
    private String uomCode;

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getUomCode() {
        return uomCode;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }
}
