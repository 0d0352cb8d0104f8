// Stand-in for the GamiPlay SDK's payment request: what the game sells and to whom.
package com.gami.paysdk.model;

public class GamiPayInfo {
    private String serverid;
    private String servername;
    private String rolename;
    private int rolelevel;
    private String productName;
    private int price;
    private String ext;
    private String cporderid;
    private boolean priceFixed;

    public void setServerid(String serverid) { this.serverid = serverid; }

    public void setServername(String servername) { this.servername = servername; }

    public void setRolename(String rolename) { this.rolename = rolename; }

    public void setRolelevel(int rolelevel) { this.rolelevel = rolelevel; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public int getPrice() { return price; }

    public void setPrice(int price) { this.price = price; }

    public void setExt(String ext) { this.ext = ext; }

    public String getCporderid() { return cporderid; }

    public void setCporderid(String cporderid) { this.cporderid = cporderid; }

    public void setPriceFixed(boolean priceFixed) { this.priceFixed = priceFixed; }
}
