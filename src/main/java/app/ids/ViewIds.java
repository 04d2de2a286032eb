/*
 * Declares named integer ids as public static final fields of a class that cannot be subclassed.
 * Every value in it is distinct.
 */
package app.ids;

public final class ViewIds {
    public static final int action_container = 2131165199;
    public static final int action_divider = 2131165201;
    public static final int action_image = 2131165202;
    public static final int action_text = 2131165208;
    public static final int actions = 2131165209;
    public static final int async = 2131165217;
    public static final int blocking = 2131165220;
    public static final int chronometer = 2131165234;
    public static final int forever = 2131165257;
    public static final int icon = 2131165263;
    public static final int icon_group = 2131165264;
    public static final int info = 2131165269;
    public static final int italic = 2131165271;
    public static final int line1 = 2131165274;
    public static final int line3 = 2131165275;
    public static final int normal = 2131165287;
    public static final int notification_background = 2131165288;
    public static final int notification_main_column = 2131165289;
    public static final int notification_main_column_container = 2131165290;
    public static final int right_icon = 2131165304;
    public static final int right_side = 2131165305;
    /**
     * These three are blank finals assigned in the static block below, so unlike the fields given
     * inline values they are not compile-time constants. Code that reads them loads the field at
     * run time instead of having the number copied in when that code is compiled.
     */
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;
    public static final int text = 2131165343;
    public static final int text2 = 2131165344;
    public static final int time = 2131165349;
    public static final int title = 2131165350;

    static {
        tag_transition_group = 2131165340;
        tag_unhandled_key_event_manager = 2131165341;
        tag_unhandled_key_listeners = 2131165342;
    }
}
