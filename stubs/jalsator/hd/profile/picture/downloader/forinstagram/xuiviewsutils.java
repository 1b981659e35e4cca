// Stands in for the XUI Views library's module xuiviewsutils, which no registry serves.
// The app only declares it and runs its process globals: it has none to set.
package jalsator.hd.profile.picture.downloader.forinstagram;

public class xuiviewsutils {
public static String  _process_globals() throws Exception{
return "";
}
}
