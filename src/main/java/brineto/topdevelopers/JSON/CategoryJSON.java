/*
 * Gson model for one element of the category response array, whose "CategoryName" becomes the text
 * of one category row.
 */
package brineto.topdevelopers.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryJSON {

    /**
     * Declared as Object so Gson accepts any JSON type for "SR", such as a number or a string.
     */
    @SerializedName("SR")
    @Expose
    private Object sR;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;

    public Object getsR() {
        return sR;
    }

    public void setsR(Object sR) {
        this.sR = sR;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
