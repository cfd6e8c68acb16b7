// Stand-in for an unidentified library type used by a library branch of WordQuizFragment (members called only).
package app.layout;

public class LayoutSource {
}
