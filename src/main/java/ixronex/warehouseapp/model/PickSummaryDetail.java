package ixronex.warehouseapp.model;

/**
 * One invoice of a pick list's order summary.
 */
public class PickSummaryDetail {
    private String invCode;
    /**
     * The date and the amount are stored as text exactly as set. Nothing here parses, formats or
     * checks them, so their format is whatever the caller supplies.
     */
    private String docDate;
    private String customerCode;
    private String customerName;
    private String netLocalAmt;

    public String getInvCode() {
        return invCode;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getNetLocalAmt() {
        return netLocalAmt;
    }

    public void setNetLocalAmt(String netLocalAmt) {
        this.netLocalAmt = netLocalAmt;
    }
}
