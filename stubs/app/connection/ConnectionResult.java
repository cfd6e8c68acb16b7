// Stand-in for Google Play services ConnectionResult as WordQuizFragment's library branch reads it
// (statusCode = error code, 0 = success) (members called only).
package app.connection;

public class ConnectionResult {
    public int statusCode;
}
