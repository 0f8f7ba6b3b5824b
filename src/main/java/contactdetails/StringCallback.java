/*
 * Single-method callback that hands one String to onSelected.
 */
package contactdetails;

public interface StringCallback {
    void onSelected(String str);
}
