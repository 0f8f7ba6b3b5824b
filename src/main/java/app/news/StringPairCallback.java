/*
 * A callback that receives a title and a body text together.
 */
package app.news;

public interface StringPairCallback {
    void onTextsChanged(String title, String body);
}
