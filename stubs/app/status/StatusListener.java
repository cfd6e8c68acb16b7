// Stand-in for an unidentified library callback interface that WordQuizFragment implements (no member of it is called).
package app.status;

public interface StatusListener {
}
