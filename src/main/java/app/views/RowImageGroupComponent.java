/*
 * Empty marker that BaseRelativeLayout casts a row image group's generated component to.
 */
package app.views;

public interface RowImageGroupComponent {
}
