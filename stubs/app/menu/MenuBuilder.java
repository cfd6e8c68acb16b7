// Stand-in for appcompat MenuBuilder (library branch of WordQuizFragment) (members called only).
package app.menu;

public class MenuBuilder {
}
