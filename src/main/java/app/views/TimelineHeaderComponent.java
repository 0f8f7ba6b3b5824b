/*
 * Empty marker; BaseRelativeLayout casts a timeline header's generated component to it.
 */
package app.views;

public interface TimelineHeaderComponent {
}
