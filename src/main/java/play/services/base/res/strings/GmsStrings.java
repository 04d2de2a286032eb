/*
 * Holds a single int id, assigned in a static block so it is read at run time rather than inlined.
 */
package play.services.base.res.strings;

public final class GmsStrings {
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2131558442;
    }
}
