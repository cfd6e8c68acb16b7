// Stand-in for an androidx.core base SDK impl (library branch of WordQuizFragment) (members called only).
package app.compat;

public class ApiLevelBaseHelper {
}
