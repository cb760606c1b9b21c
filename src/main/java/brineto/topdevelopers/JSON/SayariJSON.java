/*
 * Gson model for one element of the sayari response array. The serialized names must match the
 * server's keys exactly, and a key missing from an element leaves its field null. Only
 * getSayariTxt is read by the adapter and viewer.
 */
package brineto.topdevelopers.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SayariJSON {

    @SerializedName("SR")
    @Expose
    private String sR;
    @SerializedName("SayariTxt")
    @Expose
    private String sayariTxt;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;

    public String getSR() {
        return sR;
    }

    public void setSR(String sR) {
        this.sR = sR;
    }

    public String getSayariTxt() {
        return sayariTxt;
    }

    public void setSayariTxt(String sayariTxt) {
        this.sayariTxt = sayariTxt;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
