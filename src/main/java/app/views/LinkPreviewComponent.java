/*
 * Empty marker; BaseRelativeLayout casts a link preview's generated component to it.
 */
package app.views;

public interface LinkPreviewComponent {
}
