/*
 * Holds two public static int fields, widgetDrawableRefA and widgetDrawableRefB, set when the
 * class is initialized.
 */
package app.ui;

public abstract class WidgetDrawableIds {

    public static int widgetDrawableRefA = 2131230974;

    public static int widgetDrawableRefB = 2131231091;

}
