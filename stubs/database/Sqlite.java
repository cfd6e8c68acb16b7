// Stand-in for an androidx.sqlite database wrapper built by a library branch of MultiTypeCallback (members called only).
package database;

public class Sqlite {
}
