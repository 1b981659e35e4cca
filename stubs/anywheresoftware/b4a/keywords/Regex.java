// Stand-in for B4A's Regex keyword (B4A core runtime): matchers and splitting over java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
    }

    public static MatcherWrapper Matcher(String pattern, String text) {
        return (MatcherWrapper) AbsObjectWrapper.ConvertToWrapper(new MatcherWrapper(), Pattern.compile(pattern).matcher(text));
    }

    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
