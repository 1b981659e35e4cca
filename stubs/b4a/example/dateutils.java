// Stands in for B4A's DateUtils library module (b4a.example.dateutils), which no registry serves.
// The app only declares it and runs its process globals: it has none to set.
package b4a.example;

public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
}
