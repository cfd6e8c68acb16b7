// Stand-in for an androidx.core SDK 30 impl (library branch of WordQuizFragment) (members called only).
package app.compat;

public class ApiLevel30Helper {
}
