// Stand-in for an androidx.core SDK 29 impl (library branch of WordQuizFragment) (members called only).
package app.compat;

public class ApiLevel29Helper {
}
